/*
 * Lists a fixed set of app languages with done and back buttons and a large native ad, and may
 * first launch HomeActivity for the intent that opened it. When the launching intent has any
 * action, onCreate starts HomeActivity. It copies the action across only if it is one of seven
 * known values, and adds emoji or calendar extras for two of them. The language screen is still
 * built afterwards. The list goes to MultiTypeListAdapter with the stored language code as the
 * current choice, and selection and button taps are handled by listener objects that receive this
 * activity.
 */
package com.test.secretdairy.Activity;

import app.ui.MultiTypeListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Model.LanguageModel;

import app.ads.AdManager;

import app.config.AdConfig;

import app.data.AppPreferences;

import app.core.DispatchClickListener;

import app.callbacks.ItemSelectCallback;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity {
    /**
     * Starts as the stored language code read in onCreate; it is public, so the listeners holding
     * this activity can reach it.
     */
    public String selectedLanguage;
    public ImageView backImageView, doneImageView;
    public RecyclerView languageRecyclerView;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        AdConfig adConfig = AdManager.adConfig;
        // A null adConfig or a nativeAdMode other than 1 falls back; both branches request a "BIG"
        // ad in the same containers.
        if (adConfig != null && adConfig.nativeAdMode == 1) {
            AdManager.showNativeAd(this, "BIG", (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "BIG");
        }


        Intent intent = getIntent();
        // Built on every launch but started only when the incoming intent has a non-null action.
        Intent homing = new Intent(this, HomeActivity.class);
        if (intent != null && intent.getAction() != null) {
            // Each of the seven listed actions is copied as is. Any other action falls through to
            // homing.getAction(), which is null on this fresh Intent. So "addRecord" reaches
            // HomeActivity as "addRecord", while an unknown action still starts HomeActivity, but
            // with no action.
            homing.setAction(intent.getAction().equals("addHome") ? intent.getAction() :
                    intent.getAction().equals("addDiary") ? intent.getAction() :
                            intent.getAction().equals("addCamera") ? intent.getAction() :
                                    intent.getAction().equals("addRecord") ? intent.getAction() :
                                            intent.getAction().equals("addSetting") ? intent.getAction() :
                                                    intent.getAction().equals("addEmoji") ? intent.getAction() :
                                                            intent.getAction().equals("addDiaryCalender") ? intent.getAction() : homing.getAction());
            if (intent.getAction().equals("addEmoji")) {
                String emojiImagePath = intent.getStringExtra("EmojiImage");
                String emojiCategories = intent.getStringExtra("EmojiCategory");
                // A missing index defaults to 1, and missing image or category strings are
                // forwarded as null.
                int emojiPosition = intent.getIntExtra("EmojiIndex", 1);
                homing.putExtra("EmojiImage", emojiImagePath);
                homing.putExtra("EmojiCategory", emojiCategories);
                homing.putExtra("EmojiIndex", emojiPosition);
            } else if (intent.getAction().equals("addDiaryCalender")) {
                // -1 is the default when no date was sent, and it is forwarded unchanged, so
                // HomeActivity always receives a long under "myDate".
                long date = intent.getLongExtra("myDate", -1);
                homing.putExtra("myDate", date);
            }
            // Started before this screen's views are set up; this activity is not finished here
            // and goes on to build its own list.
            startActivity(homing);
        }


        backImageView = findViewById(R.id.backImageView);
        doneImageView = findViewById(R.id.doneLanguageImageview);
        languageRecyclerView = findViewById(R.id.languageRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        doneImageView.setOnClickListener(new m0_2(this, 10));
        backImageView.setOnClickListener(new DispatchClickListener(this, 12));

        // Display order is insertion order; each entry pairs a language code with its label and
        // flag drawable.
        ArrayList<LanguageModel> languageList = new ArrayList<>();
        languageList.add(new LanguageModel("en", "English (USA)", R.drawable.ic_english));
        languageList.add(new LanguageModel("hi", "हिन्दी (Hindi)", R.drawable.ic_hindi));
        languageList.add(new LanguageModel("gu", "ગુજરાતી (Gujarati)", R.drawable.ic_gujarati));
        languageList.add(new LanguageModel("af", "Afrikaans (South Africa)", R.drawable.ic_afrikaans));
        languageList.add(new LanguageModel("bn", "Bangla (Bangladesh)", R.drawable.ic_bangla));
        languageList.add(new LanguageModel("nl", "Dutch (Netherlands)", R.drawable.ic_dutch));
        languageList.add(new LanguageModel("fr", "French (France)", R.drawable.ic_french));
        languageList.add(new LanguageModel("de", "German (Germany)", R.drawable.ic_german));
        languageList.add(new LanguageModel("it", "Italian (Italy)", R.drawable.ic_italian));
        languageList.add(new LanguageModel("ja", "Japanese (Japan)", R.drawable.ic_japanese));
        languageList.add(new LanguageModel("ko", "Korean (South Korea)", R.drawable.ic_korean));
        languageList.add(new LanguageModel("ms", "Malay (Malaysia)", R.drawable.ic_malay));
        languageList.add(new LanguageModel("mr", "Marathi (India)", R.drawable.ic_marathi));
        languageList.add(new LanguageModel("pt", "Portuguese (Portugual)", R.drawable.ic_portuguese));
        languageList.add(new LanguageModel("ru", "Russian (Russia)", R.drawable.ic_russian));
        languageList.add(new LanguageModel("es", "Spanish (Spain)", R.drawable.ic_spanish));
        languageList.add(new LanguageModel("tl", "Tagalog (Philippines)", R.drawable.ic_tagalog));
        languageList.add(new LanguageModel("th", "Thai (Thailand)", R.drawable.ic_thai));
        languageList.add(new LanguageModel("tr", "Turkish (Cyprus)", R.drawable.ic_turkish));
        languageList.add(new LanguageModel("uk", "Ukrainian (Ukraine)", R.drawable.ic_ukrainian));
        languageList.add(new LanguageModel("vi", "Vietnamese (Vietnam)", R.drawable.ic_vietnamese));
        languageList.add(new LanguageModel("ar", "Arabic (Saudi Arabia)", R.drawable.ic_arabic));

        // Set RecyclerView
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Read once into selectedLanguage and again for the adapter; both calls read the same
        // stored preference, so the adapter starts from the saved language.
        selectedLanguage = AppPreferences.getLanguage(LanguageActivity.this);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(LanguageActivity.this, languageList, AppPreferences.getLanguage(LanguageActivity.this), new ItemSelectCallback(this, 21), 1);
        languageRecyclerView.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        // Back goes through this static call rather than super.onBackPressed, the same as in the
        // two image screens.
        j_2.e(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecked on each resume so a changed eye-protection setting takes effect on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
