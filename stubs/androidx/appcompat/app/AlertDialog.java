// Stand-in for androidx.appcompat.app.AlertDialog: its Builder makes a platform AlertDialog from
// its parameters.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder {

        /** the parameters */
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public android.app.AlertDialog create() {
            // Returns a platform android.app.AlertDialog; the library's Builder returns its own
            // AlertDialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(params.context).setTitle(params.title).setView(params.view);
            if (params.positiveButtonText != null) {
                builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
            }
            return builder.create();
        }
    }
}
