package app.text;

import android.text.Html;

/**
 * Notes are stored as HTML from the rich-text editor; this turns such text into what a person
 * reads, for previews, shares and notifications.
 */
public final class TextCleaner {

    private TextCleaner() {
    }

    /** The readable text of an HTML fragment; null reads as empty. */
    public static CharSequence clean(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
