/*
 * Opens a dialog listing the visit form's activity options in a vertical list, unless the chosen
 * activities already include the R.string.cerrado option. In that case it opens no dialog and only
 * shows a toast with the elimine_cliente_cerrado text.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;

import java.util.List;

import app.visit.list.ActivityOptionsAdapter;
import app.common.DialogUtils;

public final class ActividadesDialogClickListener implements View.OnClickListener {
    public final FormularioVisita activity;

    public ActividadesDialogClickListener(FormularioVisita formularioVisita) {
        activity = formularioVisita;
    }

    @Override
    public final void onClick(View view) {

        // The check compares against the localized cerrado string, so selectedActividades must
        // hold the same localized text for the guard to match.
        if (!activity.selectedActividades.contains(activity.getString(R.string.cerrado))) {

            List<String> actividades = activity.actividades;

            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup viewGroup = activity.findViewById(R.id.activity_formulario_visita);
            // The form's root is passed as parent only so the layout params resolve. attachToRoot
            // is false because the dialog hosts the view.
            View dialogView = inflater.inflate(R.layout.actividades_list, viewGroup, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);

            RecyclerView actividadesRV = dialogView.findViewById(R.id.rvActividades);

            // The dialog is created before the adapter so the adapter can be given this dialog
            // instance.
            AlertDialog dialogBuild = builder.create();

            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
            actividadesRV.setLayoutManager(layoutManager);

            actividadesRV.setAdapter(new ActivityOptionsAdapter(actividades, activity, dialogBuild));

            builder.setCancelable(true);

            dialogBuild.show();

        } else {

            DialogUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.elimine_cliente_cerrado));

        }
    }
}
