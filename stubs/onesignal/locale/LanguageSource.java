/*
 * Stands in for OneSignal's language provider (OneSignal is not served): the language the device
 * reports to OneSignal.
 */
package locale;

public interface LanguageSource {
    String getSavedLanguage();
}
