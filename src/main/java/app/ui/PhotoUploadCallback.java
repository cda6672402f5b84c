/*
 * Completion callback for saving a profile photo file. The progress indicator is hidden in both
 * outcomes. On success the file becomes the current user's foto, and the user is saved with
 * saveEventually, which can complete later when offline.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.MiPerfilFragment;
import com.mellalix.asesor.R;
import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.Objects;

import app.common.DialogUtils;

public final class PhotoUploadCallback implements ParseCallback1<ParseException> {
    public final MiPerfilFragment fragment;
    public final ParseFile photo;

    public PhotoUploadCallback(MiPerfilFragment miPerfilFragment, ParseFile parseFile) {
        this.fragment = miPerfilFragment;
        this.photo = parseFile;
    }

    @Override
    public final void done(ParseException e) {
        Objects.requireNonNull(fragment);
        // On error the user record is left unchanged, and the error is shown.
        if (e == null) {
            fragment.photoProgress.setVisibility(View.GONE);
            // The file is attached only after its save reported no error.
            fragment.currentUser.put("foto", photo);
            fragment.currentUser.saveEventually();
        } else {
            fragment.photoProgress.setVisibility(View.GONE);
            DialogUtils.showToast(fragment.context, fragment.context.getString(R.string.error) + " " + e.getMessage());
        }
    }
}
