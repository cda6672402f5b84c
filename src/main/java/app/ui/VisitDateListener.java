/*
 * Stores the day chosen in a CalendarView on the visit form as a zero-padded day-month-year
 * string.
 */
package app.ui;

import android.widget.CalendarView;

import com.mellalix.asesor.FormularioVisita;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Listener que guarda en el formulario la fecha elegida en el calendario,
 * como día-mes-año.
 */
public final class VisitDateListener implements CalendarView.OnDateChangeListener {
    public final FormularioVisita form;

    public VisitDateListener(FormularioVisita form) {
        this.form = form;
    }

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        Objects.requireNonNull(form);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // CalendarView months start at 0, hence month + 1. For day 5 and month 2, this gives
        // "05-03-" followed by the year.
        form.visitDate = decimalFormat.format(dayOfMonth) + "-" + decimalFormat.format(month + 1) + "-" + year;
    }
}
