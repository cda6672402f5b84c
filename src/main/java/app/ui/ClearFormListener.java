/*
 * Empties the name, phone, contact and address inputs of the client registration fragment when a
 * dialog button is clicked; which button it was is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroClientesFragment;

public final class ClearFormListener implements DialogInterface.OnClickListener {
    public final RegistroClientesFragment fragment;

    public ClearFormListener(RegistroClientesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.nameInput.setText("");
        fragment.phoneInput.setText("");
        fragment.contactInput.setText("");
        fragment.addressInput.setText("");
    }
}
