package app.common;

import android.app.AlertDialog;
import android.content.Context;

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
}
