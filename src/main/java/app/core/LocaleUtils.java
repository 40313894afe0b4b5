/*
 * Converts locale lists between Configuration, the platform default LocaleList and
 * LocaleListWrapper, passing them across as language tag strings. applyLocaleIfChanged copies the
 * overlay configuration's locales, and its locale field, into the output only when the e4_2.y
 * check on the two lists returns false.
 */
package app.core;

import android.content.res.Configuration;
import android.os.LocaleList;

import com.onesignal.e4_2;

import localelist.LocaleListWrapper;

public abstract class LocaleUtils {
	public static LocaleListWrapper fromConfiguration(Configuration config) {
		return LocaleListWrapper.forLanguageTags(config.getLocales().toLanguageTags());
	}

	public static void setDefaultLocale(LocaleListWrapper locales) {
		// The LocaleList is rebuilt from the wrapper's comma-separated tags, so a string such as
		// "en-US,fr-FR" yields the same two locales in the same order.
		LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
	}

	public static void applyLocale(Configuration config, LocaleListWrapper locales) {
		config.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
	}

	public static void applyLocaleIfChanged(
			Configuration config, Configuration overlayConfig, Configuration outConfig) {
		LocaleList configLocales = config.getLocales();
		LocaleList overlayLocales = overlayConfig.getLocales();
		if (!e4_2.y(overlayLocales,configLocales)) {
			outConfig.setLocales(overlayLocales);
			// The single locale field is copied too, so it agrees with the locale list just set on
			// outConfig.
			outConfig.locale = overlayConfig.locale;
		}
	}
}
