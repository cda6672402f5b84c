package app.common;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.mellalix.asesor.LocationService;

import com.mellalix.asesor.R;

/**
 * The app's dialog, toast and date helpers.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows an information dialog with the title, the message and an OK button that closes it.
     */
    public static void showDialog(Context context, String title, String message) {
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
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
