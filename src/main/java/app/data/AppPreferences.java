/*
 * Stores and reads app settings as key/value pairs in one private SharedPreferences file named
 * "MyNotesPrefs", which every method opens afresh through the context it is given. Setters write
 * through an editor and finish with apply(), so the in-memory value changes at once and the disk
 * write happens in the background; a getter called right after sees the new value. Getters return
 * a fixed fallback when a key was never written. Tags and recent background images are kept as a
 * JSON array string, quote favourites as a string set, and the last group of methods are aliases
 * that delegate to the accessors above.
 */
package app.data;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.HomeActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;

public abstract class AppPreferences {

    /**
     * Arrays.asList returns fixed-size lists, so add or remove on filterTabs or defaultTags throws
     * UnsupportedOperationException; code that needs to edit them must copy first, as getTags does
     * with defaultTags.
     */
    public static  final  List<String> filterTabs = Arrays.asList("All", "Personal", "Work");
    public static  final  List<String> defaultTags = Arrays.asList("Personal", "Routine", "Task", "Birthdate", "Important");

    /**
     * Writes key_lock; getLockEnabled and isDiaryLockEnabled read it back, giving false when it
     * was never set.
     */
    public static void setLockEnabled(BaseActivity context, Boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_lock", enabled);
        editor.apply();
    }

