/*
 * Click handler that saves the profile's city. It takes the first chip of the zone input, shows a
 * progress dialog that cannot be cancelled, sets Ciudad on the current user and saves the user in
 * the background. The dialog, context and city go to ProfileUserCallback on the main thread.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;
import com.parse.ParseObject;
import com.parse.ParseTaskUtils;


public final class SaveProfileClickListener implements View.OnClickListener {
    public final MiPerfilFragment fragment;

    public SaveProfileClickListener(MiPerfilFragment miPerfilFragment) {
        this.fragment = miPerfilFragment;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog progressDialog;
        fragment.setEditMode(Boolean.TRUE);
        // An empty zone input throws IndexOutOfBoundsException after edit mode is set but before
        // the dialog is shown.
        String city = fragment.zoneInput.getChipValues().get(0);
        Context context = fragment.context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.modificando_clientes));
        progressDialog.show();
        fragment.currentUser.put("Ciudad", city);
        ParseObject parseObject = fragment.currentUser;
        final ProfileUserCallback callback = new ProfileUserCallback(fragment, progressDialog, context, city);
        ParseTaskUtils.callbackOnMainThreadAsync(parseObject.saveInBackground(), callback);
    }
}
