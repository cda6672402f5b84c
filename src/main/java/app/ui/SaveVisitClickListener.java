/*
 * Click handler that passes the fragment's officeVisit object to confirmCloseBank; while
 * officeVisit is null the click does nothing.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.RegistroActivityFragment;
import com.parse.ParseObject;

public final class SaveVisitClickListener implements View.OnClickListener {
    public final RegistroActivityFragment fragment;

    public SaveVisitClickListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ParseObject parseObject = fragment.officeVisit;
        if (parseObject != null) {
            fragment.confirmCloseBank(parseObject);
        }
    }
}
