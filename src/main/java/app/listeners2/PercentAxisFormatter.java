package app.listeners2;

import java.util.Locale;

// Axis value formatter: type 0 always shows "0", other types show a percentage
public final class PercentAxisFormatter extends i5.c_2 {
    /**
     * Type 0 ignores the value and always shows "0".
     */
    public final int type;

    public PercentAxisFormatter(int type) {
        this.type = type;
    }

    @Override
    public String b(float value) {
        switch (type) {
            case 0:
                return "0";
            default:
                // Shows one decimal with a dot separator, and the value is not scaled; for
                // example, 12.345 becomes "12.3%".
                return String.format(Locale.ENGLISH, "%.1f%%", value);
        }
    }
}
