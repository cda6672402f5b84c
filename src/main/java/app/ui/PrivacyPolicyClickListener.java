/*
 * Shows the privacy policy text in a scrollable dialog on the register screen. The dialog has an
 * OK button handled by the shared DismissRegisterDialogListener.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public PrivacyPolicyClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        String stringById = fragment.getString(R.string.privacidad);
        // Wrapping the TextView in a ScrollView lets long policy text scroll inside the dialog.
        ScrollView scrollView = new ScrollView(fragment.context);
        TextView textView = new TextView(fragment.context);
        textView.setText(stringById);
        textView.setTextSize(14.0f);
        textView.setPadding(50, 50, 50, 50);
        scrollView.addView(textView);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        String stringById2 = fragment.getString(R.string.politivas_privacidad);
        // The title, the custom view and the positive button are written straight into the
        // builder's params, which the builder applies on create.
        AlertController.AlertParams params = builder.params;
        params.title = stringById2;
        params.view = scrollView;
        DismissRegisterDialogListener dismissRegisterDialogListener = DismissRegisterDialogListener.INSTANCE;
        // The OK label comes from the platform's android.R.string.ok resource.
        params.positiveButtonText = params.context.getText(android.R.string.ok);
        builder.params.positiveButtonListener = dismissRegisterDialogListener;
        builder.create().show();
    }
}
