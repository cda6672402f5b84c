/*
 * Static helpers that the screens share: a modal message, a toast, a check whether LocationService
 * is among the running services, the current date and time as text, and hiding the soft keyboard.
 * Each call stands alone, and no state is kept between calls.
 */
package app.common;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mellalix.asesor.LocationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.mellalix.asesor.R;

/**
 * The app's dialog, toast and date helpers.
 */
public final class DialogUtils {

    /**
     * Private, so this class of static methods is never instantiated.
     */
    private DialogUtils() {
    }

    /**
     * Shows an information dialog with the title, the message and an OK button that closes it.
     */
    public static void showDialog(Context context, String title, String message) {
        // The OK label comes from R.string.ok. show returns at once, so the caller is not blocked
        // while the dialog is up.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows a short notice of the adviser's new status.
     */
    public static void notifyStatus(Context context, String status) {
        Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells whether this app's LocationService is running.
     */
    @SuppressWarnings("deprecation")
    public static boolean isLocationServiceRunning(Context context) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        // Integer.MAX_VALUE puts no cap on how many entries come back, so the whole list is
        // checked.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The match is on the fully qualified class name, so a service of another class with
            // the same simple name does not match.
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a short toast.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Today as "dd-MM-yyyy", the form stored in checkIn_Fecha and checkOut_Fecha.
     */
    public static String currentDate() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. The pattern gives a zero-padded day and month and a four-digit year, separated
        // by hyphens.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * The time now as "HH:mm".
     */
    public static String currentTime() {
        // HH is the 24-hour clock, so a quarter past two in the afternoon comes out as "14:15".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Hides the keyboard that the view's window shows.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
