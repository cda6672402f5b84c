// Stand-in for androidx.appcompat.app.AlertController: the parameters a dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** AlertParams */
    public static class b_2 {
        /** context */
        public final Context a;
        /** title */
        public CharSequence d;
        /** positive button text */
        public CharSequence g;
        /** positive button listener */
        public DialogInterface.OnClickListener h;
        /** custom view */
        public View l;

        public b_2(Context context) {
            a = context;
        }
    }
}
