/*
 * Supplies four intro or tips slides to a ViewPager, choosing each slide's layout by position and
 * inflating it on demand. Position 2 shows an ad slide only when AppUtils.skipAdSlide is false and
 * the shared AdManager config is present, has ads enabled, has an adType other than "0" and has
 * introFlag 1. Otherwise position 2 shows the plain third slide. Each chosen layout is recorded in
 * the activity's pageDotIndexes map under its position.
 */
package app.listeners2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.test.secretdairy.Activity.TipsActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;
import utils.AppUtils;
import app.model.LicenseInfo;

public final class TipsPagerAdapter extends PagerAdapter {

    /**
     * Layout of the most recently instantiated page; every instantiateItem call overwrites it.
     */
    public int currentLayoutRes = 0;
    public final Activity context;
    public final TipsActivity activity;

    public TipsPagerAdapter(TipsActivity tipsActivity, Activity context) {
        this.activity = tipsActivity;
        this.context = context;

    }

    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position == 0) {
            currentLayoutRes = R.layout.intro_slide1;
        } else if (position == 1) {
            currentLayoutRes = R.layout.intro_slide2;
        } else if (position == 2) {
            LicenseInfo licenseInfo = AdManager.adConfig;
            if (!AppUtils.skipAdSlide && licenseInfo != null && licenseInfo.adsEnabled != 0 && !licenseInfo.adType.equals("0") && AdManager.adConfig.introFlag == 1) {
                currentLayoutRes = R.layout.intro_slide5;
            } else {
                currentLayoutRes = R.layout.intro_slide3;
            }
        } else if (position == 3) {
            currentLayoutRes = R.layout.intro_slide4;
        }
        activity.pageDotIndexes.put(position, currentLayoutRes);

        // The slide is added to the pager before the ad is loaded, because the ad views are then
        // looked up through the activity's findViewById.
        ViewGroup layout = (ViewGroup) inflater.inflate(currentLayoutRes, collection, false);
        collection.addView(layout);

        if (currentLayoutRes == R.layout.intro_slide5) {
            LicenseInfo licenseInfo = AdManager.adConfig;
            // fullScreenFlag 1 uses showNativeAd with the "FULL" size; any other value or a null
            // config uses showNativeAdWithFallback.
            if (licenseInfo != null && licenseInfo.fullScreenFlag == 1) {
                AdManager.showNativeAd(activity, "FULL", activity.findViewById(R.id.adsLayout1), activity.findViewById(R.id.shimmerLayout1), false);
            } else {
                AdManager.showNativeAdWithFallback(activity, activity.findViewById(R.id.adsLayout1), activity.findViewById(R.id.shimmerLayout1), "FULL");
            }
        }
        return layout;
    }

    @Override
    public final void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so the
        // position-2 ad choice is evaluated again.
        return POSITION_NONE;
    }
}
