/*
 * Receives the photo records found for the visit detail screen. When the query succeeded with at
 * least one result, it shows the photos through a new ImageAdapter built from each record's foto
 * file URL. Otherwise it hides the whole photo section.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.mellalix.asesor.VisitasDetalle;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.visit.list.ImageAdapter;
import c.f.a.models.ImageItem;

public final class PhotoListCallback implements FindCallback<ParseObject> {
    public final VisitasDetalle fragment;

    public PhotoListCallback(VisitasDetalle visitasDetalle) {
        this.fragment = visitasDetalle;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException e) {
        Objects.requireNonNull(fragment);
        // An error and an empty result are handled the same way: the photo layout is hidden.
        if (e == null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ParseFile parseFile = ((ParseObject) it.next()).getParseFile("foto");
                // Each record must carry a foto file; a record without one throws here and stops
                // the list from being shown.
                Objects.requireNonNull(parseFile);
                arrayList.add(new ImageItem(Uri.parse(parseFile.state.url)));
            }
            fragment.photoAdapter = new ImageAdapter(fragment, arrayList, fragment);
            fragment.photosRecycler.setAdapter(fragment.photoAdapter);
            return;
        }
        fragment.photosLayout.setVisibility(View.GONE);
    }
}
