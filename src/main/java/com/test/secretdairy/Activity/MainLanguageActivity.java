/*
 * Shows a language picker and, when started with a known shortcut action, also starts HomeActivity
 * with that action and its extras. The native ad is either deferred by two seconds through a
 * main-thread Handler or shown at once with a fallback, depending on the ad config. It then binds
 * the views, builds a fixed list of 22 languages in display order and gives it to a list adapter
 * with a selection callback. onResume reapplies the eye-protection tint.
 */
package com.test.secretdairy.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.MultiTypeListAdapter;
import app.callbacks.ItemSelectCallback;
import app.data.AppPreferences;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;
import com.test.secretdairy.Model.LanguageModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import app.tasks.DelayedRunnable;

public class MainLanguageActivity extends BaseActivity {

    public ImageView doneImageView;
    public String selectedLanguage;
    public LottieAnimationView animationView;
    public RecyclerView languageRecyclerView;

    public static final int noneValue = 0;

    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_main);

        if (AdManager.adConfig != null && AdManager.adConfig.nativeAdMode == 1) {
            // In mode 1 the runnable (tag 10) runs on the main thread after 2000 ms. Any other
            // mode, or a missing config, shows the native ad with its fallback straight away.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 10), 2000);
        } else {
            AdManager.showNativeAdWithFallback(MainLanguageActivity.this, findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), "BIG");
        }
        // Forward the launching action and its extras to the home screen
        Intent intent = getIntent();
        Intent mainIntent = new Intent(this, HomeActivity.class);
        // With no intent or no action, HomeActivity is not started and only the picker is shown.
        if (intent != null && intent.getAction() != null) {
            String action;
            // A switch on a String compares with equals, so only these exact action strings are
            // copied. An unrecognised action still starts HomeActivity, but with no action set.
            switch (intent.getAction()) {
                case "addHome":
                    action = "addHome";
                    break;
                case "addDiary":
                    action = "addDiary";
                    break;
                case "addCamera":
                    action = "addCamera";
                    break;
                case "addRecord":
                    action = "addRecord";
                    break;
                case "addSetting":
                    action = "addSetting";
                    break;
                case "addEmoji":
                    action = "addEmoji";
                    String emojiImage = intent.getStringExtra("EmojiImage");
                    String emojiCategory = intent.getStringExtra("EmojiCategory");
                    // Falls back to 1 when the extra is missing.
                    int emojiIndex = intent.getIntExtra("EmojiIndex", 1);
                    mainIntent.putExtra("EmojiImage", emojiImage);
                    mainIntent.putExtra("EmojiCategory", emojiCategory);
                    mainIntent.putExtra("EmojiIndex", emojiIndex);
                    break;
                case "addDiaryCalender":
                    action = "addDiaryCalender";
                    // Falls back to -1 when the extra is missing, and that value is passed on
                    // unchanged.
                    long myDate = intent.getLongExtra("myDate", -1);
                    mainIntent.putExtra("myDate", myDate);
                    break;
                default:
                    action = null;
                    break;
            }
            if (action != null) {
                mainIntent.setAction(action);
            }
            // Started before this screen's views are bound. This activity is not finished here, so
            // it stays under HomeActivity in the back stack.
            startActivity(mainIntent);
        }

        doneImageView = findViewById(R.id.doneLanguageImageview);
        languageRecyclerView = findViewById(R.id.languageRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        animationView = findViewById(R.id.languageAnimationImageView);

        doneImageView.setOnClickListener(new m0_2(this, 11));

        // Insertion order is the order shown on screen, with English first.
        ArrayList<LanguageModel> languageModelList = new ArrayList<>();
        languageModelList.add(new LanguageModel("en", "English (USA)", R.drawable.ic_english));
        languageModelList.add(new LanguageModel("hi", "हिन्दी (Hindi)", R.drawable.ic_hindi));
        languageModelList.add(new LanguageModel("gu", "ગુજરાતી (Gujarati)", R.drawable.ic_gujarati));
        languageModelList.add(new LanguageModel("af", "Afrikaans (South Africa)", R.drawable.ic_afrikaans));
        languageModelList.add(new LanguageModel("bn", "Bangla (Bangladesh)", R.drawable.ic_bangla));
        languageModelList.add(new LanguageModel("nl", "Dutch (Netherlands)", R.drawable.ic_dutch));
        languageModelList.add(new LanguageModel("fr", "French (France)", R.drawable.ic_french));
        languageModelList.add(new LanguageModel("de", "German (Germany)", R.drawable.ic_german));
        languageModelList.add(new LanguageModel("it", "Italian (Italy)", R.drawable.ic_italian));
        languageModelList.add(new LanguageModel("ja", "Japanese (Japan)", R.drawable.ic_japanese));
        languageModelList.add(new LanguageModel("ko", "Korean (South Korea)", R.drawable.ic_korean));
        languageModelList.add(new LanguageModel("ms", "Malay (Malaysia)", R.drawable.ic_malay));
        languageModelList.add(new LanguageModel("mr", "Marathi (India)", R.drawable.ic_marathi));
        languageModelList.add(new LanguageModel("pt", "Portuguese (Portugual)", R.drawable.ic_portuguese));
        languageModelList.add(new LanguageModel("ru", "Russian (Russia)", R.drawable.ic_russian));
        languageModelList.add(new LanguageModel("es", "Spanish (Spain)", R.drawable.ic_spanish));
        languageModelList.add(new LanguageModel("tl", "Tagalog (Philippines)", R.drawable.ic_tagalog));
        languageModelList.add(new LanguageModel("th", "Thai (Thailand)", R.drawable.ic_thai));
        languageModelList.add(new LanguageModel("tr", "Turkish (Cyprus)", R.drawable.ic_turkish));
        languageModelList.add(new LanguageModel("uk", "Ukrainian (Ukraine)", R.drawable.ic_ukrainian));
        languageModelList.add(new LanguageModel("vi", "Vietnamese (Vietnam)", R.drawable.ic_vietnamese));
        languageModelList.add(new LanguageModel("ar", "Arabic (Saudi Arabia)", R.drawable.ic_arabic));
        // A vertical list that is not reversed.
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        MultiTypeListAdapter languageListAdapter = new MultiTypeListAdapter(MainLanguageActivity.this,
                languageModelList, selectedLanguage,
                new ItemSelectCallback(this, 22), 2);
        languageRecyclerView.setAdapter(languageListAdapter);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not finish this
        // activity.
        j_2.e(MainLanguageActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on each resume so that a setting changed on another screen takes effect on
        // return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
