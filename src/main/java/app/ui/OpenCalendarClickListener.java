/*
 * Stateless click handler that navigates from the client route screen to the calendar screen,
 * using the clicked view's navigation controller and no arguments.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.R;
import androidx.navigation.Navigation;

public final class OpenCalendarClickListener implements View.OnClickListener {
    public static final OpenCalendarClickListener INSTANCE = new OpenCalendarClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_clientesRuteroFragment_to_calendarFragment, null, null);
    }
}
