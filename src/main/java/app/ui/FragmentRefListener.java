package app.ui;

import android.app.AlertDialog;

import com.google.android.gms.maps.model.Marker;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseGeoPoint;

import com.google.android.gms.maps.GoogleMap;
import c.f.a.models.ParseItem;

/**
 * A tapped marker of a nearby client asks whether to check in there; yes hands the marker and
 * the client to SaveActivityClickListener, Cancelar brings the visit buttons back. Other markers
 * keep the map's own handling.
 */
public final class FragmentRefListener implements GoogleMap.OnMarkerClickListener {

    public final RegistroActivityFragment fragment;

    public FragmentRefListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        for (ParseItem item : fragment.visitList) {
            ParseGeoPoint point = item.object.getParseGeoPoint("Ubicacion");
            if (point.latitude == marker.getPosition().latitude && point.longitude == marker.getPosition().longitude) {
                new AlertDialog.Builder(fragment.context)
                        .setTitle(marker.options.title)
                        .setMessage(marker.getSnippet())
                        .setIcon(R.drawable.marker_clie)
                        .setNegativeButton(fragment.context.getString(R.string.cancelar), new CancelAndRefreshListener(fragment))
                        .setPositiveButton(fragment.context.getString(R.string.si_marcar), new SaveActivityClickListener(fragment, marker, item))
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
        return false;
    }
}
