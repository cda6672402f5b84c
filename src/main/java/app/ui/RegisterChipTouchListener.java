/*
 * Chip click handler that enables the registration fragment's zones field and then opens the
 * clicked chip for editing.
 */
package app.ui;

import android.view.MotionEvent;

import com.hootsuite.nachos.chip.Chip;

import com.mellalix.asesor.RegisterFragment;
import com.hootsuite.nachos.NachoTextView;

public final class RegisterChipTouchListener implements NachoTextView.OnChipClickListener {
    public final RegisterFragment fragment;

    public RegisterChipTouchListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onChipClick(Chip chipItem, MotionEvent motionEvent) {
        // The field is enabled first so that the chip edit happens on an editable field.
        fragment.zonasField.setEnabled(true);
        fragment.zonasField.editChip(chipItem, true);
    }
}
