// Stand-in for androidx.appcompat.app.AlertController: the parameters a dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        /** positive button text */
        public CharSequence positiveButtonText;
        /** positive button listener */
        public DialogInterface.OnClickListener positiveButtonListener;
        /** custom view */
        public View view;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
