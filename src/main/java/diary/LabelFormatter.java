/*
 * A single method that turns a CalendarDay into display text.
 */
package diary;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface LabelFormatter {

    CharSequence format2(CalendarDay day);
}
