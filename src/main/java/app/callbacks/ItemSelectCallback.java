package app.callbacks;

import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;

/**
 * Told which language row was picked (MultiTypeListAdapter keeps it as its loader). The code given
 * at construction names the screen: 21 LanguageActivity (settings), 22 MainLanguageActivity (first
 * run); the picked code becomes the screen's selectedLanguage, which its done button applies.
 */
public final class ItemSelectCallback {
    public final Object target;
    public final int code;

    public ItemSelectCallback(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    public final void onItemSelected(String languageCode) {
        switch (this.code) {
            case 21:
                ((LanguageActivity) this.target).selectedLanguage = languageCode;
                break;
            case 22:
                ((MainLanguageActivity) this.target).selectedLanguage = languageCode;
                break;
        }
    }
}
