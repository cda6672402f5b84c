// Stand-in for the map's view: no tiles are drawn (the renderer is not rebuilt); it shows a plain
// background, the polylines and each marker's icon, placed about the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends View {

    public final GoogleMap map = new GoogleMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        map.view = this;
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    private double scale() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.getCameraPosition().target.longitude) * scale());
    }

    /**
     * Latitude is scaled linearly, like longitude, unlike the real map's Mercator projection, so
     * markers far from the target's latitude drift; at zoom 2 one degree is 256*4/360, about 2.84
     * px.
     */
    private float y(LatLng point) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.getCameraPosition().target.latitude) * scale());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline line : map.polylines) {
            paint.setColor(line.options.color);
            paint.setStrokeWidth(line.options.width);
            for (int i = 1; i < line.points.size(); i++) {
                canvas.drawLine(x(line.points.get(i - 1)), y(line.points.get(i - 1)),
                        x(line.points.get(i)), y(line.points.get(i)), paint);
            }
        }
        for (Marker marker : map.markers) {
            // A marker without an icon is left out here, whereas the real map draws it with the
            // default pin; the hit test in onTouchEvent still counts such markers.
            if (marker.getPosition() == null || marker.options.icon == null) {
                continue;
            }
            Drawable icon = getContext().getDrawable(marker.options.icon.resourceId);
            int px = (int) x(marker.getPosition());
            int py = (int) y(marker.getPosition());
            icon.setBounds(px - icon.getIntrinsicWidth() / 2, py - icon.getIntrinsicHeight(),
                    px + icon.getIntrinsicWidth() / 2, py);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LatLng point = new LatLng(map.getCameraPosition().target.latitude - (event.getY() - getHeight() / 2.0) / scale(),
                    map.getCameraPosition().target.longitude + (event.getX() - getWidth() / 2.0) / scale());
            Marker hit = null;
            for (Marker marker : map.markers) {
                if (marker.getPosition() != null && Math.abs(x(marker.getPosition()) - event.getX()) < 24
                        && y(marker.getPosition()) - event.getY() < 48 && y(marker.getPosition()) >= event.getY()) {
                    hit = marker;
                }
            }
            map.tap(point, hit);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
