/*
 * Supplies short weekday names; the shared today constant is built once, when the interface
 * initializes, and holds the current date with its time fields cleared.
 */
package diary;

import java.util.Calendar;

public interface DayNameProvider {

    ActivityDelegate today = createToday();

    CharSequence getDayName(int dayOfWeek);

    static ActivityDelegate createToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear();
        calendar.set(year, month, day);

        return new ActivityDelegate(calendar);
    }
}
