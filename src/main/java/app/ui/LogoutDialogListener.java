/*
 * Logs the current user out when the dialog button is pressed. The logout runs asynchronously, and
 * MainActivityRedirectCallback is invoked on the main thread when it finishes, so the redirect can
 * touch views safely from Android's side.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.MainActivityDrawer;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;

import java.util.Objects;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final MainActivityDrawer activity;

    public LogoutDialogListener(MainActivityDrawer mainActivityDrawer) {
        this.activity = mainActivityDrawer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        MainActivityRedirectCallback callback = new MainActivityRedirectCallback(activity);
        ParseTaskUtils.callbackOnMainThreadAsync(ParseUser.getCurrentUserController().logOutAsync(), callback);
    }
}
