/*
 * Stand-in for ViewPager2's page-aware accessibility provider (private in the served library):
 * viewPager is the pager whose "previous page" and "next page" accessibility actions it handles.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

public class PageAccessibility {
    public final ViewPager2 viewPager;

    public PageAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
