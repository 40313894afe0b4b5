package diary;

import calendarview.DayEntry;

public interface LabelFormatter {

    CharSequence format2(DayEntry day);
}
