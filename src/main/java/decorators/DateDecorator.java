package decorators;

import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Calendar day decorations of CalenderActivity. Made with (day, colour) it draws that day's number
 * in the colour (today, shown selected); made with (colour, days) it puts a dot of the colour under
 * every day that has notes.
 */
public final class DateDecorator implements DayViewDecorator {
    public final HashSet<CalendarDay> days;
    public final int color;
    public final boolean dot;

    public DateDecorator(CalendarDay day, int color) {
        this.days = new HashSet<>(Collections.singleton(day));
        this.color = color;
        this.dot = false;
    }

    public DateDecorator(int color, Collection<CalendarDay> days) {
        this.days = new HashSet<>(days);
        this.color = color;
        this.dot = true;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (dot) {
            view.addSpan(new DotSpan(5f, color));
        } else {
            view.addSpan(new ForegroundColorSpan(color));
        }
    }
}
