/*
 * Stand-in for androidx.core's LocaleListCompat under the shrunk name the locale helper uses
 * (LocaleListCompat is final and keeps its list private): impl is the wrapped platform LocaleList.
 */
package localelist;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList impl;

    public LocaleListWrapper(LocaleList impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper forLanguageTags(String tags) {
        return new LocaleListWrapper(LocaleList.forLanguageTags(tags));
    }
}
