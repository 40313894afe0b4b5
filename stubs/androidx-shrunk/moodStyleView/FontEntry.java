/*
 * Stands in for androidx.core's FontsContractCompat.FontInfo under the shrunk name
 * moodStyleView.FontEntry (core is served; this is a thin subclass of the real class): weight and
 * italic are the font's style as fields.
 */
package moodStyleView;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public class FontEntry extends FontsContractCompat.FontInfo {
    public final int weight;
    public final boolean italic;

    public FontEntry(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.weight = weight;
        this.italic = italic;
    }
}
