package app.ui;

import android.view.View;
import android.widget.EditText;

public final class ClearTextListener implements View.OnClickListener {
    public final EditText input;

    public ClearTextListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        c.e.a.c.a_2.A(v);
        // Sets the empty string rather than null.
        input.setText("");
    }
}
