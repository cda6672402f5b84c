/*
 * Checks the visit form and then saves the visit with the save method that fits the chosen visit
 * types. The checks run in a fixed order, and the first failure shows its error and stops. A valid
 * form goes through a table of the allowed single types and pairs. A matched entry calls one
 * form.save method with flags for the other chosen type, then calls form.finishSave.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.ParseObject;
import app.common.DialogUtils;

public final class VisitSaveListener implements View.OnClickListener {
    public final FormularioVisita form;
    public final ParseObject visit;

    public VisitSaveListener(FormularioVisita form, ParseObject visit) {
        this.form = form;
        this.visit = visit;
    }

    @Override
    public final void onClick(View view) {
        // The five flags are read once here and drive the save dispatch below. The checks above it
        // read the chip values again.
        boolean venta = form.opcionesVisitas.getChipValues().contains(form.getString(R.string.venta));
        boolean cobro = form.opcionesVisitas.getChipValues().contains(form.getString(R.string.cobro));
        boolean entrega = form.opcionesVisitas.getChipValues().contains(form.getString(R.string.entrega));
        boolean cierre = form.opcionesVisitas.getChipValues().contains(form.getString(R.string.cerrado));
        boolean msj = form.opcionesVisitas.getChipValues().contains(form.getString(R.string.otro));

        // Verificar llenado correcto del formulario de visita.
        if (form.opcionesVisitas.getChipValues().size() == 0) {
            form.opcionesVisitas.setError(form.getString(R.string.campo_requerido));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.entrega)) && TextUtils.isEmpty(form.numOrdenEntrega.getText())) {
            form.numOrdenEntrega.setError(form.getString(R.string.campo_requerido));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.entrega)) && form.firmaFile == null) {
            // A delivery also needs a signature. A missing one is reported through DialogUtils.showToast,
            // not a field error.
            DialogUtils.showToast(form.getApplicationContext(), form.getString(R.string.entregas_firma));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.venta)) && TextUtils.isEmpty(form.etMontoVenta.getText())) {
            form.etMontoVenta.setError(form.getString(R.string.campo_requerido));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.venta)) && TextUtils.isEmpty(form.numOrdenVenta.getText())) {
            form.numOrdenVenta.setError(form.getString(R.string.campo_requerido));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.cobro)) && TextUtils.isEmpty(form.etMontoCompra.getText())) {
            form.etMontoCompra.setError(form.getString(R.string.campo_requerido));
        } else if (form.opcionesVisitas.getChipValues().contains(form.getString(R.string.cobro)) && TextUtils.isEmpty(form.numOrdenCompra.getText())) {
            form.numOrdenCompra.setError(form.getString(R.string.campo_requerido));
        } else {
            // Guardar objeto de visita según las opciones seleccionadas.
            if (venta && !cobro && !entrega && !msj && !cierre) {
                form.saveVenta(visit, false);
            } else if (!venta && cobro && !entrega && !msj && !cierre) {
                form.saveCobro(visit);
            } else if (!venta && !cobro && entrega && !msj && !cierre) {
                form.saveEntrega(visit, false, false);
            } else if (!venta && !cobro && !entrega && !msj && cierre) {
                form.saveCerrado(visit, false, false, false);
            } else if (!venta && !cobro && !entrega && msj && !cierre) {
                form.saveOtro(visit, false, false, false);
            } else if (venta && cobro && !entrega && !msj && !cierre) {
                form.saveVenta(visit, true);
            } else if (venta && !cobro && entrega && !msj && !cierre) {
                form.saveEntrega(visit, true, false);
            } else if (venta && !cobro && !entrega && msj && !cierre) {
                form.saveOtro(visit, true, false, false);
            } else if (venta && !cobro && !entrega && !msj) {
                form.saveCerrado(visit, true, false, false);
            } else if (!venta && cobro && entrega && !msj && !cierre) {
                form.saveEntrega(visit, false, true);
            } else if (!venta && cobro && !entrega && msj && !cierre) {
                form.saveOtro(visit, false, true, false);
            } else if (!venta && cobro && !entrega && !msj) {
                form.saveCerrado(visit, false, true, false);
            } else if (!venta && !cobro && entrega && msj && !cierre) {
                form.saveOtro(visit, false, false, true);
            } else if (!venta && !cobro && entrega && !msj) {
                form.saveCerrado(visit, false, false, true);
            } else {
                // Three or more types, or otro together with cerrado, end here without saving and
                // without finishSave, with the two-option limit shown.
                DialogUtils.showToast(form.getApplicationContext(), form.getString(R.string.maximo_dos_opciones));
                return;
            }

            // finishSave runs only after one of the save calls above, because the else branch
            // returns first.
            form.finishSave();
        }
    }
}
