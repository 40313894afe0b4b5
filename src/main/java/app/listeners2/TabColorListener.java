/*
 * Colours the tab labels of a TabLayout and keeps a ViewPager in step with it. A newly selected
 * tab's label turns black and the pager moves to the same position. The tab that loses selection
 * turns gray, and reselecting does nothing. The mode only decides whether the activity is cast to
 * DrawActivity (0) or MyDiaryEditActivity (any other value) to reach its resources.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final BaseActivity activity;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabColorListener(BaseActivity baseActivity, TabLayout tabLayout, ViewPager viewPager, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        int position = tabItem.getPosition();
        switch (this.mode) {
            case 0: {
                // getTabAt returns null for a position outside the tabs, and each tab view must
                // contain a TextView with id tabTextView, or this step throws.
                View actionView = tabLayout.getTabAt(position).view;
                if (actionView != null) {
                    ((TextView) actionView.findViewById(R.id.tabTextView)).setTextColor(((DrawActivity) activity).getResources().getColor(R.color.black));
                }
                // Selecting a tab changes the pager page here; this listener sets up no link from
                // pager swipes back to the tabs.
                viewPager.setCurrentItem(position);
                break;
            }
            default: {
                View actionView = tabLayout.getTabAt(position).view;
                if (actionView != null) {
                    ((TextView) actionView.findViewById(R.id.tabTextView)).setTextColor(((MyDiaryEditActivity) activity).getResources().getColor(R.color.black));
                }
                viewPager.setCurrentItem(position);
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
        int position = tabItem.getPosition();
        switch (this.mode) {
            case 0: {
                // Gray marks every tab that is not the current one, so only the selected label
                // stays black.
                View actionView = tabLayout.getTabAt(position).view;
                if (actionView != null) {
                    ((TextView) actionView.findViewById(R.id.tabTextView)).setTextColor(((DrawActivity) activity).getResources().getColor(R.color.gray));
                }
                break;
            }
            default: {
                View actionView = tabLayout.getTabAt(position).view;
                if (actionView != null) {
                    ((TextView) actionView.findViewById(R.id.tabTextView)).setTextColor(((MyDiaryEditActivity) activity).getResources().getColor(R.color.gray));
                }
                break;
            }
        }
    }

    /**
     * Left empty, so tapping the current tab again changes neither colour nor page.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
    }
}
