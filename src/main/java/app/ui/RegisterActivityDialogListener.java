/*
 * Navigates from the client registration screen to activity registration when the dialog button is
 * pressed. It uses the navigation controller found from the stored view and passes no arguments or
 * options.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.mellalix.asesor.R;
import androidx.navigation.Navigation;

public final class RegisterActivityDialogListener implements DialogInterface.OnClickListener {
    public final View view;

    public RegisterActivityDialogListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button wired to this listener performs the same
        // navigation.
        Navigation.findNavController(view).navigate(R.id.action_registroClientesFragment_to_registroActivityFragment, null, null);
    }
}
