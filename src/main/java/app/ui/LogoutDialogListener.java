package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.MainActivityDrawer;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;

import java.util.Objects;

/**
 * Logs the user out asynchronously. The redirect callback then runs on the main thread once logout
 * completes.
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final MainActivityDrawer activity;

    public LogoutDialogListener(MainActivityDrawer mainActivityDrawer) {
        this.activity = mainActivityDrawer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivityDrawer mainActivityDrawer = this.activity;
        Objects.requireNonNull(mainActivityDrawer);
        MainActivityRedirectCallback callback = new MainActivityRedirectCallback(mainActivityDrawer);
        ParseTaskUtils.callbackOnMainThreadAsync(ParseUser.getCurrentUserController().logOutAsync(), callback);
    }
}
