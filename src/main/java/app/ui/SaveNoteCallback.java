/*
 * Completion callback for saving a note on the activity registration fragment; both outcomes end
 * in a toast on the application context.
 */
package app.ui;

import android.content.Context;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseCallback1;
import com.parse.ParseException;

import app.common.DialogUtils;

import java.util.Objects;

/**
 * Reports the result of a note save. A null error shows the guardado_nota message; a failure shows
 * the error.
 */
public final class SaveNoteCallback implements ParseCallback1<ParseException> {
    public final RegistroActivityFragment fragment;
    public final Context context;

    public SaveNoteCallback(RegistroActivityFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void done(ParseException parseException) {
        Objects.requireNonNull(fragment);
        if (parseException == null) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the save completes.
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), context.getString(R.string.guardado_nota));
        } else {
            // The text is the error string, a space, then the exception message.
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), context.getString(R.string.error) + " " + parseException.getMessage());
        }
    }
}
