/*
 * Hides the soft keyboard from the clicked view and then empties the EditText given to the
 * constructor.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import app.common.DialogUtils;

public final class ClearTextListener implements View.OnClickListener {
    public final EditText input;

    public ClearTextListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.hideKeyboard(v);
        input.setText("");
    }
}
