package home;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.test.secretdairy.Activity.ArchiveActivity;
import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.DiaryLockActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.FAQActivity;
import com.test.secretdairy.Activity.FavoritesActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Activity.MoodStyleActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.QuoteCategoryActivity;
import com.test.secretdairy.Activity.SearchDairyActivity;
import com.test.secretdairy.Activity.SettingsActivity;
import com.test.secretdairy.Activity.TagActivity;
import com.test.secretdairy.Activity.TrashActivity;

import app.ads.AdManager;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import utils.AppUtils;

/**
 * Every tap on the home screen's toolbar, banners and drawer. Codes as HomeActivity hands them
 * out: 0 VIP icon, 1 lock banner, 2 banner lock icon, 3 banner close, 4 mood style, 5 quotes,
 * 6 favourites, 7 archive, 8 trash, 9 tags, 10 diary lock, 11 backup and restore, 12 export and
 * import, 13 language, 14 settings, 15 share app, 16 rate us, 17 FAQ, 18 "try now", 19 menu (opens
 * the drawer), 20 more (view mode and sort popup), 21 search, 22 calendar, 23 add an entry,
 * 24 profile. A drawer entry closes the drawer before its screen opens; screens open behind an
 * interstitial.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int code;

    public HomeClickListener(HomeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code >= 4 && code <= 17) {
            activity.drawerLayout.closeDrawers();
        }
        switch (code) {
            case 0:
            case 18:
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            case 1:
            case 2:
            case 10:
                open(DiaryLockActivity.class);
                return;
            case 3:
                // The lock banner stays away once closed.
                activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("key_first_time_lock_banner", true).apply();
                activity.lockRelativeLayout.setVisibility(View.GONE);
                return;
            case 4:
                // Mood styles come from the network, as in Settings.
                if (kotlin.jvm.internal.i_2.s(activity)) {
                    open(MoodStyleActivity.class);
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.no_internet_connection_available));
                }
                return;
            case 5:
                open(QuoteCategoryActivity.class);
                return;
            case 6:
                open(FavoritesActivity.class);
                return;
            case 7:
                open(ArchiveActivity.class);
                return;
            case 8:
                open(TrashActivity.class);
                return;
            case 9:
                open(TagActivity.class);
                return;
            case 11:
                open(BackupRestoreActivity.class);
                return;
            case 12:
                open(ExportImportActivity.class);
                return;
            case 13:
                open(LanguageActivity.class);
                return;
            case 14:
                open(SettingsActivity.class);
                return;
            case 15: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.home_share_app_text,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.home_share_app)));
                return;
            }
            case 16:
                AppUtils.rateApp(activity);
                return;
            case 17:
                open(FAQActivity.class);
                return;
            case 19:
                activity.drawerLayout.openDrawer(Gravity.START);
                return;
            case 20:
                activity.noteMoreDialog(view);
                return;
            case 21:
                open(SearchDairyActivity.class);
                return;
            case 22:
                open(CalenderActivity.class);
                return;
            case 23:
                // The first-entry hint has done its job once "+" is tapped; an empty list shows
                // the plain empty state from then on.
                activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("key_first_time_empty", true).apply();
                open(MyDiaryEditActivity.class);
                return;
            case 24:
                open(MineActivity.class);
                return;
            default:
        }
    }

    private void open(Class<?> screen) {
        AdManager.showInterstitialAd(activity, new Intent(activity, screen));
    }
}
