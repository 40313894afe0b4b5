/*
 * Stands in for androidx.core's NotificationCompat.BigTextStyle under its shrunk name f0.t_2 (core
 * is served; this is a thin subclass of the real style): f is the big text, handed to bigText when
 * the builder applies the style. The constructor's int is the shrunk class's kind; 0 is the big
 * text style.
 */
package f0;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class t_2 extends NotificationCompat.BigTextStyle {
    public CharSequence f;

    public t_2(int kind) {
        super();
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigText(f);
        super.apply(builder);
    }
}
