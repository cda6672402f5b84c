package app.ui;

import android.view.View;

import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.Objects;

import app.common.DialogUtils;

/**
 * Runs after the photo file upload. The user's "foto" field points at the file only once the
 * upload succeeded.
 */
public final class PhotoUploadCallback implements ParseCallback1<ParseException> {
    public final MiPerfilFragment fragment;
    public final ParseFile photo;

    public PhotoUploadCallback(MiPerfilFragment miPerfilFragment, ParseFile parseFile) {
        this.fragment = miPerfilFragment;
        this.photo = parseFile;
    }

    @Override
    public final void done(ParseException e) {
        MiPerfilFragment miPerfilFragment = this.fragment;
        ParseFile parseFile = this.photo;
        Objects.requireNonNull(miPerfilFragment);
        // On error the user record is left unchanged, and the error is shown.
        if (e == null) {
            miPerfilFragment.photoProgress.setVisibility(View.GONE);
            miPerfilFragment.currentUser.put("foto", parseFile);
            // saveEventually queues the change and retries it, so the save still lands if the
            // device is offline now.
            miPerfilFragment.currentUser.saveEventually();
        } else {
            miPerfilFragment.photoProgress.setVisibility(View.GONE);
            DialogUtils.showToast(miPerfilFragment.context, miPerfilFragment.context.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
