/*
 * Handles the calendar screen's continue button. With no day chosen it shows a toast; otherwise it
 * navigates to the client route screen and passes the fragment's chosen days in the bundle under
 * "fechas".
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.mellalix.asesor.CalendarFragment;
import com.mellalix.asesor.R;

import java.io.Serializable;
import app.common.DialogUtils;
import androidx.navigation.Navigation;

public final class CalendarContinueClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    @Override
    public final void onClick(final View view) {
        if (fragment.ruteroDays.isEmpty()) {
            DialogUtils.showToast(fragment.requireContext().getApplicationContext(), fragment.context.getString(R.string.debe_elegir_una_fecha));
        } else {

            Bundle bundle=new Bundle();
            // The list is put in as a Serializable, so its runtime type must implement
            // Serializable or the cast throws ClassCastException.
            bundle.putSerializable("fechas", (Serializable) fragment.ruteroDays);
            Navigation.findNavController(view).navigate(R.id.action_calendarFragment_to_clientesRuteroFragment,bundle,null);
        }
    }

    public CalendarContinueClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }
}
