/*
 * Opens a dialog listing the profile's zones in a vertical RecyclerView. The ZoneAdapter gets the
 * zone list, the fragment and the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.visit.list.ZoneAdapter;
import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;

import java.util.List;

/**
 * Listener que abre el desplegable de zonas del perfil. Encapsula
 * el fragment y construye el AlertDialog con la lista de zonas.
 */
public final class ZoneListClickListener implements View.OnClickListener {
    public final MiPerfilFragment fragment;

    public ZoneListClickListener(MiPerfilFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.context;
        List<String> list = fragment.zones;
        // The parent found in the clicked view is used only for layout parameters, since
        // attachToRoot is false.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zonas_list, (ViewGroup) view.findViewById(R.id.registerFragment), false);
        AlertDialog.Builder modaldialog = new AlertDialog.Builder(context);
        modaldialog.setView(inflate);
        RecyclerView category_list = (RecyclerView) inflate.findViewById(R.id.rvCate);
        // The dialog is created before the adapter so the adapter can receive this instance.
        AlertDialog alertdialog = modaldialog.create();
        // 1 selects vertical orientation, and false keeps items in normal order.
        category_list.setLayoutManager(new LinearLayoutManager(context, 1, false));
        category_list.setAdapter(new ZoneAdapter(list, fragment, alertdialog));
        modaldialog.setCancelable(true);
        alertdialog.show();
    }
}
