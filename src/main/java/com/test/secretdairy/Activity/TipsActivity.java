/*
 * Runs a tips pager with four dot indicators. When started with an action, it also launches
 * HomeActivity at once, forwarding known actions and their extras. The ad path depends on
 * AdManager.adConfig: mode 1 posts a DelayedRunnable two seconds later on the main looper, and
 * otherwise the fallback native ad loads right away. TipsPagerAdapter feeds the ViewPager, and
 * IntroPageChangeListener receives page changes. Clicks on nextTextView go through
 * DispatchClickListener, and a DispatchRunnable is posted 800 ms after creation.
 */
package com.test.secretdairy.Activity;

import app.ads.AdManager;
import app.bottomsheet.DispatchRunnable;
import app.core.DispatchClickListener;
import app.data.AppPreferences;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.listeners2.IntroPageChangeListener;
import app.listeners2.TipsPagerAdapter;
import app.tasks.DelayedRunnable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

public  class TipsActivity extends BaseActivity {
    public ViewPager viewPager;
   public ImageView  dot1,dot2,dot3,dot4;
    public RelativeLayout detailLayout, protectionLayout;
     public LinearLayout bottomLayout;
    public TextView nextTextView;

    public LottieAnimationView lottieAnimationView;

    public static final int DEFAULT_INDEX = 0;


    public final SparseIntArray pageDotIndexes = new SparseIntArray();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        if (AdManager.adConfig!=null&&AdManager.adConfig.nativeAdMode==1) {
        // The main looper is given explicitly, so the delayed task runs on the UI thread whatever
        // thread builds the handler.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedRunnable(this, 18), 2000);
        }else {
            AdManager.showNativeAdWithFallback(TipsActivity.this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    "BIG");

        }
        Intent receiver = getIntent();


        // forward the launch action and its extras to the home screen
        Intent intent = new Intent(this, HomeActivity.class);
        // Any non-null action triggers startActivity. An action that matches none of the branches
        // reaches HomeActivity with no action set.
        if (receiver!=null&&(receiver.getAction()!=null)) {
            if (receiver.getAction().equals("addDiary")) {
                intent.setAction("addDiary");
            }else if (receiver.getAction().equals("addHome")) {
                intent.setAction("addHome");
            }else if (receiver.getAction().equals("addCamera")) {
                intent.setAction("addCamera");
            }else if (receiver.getAction().equals("addRecord")) {
                intent.setAction("addRecord");
            }else if (receiver.getAction().equals("addSetting")) {
                intent.setAction("addSetting");
            }else if (receiver.getAction().equals("addEmoji")) {
                // Missing extras keep their defaults: EmojiIndex becomes 1, while EmojiImage and
                // EmojiCategory are forwarded as null.
                String EmojiImage = receiver.getStringExtra("EmojiImage");
                intent.setAction("addEmoji");
                String category = receiver.getStringExtra("EmojiCategory");
                int index = receiver.getIntExtra("EmojiIndex",1);
                intent.putExtra("EmojiImage" , EmojiImage);
                intent.putExtra("EmojiCategory" , category);
                intent.putExtra("EmojiIndex" , index);
            }else if (receiver.getAction().equals("addDiaryCalender")) {
                intent.setAction("addDiaryCalender");
                // A missing date is read as -1 and forwarded unchanged.
                long dateTime= receiver.getLongExtra("myDate",-1);
                intent.putExtra("myDate" , dateTime);
            }
            // The method does not return after this launch, so the pager and its views below are
            // still built.
            startActivity(intent);
        }
        viewPager = findViewById(R.id.view_pager);
         dot1 = findViewById(R.id.dot1);
         dot2 = findViewById(R.id.dot2);
         dot3 = findViewById(R.id.dot3);
         dot4 = findViewById(R.id.dot4);
        detailLayout = findViewById(R.id.detailRelativeLayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        nextTextView = findViewById(R.id.nextTextView);
        bottomLayout = findViewById(R.id.bottomLinearLayout);
        lottieAnimationView = findViewById(R.id.tipsLottieAnimationView);

        nextTextView.setOnClickListener(new DispatchClickListener(this, 18));
        TipsPagerAdapter tipsPagerAdapter = new TipsPagerAdapter(this, this);
        // Handler() with no argument binds to the calling thread's looper, which in onCreate is
        // the main thread.
        new Handler().postDelayed(new DispatchRunnable(this, 11), (long) 800);
        viewPager.setAdapter(tipsPagerAdapter);
        // setOnPageChangeListener replaces any earlier listener, unlike addOnPageChangeListener.
        // The listener receives the same adapter instance set on the pager.
        viewPager.setOnPageChangeListener(new IntroPageChangeListener(this, tipsPagerAdapter,2));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so a change to the preference applies when the screen comes back.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(this.getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }



}
