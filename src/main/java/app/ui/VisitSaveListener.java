package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.ParseObject;

public final class VisitSaveListener implements View.OnClickListener {
    public final FormularioVisita form;
    public final ParseObject visit;

    public VisitSaveListener(FormularioVisita form, ParseObject visit) {
        this.form = form;
        this.visit = visit;
    }

    @Override
    public final void onClick(View view) {
        // Flags are matched against the localized resource text, so chip values must equal those
        // strings exactly.
        boolean venta = form.visitTypeChips.getChipValues().contains(form.getString(R.string.venta));
        boolean cobro = form.visitTypeChips.getChipValues().contains(form.getString(R.string.cobro));
        boolean entrega = form.visitTypeChips.getChipValues().contains(form.getString(R.string.entrega));
        boolean cierre = form.visitTypeChips.getChipValues().contains(form.getString(R.string.cerrado));
        boolean msj = form.visitTypeChips.getChipValues().contains(form.getString(R.string.otro));

        // Verificar llenado correcto del formulario de visita.
        if (form.visitTypeChips.getChipValues().size() == 0) {
            // Checks run in order and only the first failure is flagged. Nothing is saved until
            // every check passes.
            form.visitTypeChips.setError(form.getString(R.string.campo_requerido));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.entrega)) && TextUtils.isEmpty(form.deliveryInput.getText())) {
            form.deliveryInput.setError(form.getString(R.string.campo_requerido));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.entrega)) && form.signature == null) {
            // A delivery also needs a signature. A missing one is reported through c.e.a.c.a_2.u,
            // not a field error.
            c.e.a.c.a_2.u(form.getApplicationContext(), form.getString(R.string.entregas_firma));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.venta)) && TextUtils.isEmpty(form.saleInput.getText())) {
            form.saleInput.setError(form.getString(R.string.campo_requerido));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.venta)) && TextUtils.isEmpty(form.saleDetailInput.getText())) {
            form.saleDetailInput.setError(form.getString(R.string.campo_requerido));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.cobro)) && TextUtils.isEmpty(form.collectionInput.getText())) {
            form.collectionInput.setError(form.getString(R.string.campo_requerido));
        } else if (form.visitTypeChips.getChipValues().contains(form.getString(R.string.cobro)) && TextUtils.isEmpty(form.collectionDetailInput.getText())) {
            form.collectionDetailInput.setError(form.getString(R.string.campo_requerido));
        } else {
            // Guardar objeto de visita según las opciones seleccionadas.
            if (venta && !cobro && !entrega && !msj && !cierre) {
                // Boolean arguments flag the other type selected with this one. For example,
                // saveDelivery(visit, venta, cobro) and saveClosed(visit, venta, cobro, entrega).
                form.saveSale(visit, false);
            } else if (!venta && cobro && !entrega && !msj && !cierre) {
                form.saveCollection(visit);
            } else if (!venta && !cobro && entrega && !msj && !cierre) {
                form.saveDelivery(visit, false, false);
            } else if (!venta && !cobro && !entrega && !msj && cierre) {
                form.saveClosed(visit, false, false, false);
            } else if (!venta && !cobro && !entrega && msj && !cierre) {
                form.saveOther(visit, false, false, false);
            } else if (venta && cobro && !entrega && !msj && !cierre) {
                form.saveSale(visit, true);
            } else if (venta && !cobro && entrega && !msj && !cierre) {
                form.saveDelivery(visit, true, false);
            } else if (venta && !cobro && !entrega && msj && !cierre) {
                form.saveOther(visit, true, false, false);
            } else if (venta && !cobro && !entrega && !msj) {
                // Reached only with cierre set, because venta alone matched earlier. The same
                // holds for the cobro and entrega closed branches below.
                form.saveClosed(visit, true, false, false);
            } else if (!venta && cobro && entrega && !msj && !cierre) {
                form.saveDelivery(visit, false, true);
            } else if (!venta && cobro && !entrega && msj && !cierre) {
                form.saveOther(visit, false, true, false);
            } else if (!venta && cobro && !entrega && !msj) {
                form.saveClosed(visit, false, true, false);
            } else if (!venta && !cobro && entrega && msj && !cierre) {
                form.saveOther(visit, false, false, true);
            } else if (!venta && !cobro && entrega && !msj) {
                form.saveClosed(visit, false, false, true);
            } else {
                // Three or more types, or otro together with cerrado, end here without saving and
                // without finishSave.
                return;
            }

            // Runs only after exactly one save call above.
            form.finishSave();
        }
    }
}
