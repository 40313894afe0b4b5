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

    /** The X.509 SubjectPublicKeyInfo encoding of a public key, by bouncycastle's factory; null when it can't be encoded. */
    public static byte[] encodePublicKey(keyparams.PublicKeyParams key) {
        try {
            return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(key.key).getEncoded();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
