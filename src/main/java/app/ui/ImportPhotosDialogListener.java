/*
 * Dialog button handler that loads a list of picked image URIs into the visit form. It wraps each
 * URI in an ImageItem and replaces the form's photo adapter with a new one over that list. It then
 * shows the adapter in the photo RecyclerView, refreshes the photos and enables saving.
 */
package app.ui;

import android.content.DialogInterface;
import android.net.Uri;

import com.mellalix.asesor.FormularioVisita;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.visit.list.PhotoAdapter;
import c.f.a.models.ImageItem;
import c.f.a.viewmodels.OpenVisitViewModel;

public final class ImportPhotosDialogListener implements DialogInterface.OnClickListener {
    public final FormularioVisita form;
    public final List uris;

    public ImportPhotosDialogListener(FormularioVisita formularioVisita, List list) {
        this.form = formularioVisita;
        this.uris = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(form);
        ArrayList arrayList = new ArrayList();
        Iterator it = uris.iterator();
        while (it.hasNext()) {
            // Every element of uris must be a Uri; any other type throws ClassCastException here.
            arrayList.add(new ImageItem((Uri) it.next()));
        }
        OpenVisitViewModel openVisitViewModel = form.openVisitViewModel;
        // The shared view model marks the visit as not open before the new adapter receives it.
        openVisitViewModel.openVisit.setValue(Boolean.FALSE);
        form.photoAdapter = new PhotoAdapter(form, arrayList, openVisitViewModel);
        form.rvFotografias.setAdapter(form.photoAdapter);
        form.refreshPhotos();
        form.setSaveEnabled(Boolean.TRUE);
        dialogInterface.dismiss();
    }
}
