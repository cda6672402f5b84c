/*
 * Opens a dialog that lists the register fragment's zone names. It inflates the zonas_list layout,
 * sets up a vertical RecyclerView with a ZoneAdapter, and shows the dialog. The adapter also
 * receives the fragment and the dialog itself.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

import java.util.List;

import app.visit.list.ZoneAdapter;

public final class ZonasDialogClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;
    public final View rootView;

    @Override
    public final void onClick(View view) {
        Context context = fragment.context;
        List list = fragment.zoneNames;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is used only for layout parameters, because attachToRoot is false; the
        // inflated view is not added to it.
        ViewGroup parent = rootView.findViewById(R.id.registerFragment);
        View itemView = inflater.inflate(R.layout.zonas_list, parent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(itemView);
        RecyclerView recycler = itemView.findViewById(R.id.rvCate);
        // The dialog is created before the adapter so that the adapter can be given it.
        AlertDialog dialog = builder.create();
        // Orientation 1 is vertical, and false keeps the items in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
        recycler.setLayoutManager(layoutManager);
        ZoneAdapter adapter = new ZoneAdapter(list, fragment, dialog);
        recycler.setAdapter(adapter);
        builder.setCancelable(true);
        dialog.show();
    }

    public ZonasDialogClickListener(RegisterFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
