// Stand-in for androidx.appcompat.app.AlertDialog.Builder (shrunk b.b.c.i_2.a_2): builds a
// platform AlertDialog from its parameters.
package b.b.c.i_2;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class a_2 {

    /** the parameters */
    public final AlertController.b_2 a;

    public a_2(Context context) {
        a = new AlertController.b_2(context);
    }

    /** create */
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.d).setView(a.l);
        if (a.g != null) {
            builder.setPositiveButton(a.g, a.h);
        }
        return builder.create();
    }
}
