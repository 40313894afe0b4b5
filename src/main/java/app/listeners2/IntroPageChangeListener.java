/*
 * Reacts to page changes in a ViewPager, with the type choosing the behaviour. Types 0 and 1 treat
 * target as a TabLayout and select the tab at the new position, which keeps the tabs in step with
 * swipes. Any other type treats the activity as a TipsActivity and target as a TipsPagerAdapter,
 * and redraws the intro screen for pages 0 to 3: bottom bar, animation, detail layout, button
 * label and the four page dots. The scroll callbacks are left empty, so only the selected page
 * matters.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.TipsActivity;

import app.ads.AdManager;
import androidx.viewpager.widget.ViewPager;
import utils.AppUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {


    public final int type;
    public final BaseActivity activity;
    /**
     * Typed as Object because its class depends on type: a TabLayout for types 0 and 1 and a
     * TipsPagerAdapter otherwise; a mismatch makes the cast in onPageSelected throw.
     */
    public final Object target;

    public IntroPageChangeListener(BaseActivity activity, Object target, int type) {
        this.type = type;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageSelected(final int position) {

        switch (type) {
            case 0:
            case 1:
                ((TabLayout) target).getTabAt(position).select();
                break;
            default:
                TipsActivity tipsActivity = (TipsActivity) activity;

                // The bottom layout shows only on the first and last page; for example, position 2
                // hides it.
                if (position == 0 || position == 3) {
                    tipsActivity.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    tipsActivity.bottomLayout.setVisibility(View.GONE);
                }

                if (position == 1) {

                    // The animation is shown only if the user is not premium, an ad config exists
                    // with a nonzero status and a key other than "0", and its mode is 1; every
                    // other case hides it.
                    if (!AppUtils.isPremium && AdManager.adConfig != null
                            && AdManager.adConfig.status != 0
                            && !AdManager.adConfig.key.equals("0")) {
                        if (AdManager.adConfig.mode == 1) {
                            tipsActivity.lottieAnimationView.setVisibility(View.VISIBLE);
                        } else {
                            tipsActivity.lottieAnimationView.setVisibility(View.GONE);
                        }
                    } else
                        tipsActivity.lottieAnimationView.setVisibility(View.GONE);

                    tipsActivity.detailLayout.setVisibility(View.VISIBLE);

                    tipsActivity.nextTextView.setText(tipsActivity.getString(R.string.next));

                    tipsActivity.dot1.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot2.setImageResource(R.drawable.dot_active);
                    tipsActivity.dot3.setImageResource(R.drawable.dot_inactive_intro);
                } else if (position == 2) {
                    tipsActivity.viewPager.requestLayout();

                    // For a premium user whose adapter activity maps slot 2 to the intro_slide5
                    // layout, the adapter is told its data changed and the normal page-2 drawing
                    // follows. For a non-premium user with an active mode-1 ad config, the detail
                    // and the animation are both hidden and the method returns early, leaving the
                    // dots and button label as they were.
                    if (AppUtils.isPremium && ((TipsPagerAdapter) target).activity.pageDotIndexes.get(2, -1) == R.layout.intro_slide5) {
                        ((TipsPagerAdapter) target).notifyDataSetChanged();
                    } else if (!AppUtils.isPremium && AdManager.adConfig != null
                            && AdManager.adConfig.status != 0 && !AdManager.adConfig.key.equals("0") && AdManager.adConfig.mode == 1) {
                        tipsActivity.detailLayout.setVisibility(View.GONE);
                        tipsActivity.lottieAnimationView.setVisibility(View.GONE);
                        return;
                    }
                    tipsActivity.lottieAnimationView.setVisibility(View.GONE);
                    tipsActivity.detailLayout.setVisibility(View.VISIBLE);

                    tipsActivity.nextTextView.setText(tipsActivity.getString(R.string.next));

                    tipsActivity.dot1.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot2.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot3.setImageResource(R.drawable.dot_active);
                } else if (position == 3) {
                    tipsActivity.lottieAnimationView.setVisibility(View.GONE);
                    tipsActivity.detailLayout.setVisibility(View.VISIBLE);

                    // The last page labels the button start instead of next and lights dot4, then
                    // returns so the shared line after the chain does not switch dot4 off again.
                    tipsActivity.nextTextView.setText(tipsActivity.getString(R.string.start));

                    tipsActivity.dot1.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot2.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot3.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot4.setImageResource(R.drawable.dot_active);
                    return;
                } else {
                    // Any position other than 1, 2 or 3, such as 0, lights the first dot.
                    tipsActivity.lottieAnimationView.setVisibility(View.GONE);
                    tipsActivity.detailLayout.setVisibility(View.VISIBLE);

                    tipsActivity.nextTextView.setText(tipsActivity.getString(R.string.next));

                    tipsActivity.dot1.setImageResource(R.drawable.dot_active);
                    tipsActivity.dot2.setImageResource(R.drawable.dot_inactive_intro);
                    tipsActivity.dot3.setImageResource(R.drawable.dot_inactive_intro);
                }
                // Reached for pages 0, 1 and 2, except when page 2 returns early, so dot4 is
                // inactive on every page except the last.
                tipsActivity.dot4.setImageResource(R.drawable.dot_inactive_intro);
        }
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }
}