    public static Boolean getLockEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_lock", false);
    }

    public static void setFingerprintEnabled(Context context, Boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_fingerprint", enabled);
        editor.apply();
    }

    public static Boolean getFingerprintEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_fingerprint", false);
    }

    /**
     * Returns a five-element array in the order lockType, question, answer, password, isSet, with
     * isSet turned into the text "true" or "false"; before any save it is four empty strings and
     * "false". Readers index by position, so this order must stay in step with saveLockSettings.
     */
    public static String[] getLockSettings(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        String lockType = sharedPreferences.getString("key_lock_type", "");
        String question = sharedPreferences.getString("key_lock_question", "");
        String answer = sharedPreferences.getString("key_lock_answer", "");
        String password = sharedPreferences.getString("key_lock_password", "");
        Boolean isSet = sharedPreferences.getBoolean("key_lock_set", false);
        return new String[]{lockType, question, answer, password, String.valueOf(isSet)};
    }

    /**
     * All five lock fields go through one editor, so a single apply() commits them together.
     * Passing null for a string removes that key, and getLockSettings then reads it back as an
     * empty string.
     */
    public static void saveLockSettings(Context context, String lockType, String question, String answer, String password, Boolean isSet) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_lock_type", lockType);
        editor.putString("key_lock_question", question);
        editor.putString("key_lock_answer", answer);
        editor.putString("key_lock_password", password);
        editor.putBoolean("key_lock_set", isSet);
        editor.apply();
    }

    /**
     * Returns {time, amPm}; before saveDailyNotification runs, time is an empty string and amPm is
     * "AM", so an empty time means nothing has been saved yet.
     */
    public static String[] getDailyNotificationTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        String time = sharedPreferences.getString("key_daily_notification_time", "");
        String amPm = sharedPreferences.getString("key_daily_notification_am_pm", "AM");
        return new String[]{time, amPm};
    }

    public static void saveDailyNotification(Context context, String time, String amPm) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_daily_notification_time", time);
        editor.putString("key_daily_notification_am_pm", amPm);
        editor.apply();
    }

    /**
     * Unlike most getters here, this one falls back to null, so callers must handle a missing mood
     * style.
     */
    public static String getMoodStyle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_mood_style", null);
    }

    public static void setMoodStyle(Context context, String moodStyle) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_mood_style", moodStyle);
        editor.apply();
    }
    /**
     * The sort type is written through a HomeActivity but read back through any Context; "newest"
     * is the fallback when nothing is stored.
     */
    public static void setSortType(HomeActivity context, String sortType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_sort_type", sortType);
        editor.apply();
    }

    public static String getSortType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_sort_type", "newest");
    }

    /**
     * Read as an int with 0 as the fallback; getViewMode is an alias of this method.
     */
    public static int getViewType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getInt("key_view_type", 0);
    }

    /**
     * The fallback is the R.string.auto resource, resolved on each call rather than stored, so it
     * follows the app's current language until a title is saved.
     */
    public static String getDailyReminderTitle(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_daily_reminder_title", context.getString(R.string.auto));
    }

    /**
     * Gives false until setFirstTimeTutorial writes key_first_time_tutorial.
     */
    public static Boolean getFirstTimeTutorial(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_first_time_tutorial", false);
    }

    public static void setFirstTimeTutorial(Context context, Boolean isFirstTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_first_time_tutorial", isFirstTime);
        editor.apply();
    }

    public static void setFirstTimeLanguage(Context context, Boolean isFirstTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_first_time_language", isFirstTime);
        editor.apply();
    }

    public static Boolean getEyeProtectionMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_eye_protection_mode", false);
    }

    public static void setEyeProtectionMode(BaseActivity context, Boolean isEnabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_eye_protection_mode", isEnabled);
        editor.apply();
    }

    public static void setMoodType(Activity context, String moodType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_mood_type", moodType);
        editor.apply();
    }

    /**
     * When setMoodType has never run, the literal "Normal_FREE" is returned as is.
     */
    public static String getMoodType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_mood_type", "Normal_FREE");
    }
    /**
     * Falls back to the language code "en"; getTimeFormat and getDayWeek below likewise fall back
     * to fixed strings, "System Default" and "Auto".
     */
    public static String getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_language", "en");
    }

    public static String getTimeFormat(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_time_format", "System Default");
    }

    public static void setRemoveWatermark(Context context, Boolean isEnabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_remove_watermark", isEnabled);
        editor.apply();
    }

    public static Boolean getRemoveWatermark(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_remove_watermark", false);
    }

    /**
     * The fallback is AppUtils.defaultDateFormat, read on each call, so it is never written into
     * the preferences by this getter.
     */
    public static String getDateFormat(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_date_format", AppUtils.defaultDateFormat);
    }

    public static String getDayWeek(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        return sharedPreferences.getString("key_day_week", "Auto");
    }

    /**
     * Favourite ids are kept as strings in a string set, so quoteId goes through String.valueOf
     * before the lookup; a missing key yields the empty fallback set and so false.
     */
    public static boolean isQuoteFavorite(Context context, int quoteId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        Set<String> favoriteIds = sharedPreferences.getStringSet("key_quote_favorite_ids", new HashSet<>());
        return favoriteIds.contains(String.valueOf(quoteId));
    }

    public static void removeQuoteFavorite(BaseActivity context, int quoteId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        // SharedPreferences forbids changing the set returned by getStringSet, so the ids are
        // copied into a new HashSet, edited, and stored as a new instance. Removing an id that is
        // absent still rewrites the unchanged set.
        Set<String> favoriteIds = sharedPreferences.getStringSet("key_quote_favorite_ids", new HashSet<>());
        Set<String> newFavorites = new HashSet<>(favoriteIds);
        newFavorites.remove(String.valueOf(quoteId));
        sharedPreferences.edit().putStringSet("key_quote_favorite_ids", newFavorites).apply();
    }

    public static void setTags(Activity context,List<String> tags) {
        // A null context or list returns without writing, leaving any earlier tags in place.
        if (context == null || tags == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The list becomes a JSON array string such as ["Personal","Work"], which getTags parses
        // back in the same order.
        JSONArray jsonArray = new JSONArray(tags);
        editor.putString("key_tag", jsonArray.toString());
        editor.apply();
    }

    public static ArrayList<String> getTags(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        String json = sharedPreferences.getString("key_tag", null);
        ArrayList<String> tags = new ArrayList<>();
        // There are three outcomes. With no stored key, a mutable copy of defaultTags is returned.
        // A stored array, even "[]", returns its items, so an empty saved list stays empty and
        // does not fall back to the defaults. Malformed JSON is printed and returns the items read
        // before the error.
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    tags.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tags = new ArrayList<>(defaultTags);
        }
        return tags;
    }

    public static void addRecentImage(Activity context, String imagePath) {
        if (context == null || imagePath == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Reads the full stored list, appends the new path at the end and writes the whole list
        // back, so the list grows by one on each call and adding the same path twice stores it
        // twice.
        ArrayList<String> recentImages = getRecentImages(context);
        recentImages.add(imagePath);
        JSONArray jsonArray = new JSONArray(recentImages);
        editor.putString("key_background_recent_images", jsonArray.toString());
        editor.apply();
    }

    public static ArrayList<String> getRecentImages(Activity context) {
        // Unlike getTags there are no defaults: a null context or a missing key gives an empty
        // list, and malformed JSON gives the items parsed before the failure.
        if (context == null) return new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyNotesPrefs", MODE_PRIVATE);
        String json = sharedPreferences.getString("key_background_recent_images", null);
        ArrayList<String> res = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    res.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    // Names other callers use for the members above.

    /** Static lists that some callers read only to have this class loaded; same list as filterTabs. */
    public static final List<String> items = filterTabs;
    /**
     * Same instance as filterTabs, as is entries below, so both are fixed-size and always read the
     * same elements as filterTabs.
     */
    public static final List<String> openNotes = filterTabs;
    public static final List<String> entries = filterTabs;

    /**
     * Alias of setTags, with the same null checks.
     */
    public static void saveTags(Activity context, List<String> tags) {
        setTags(context, tags);
    }

    /**
     * Alias of getViewType, so it returns 0 when nothing is stored.
     */
    public static int getViewMode(Context context) {
        return getViewType(context);
    }

    /**
     * Alias of getEyeProtectionMode, false when unset.
     */
    public static Boolean isEyeProtectionEnabled(Context context) {
        return getEyeProtectionMode(context);
    }

    /**
     * Alias of getLockEnabled; both read the same key_lock entry.
     */
    public static Boolean isDiaryLockEnabled(Context context) {
        return getLockEnabled(context);
    }

    /**
     * Alias of setLockEnabled, writing key_lock.
     */
    public static void setDiaryLockEnabled(BaseActivity context, Boolean enabled) {
        setLockEnabled(context, enabled);
    }

    /**
     * Alias of getFingerprintEnabled, false when unset.
     */
    public static Boolean isFingerprintEnabled(Context context) {
        return getFingerprintEnabled(context);
    }
}
