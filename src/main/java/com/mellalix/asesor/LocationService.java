/*
 * Runs a foreground location tracker driven by two intent actions: "startLocationService" builds
 * an ongoing notification, requests fused location updates and goes foreground, while
 * "stopLocationService" removes the updates and stops the service. Each fix that reaches the
 * shared locationCallback becomes a new "Locations" row in Parse, holding the point and a pointer
 * to the current user. Both actions must use the same callback instance, because removing updates
 * is matched by that instance.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class LocationService extends Service {

    //Configuracion inicial
    private final static String defaultNotificationTitle="Servicio de localizacion";
    private final static String defaultText="Localizando";
    private final static int defaultFlags = 0;
    /**
     * Notification id passed to startForeground; it must be non-zero or the platform rejects it.
     */
    private static final int SERVICE_ID = 175;

    /**
     * Binding is not supported, so the service can only be driven through startService with one of
     * the two actions.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Sin implementar aun");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, an intent with no action, or any action other than the two known ones is
        // ignored and leaves the service as it is.
        if (intent != null) {
            String action = intent.getAction();
            if (action!=null){
                if (action.equals("startLocationService")){
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    //Creando el pending intent de la notificacion
                    Intent notificationIntent = new Intent();
                    // defaultFlags (0) is used as the request code. The intent has no target set, so
                    // the pending intent is immutable and nobody else can fill it in.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), defaultFlags, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    //Creando la notificacion
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "location_notification_channel");
                    // Fields of the builder's notification are set directly; DEFAULT_ALL asks for
                    // default sound, vibration and lights. Priority 0 is PRIORITY_DEFAULT, which
                    // only applies below Android 8, where no channel decides importance.
                    builder.notification.icon = R.mipmap.ic_launcher;
                    builder.setContentTitle(defaultNotificationTitle);
                    builder.notification.defaults = Notification.DEFAULT_ALL;
                    Notification notification = builder.notification;
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                    builder.setContentText(defaultText);
                    builder.contentIntent = pendingIntent;
                    builder.setAutoCancel(true);
                    builder.priority = 0;

                    //Creating the notification channel
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager!=null) {
                        // A channel is created only once per id and an existing one is reused as
                        // is, because the app cannot change its importance after creation.
                        if (mNotificationManager.getNotificationChannel("location_notification_channel") == null) {
                            NotificationChannel notificationChannel = new NotificationChannel("location_notification_channel", "Location Service", NotificationManager.IMPORTANCE_HIGH);
                            notificationChannel.setDescription("Este canal esta siendo usado por el servicio de localizaci\u00f3n");
                            mNotificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    LocationRequest locationRequest = new LocationRequest();
                    // Asks for a fix about every 60 s but accepts them as often as every 30 s, at
                    // high-accuracy priority.
                    locationRequest.setInterval(60000);
                    locationRequest.setFastestInterval(30000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    
                    // Either fine or coarse permission is enough; with neither, no updates are
                    // requested and the service never enters the foreground.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Callbacks are delivered on the main looper, so saveCurrentLocation runs
                        // on the UI thread.
                        new FusedLocationProviderClient(this).requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                        startForeground(SERVICE_ID, builder.build());
                    }
                } else if(action.equals("stopLocationService")){
                    // A fresh client can still remove the updates because removal looks up the
                    // callback, not the client that registered it.
                    new FusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
                    // Passing true also removes the foreground notification.
                    stopForeground(true);
                    stopSelf();
                }
            }
        }
        // Returns the default Service result; a restart that delivers a null intent falls through
        // the checks above and does nothing.
        return super.onStartCommand(intent, flags, startId);
    }

    public final LocationCallback locationCallback = new LocationCallback() {
        @Override public void onLocationResult(LocationResult locationResult) {
            // Only the most recent location of the batch is stored; a result without one saves
            // nothing.
            if (locationResult != null&&locationResult.getLastLocation() !=null) {
                saveCurrentLocation(new ParseGeoPoint(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude()), ParseUser.getCurrentUser());
            }
        }
    };

    /**
     * Every call creates a new row, so each fix yields one "Locations" object; saveEventually
     * queues the save locally until it can reach the server.
     */
    private void saveCurrentLocation(ParseGeoPoint geoPoint, ParseUser currentUser){
        ParseObject parseObject = new ParseObject("Locations");
        parseObject.put("location",geoPoint);
        parseObject.put("usuarioPointer",currentUser);
        parseObject.saveEventually();
    }

}
