/*
 * Stand-in for androidx.core's TypefaceCompat style extractor under shrunk names (not public in the
 * served library): reads a font entry's style when the closest match is picked; isEnabled is
 * isItalic, getPosition is getWeight.
 */
package moodStyleView;

public interface StyleExtractor {
    boolean isEnabled(Object font);

    int getPosition(Object font);
}
