/*
 * Builds the per-category mood bar chart on MineActivity once every mood-style bitmap has arrived.
 * Each Glide result is appended to the activity's shared loadedMoodStyles list. Only the call that
 * brings that list's size up to the JSON array's length goes on to do the rest. That call tallies
 * the category's notes into ten per-position counters on the activity, turns them into ten chart
 * entries, sets axis limits and styling, installs MoodBarChartRenderer with the bitmaps and
 * redraws. This class never resets the counters or the list, so they must be emptied before a new
 * batch of loads or the counts add up across batches.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.test.secretdairy.Activity.MineActivity;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import renderers.MoodBarChartRenderer;

public final class BarChartBitmapTarget extends CustomTarget<Object> {
    public final MineActivity activity;
    /**
     * Its length is the number of bitmaps expected before the chart is built.
     */
    public final JSONArray array;
    /**
     * Holds MyNotesModel objects; each element is cast to that type when the counts are made.
     */
    public final ArrayList list;
    /**
     * Compared with each note's mood style category name; it must not be null, since equals is
     * called on it.
     */
    public final String category;

    public BarChartBitmapTarget(MineActivity activityRef, JSONArray jsonArray, ArrayList arrayList, String catName) {
        super();
        this.activity = activityRef;
        this.array = jsonArray;
        this.list = arrayList;
        this.category = catName;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        Bitmap bmp = (Bitmap) resource;
        // Bitmaps are appended in the order the loads finish, and the renderer later receives them
        // in that order.
        activity.loadedMoodStyles.add(bmp);

        // All images loaded, now process chart
        if (activity.loadedMoodStyles.size() == array.length()) {
            // Each note's mood style JSON is parsed with Gson. A null result or a null category
            // name skips the note. Positions outside 1 to 10 match no case and are ignored.
            // Example: a note in this category at position 3 raises thirdStyleCount by one.
            for (int i = 0; i < list.size(); i++) {
                MoodStyle moodStyle = new Gson().fromJson(((MyNotesModel) list.get(i)).getMoodStyle(), MoodStyle.class);
                if (moodStyle != null && moodStyle.getCategoryName() != null) {
                    String styleName = moodStyle.getCategoryName();
                    if (category.equals(styleName)) {
                        int position = moodStyle.getPosition();
                        switch (position) {
                            case 1:
                                activity.firstStyleCount++;
                                break;
                            case 2:
                                activity.secondStyleCount++;
                                break;
                            case 3:
                                activity.thirdStyleCount++;
                                break;
                            case 4:
                                activity.fourthStyleCount++;
                                break;
                            case 5:
                                activity.fifthStyleCount++;
                                break;
                            case 6:
                                activity.sixthStyleCount++;
                                break;
                            case 7:
                                activity.seventhStyleCount++;
                                break;
                            case 8:
                                activity.eighthStyleCount++;
                                break;
                            case 9:
                                activity.ninthStyleCount++;
                                break;
                            case 10:
                                activity.tenthStyleCount++;
                                break;
                        }
                    }
                }
            }

            // Build BarChart
            ArrayList<Integer> count = new ArrayList<>();
            // The counters are added in position order, so index 0 holds position 1 and index 9
            // holds position 10.
            count.add(activity.firstStyleCount);
            count.add(activity.secondStyleCount);
            count.add(activity.thirdStyleCount);
            count.add(activity.fourthStyleCount);
            count.add(activity.fifthStyleCount);
            count.add(activity.sixthStyleCount);
            count.add(activity.seventhStyleCount);
            count.add(activity.eighthStyleCount);
            count.add(activity.ninthStyleCount);
            count.add(activity.tenthStyleCount);

            ArrayList<h5.c_2> val = new ArrayList<>();
            for (int i = 0; i < count.size(); i++) {
                // Each h5.c_2 gets the position number (i + 1, so 1 to 10) and that position's
                // count.
                val.add(new h5.c_2(i + 1, count.get(i)));
            }

            // Axis maxing logic
            final int maxInt = Collections.max(count);
            // The list always has ten elements, so max and min never see an empty list.
            final int minInt = Collections.min(count);
            // If every count is under 8 and at least one position has none, the limit is fixed at
            // 8; otherwise it is the largest count. Examples: counts with max 5 and min 0 give 8,
            // max 5 and min 1 give 5, and max 12 gives 12.
            if (maxInt < 8 && minInt == 0) {
                activity.currentIndex = 8;
            } else {
                activity.currentIndex = maxInt;
            }

            // Chart styling
            g5.g_2 xAxis = activity.barChart.getXAxis();
            xAxis.e = Color.parseColor("#4D0C3243");
            xAxis.d = o5.h_2.c(20f);
            xAxis.E = 2;
            xAxis.t = true;

            g5.a_2 rightAxis = activity.barChart.getAxisRight();
            rightAxis.y = true;
            rightAxis.B = 0f;
            // C becomes the absolute distance between A and the B just set to 0.
            rightAxis.C = Math.abs(rightAxis.A - 0f);
            rightAxis.r = true;
            rightAxis.o = 2;
            rightAxis.p = true;

            g5.h_2 yAxis = activity.barChart.getAxisLeft();
            yAxis.e = Color.parseColor("#4D0C3243");
            yAxis.d = o5.h_2.c(10f);

            yAxis.y = true;
            yAxis.B = 0f;
            // This C is computed from the old A and is replaced a few lines below once A is set.
            yAxis.C = Math.abs(yAxis.A - 0f);

            // The int currentIndex is widened to float.
            float maxYValue = activity.currentIndex;  // float cast here
            yAxis.z = true;
            yAxis.A = maxYValue;
            // With B at 0, C equals the new A; for a currentIndex of 8, C is 8.
            yAxis.C = Math.abs(maxYValue - yAxis.B);

            yAxis.o = 5;
            yAxis.p = true;
            yAxis.H = 1;

            h5.b_2 set1 = new h5.b_2(val);
            set1.h = 10f;
            set1.j = false;
            set1.m = o5.h_2.c(10f);
            int barColor = activity.getColor(R.color.primary);
            // The list is created if absent and cleared, so it ends with exactly one element: the
            // primary color.
            if (set1.a == null) {
                set1.a = new ArrayList<>();
            }
            set1.a.clear();
            set1.a.add(barColor);

            h5.a_2 data = new h5.a_2(set1);

            // The renderer is set before the data, and it receives the activity's loaded bitmaps
            // together with the chart's animator and viewport handler.
            activity.barChart.setRenderer(new MoodBarChartRenderer(
                    activity.barChart,
                    activity.barChart.getAnimator(),
                    activity.barChart.getViewPortHandler(),
                    activity.loadedMoodStyles,
                    activity
            ));


            activity.barChart.setData(data);

            activity.barChart.setScaleEnabled(false); // disable zoom
            activity.barChart.getLegend().a = false; // hide legend

            activity.barChart.setDrawBarShadow(false); // hide bar shadow
            activity.barChart.getDescription().a = false; // hide description
            activity.barChart.setPinchZoom(false); // disable pinch-to-zoom
            activity.barChart.setDrawBorders(false); // hide borders
            activity.barChart.setAutoScaleMinMaxEnabled(true); // auto-scale axes to the data

            activity.barChart.setDrawGridBackground(false);

            activity.barChart.setTouchEnabled(false); // Disable all touch including click

            g5.g_2 xAxis1 = activity.barChart.getXAxis();
            xAxis1.q = false;
            xAxis1.s = false;

            activity.barChart.getAxisLeft().q = false;
            activity.barChart.getAxisRight().q = false;

            g5.a_2 axis = activity.barChart.getAxisRight();
            axis.s = false;
            axis.r = false;

            activity.barChart.setExtraBottomOffset(30f);
            // invalidate asks the view to redraw with the new data and settings.
            activity.barChart.invalidate();
        }
    }

    /**
     * Nothing is released here; the bitmaps stay in the activity's list.
     */
    @Override
    public void onLoadCleared(Drawable errorDrawable) {}
}
