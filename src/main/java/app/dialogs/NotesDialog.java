package app.dialogs;

import java.util.List;

/**
 * The permissions of a login, sorted by status: granted, declined and expired (built by
 * LoginHelper.parsePermissions).
 */
public final class NotesDialog {
    public final List<String> granted;
    public final List<String> declined;
    public final List<String> expired;

    public NotesDialog(List<String> granted, List<String> declined, List<String> expired) {
        this.granted = granted;
        this.declined = declined;
        this.expired = expired;
    }
}
