package com.facebook.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Activity.CropActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.LanguageActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;
import com.test.secretdairy.Activity.VideoActivity;

import app.data.AppPreferences;
import app.listeners2.AudioActivityTask;
import app.listeners2.ImageActivityTask;
import app.listeners2.VideoActivityTask;
import helpers.ActivityUtils;
import utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Click listener shared by the picker and language screens; code picks the action and the target
 * it is cast to:
 * 6 AudioActivity, 9 ImageActivity and 12 VideoActivity import the selection (the copy step of
 * their task runs on a new thread and then returns the selection);
 * 7 removes a template row (the target is the row view);
 * 8 CropActivity saves the crop and sends it to the editor as the page background;
 * 10 LanguageActivity and 11 MainLanguageActivity save the chosen language.
 */
public final class m0_2 implements View.OnClickListener {
    public final Object target;
    public final int code;

    public m0_2(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 6:
                new Thread(new AudioActivityTask((AudioActivity) target, 3)).start();
                return;
            case 7: {
                View row = (View) target;
                ViewGroup parent = (ViewGroup) row.getParent();
                if (parent != null) {
                    parent.removeView(row);
                }
                return;
            }
            case 8:
                saveCrop((CropActivity) target);
                return;
            case 9:
                new Thread(new ImageActivityTask((ImageActivity) target, 4)).start();
                return;
            case 10: {
                LanguageActivity activity = (LanguageActivity) target;
                saveLanguage(activity, activity.selectedLanguage);
                // Every open screen was built in the old language, so the app restarts at home.
                Intent home = new Intent(activity, HomeActivity.class);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(home);
                activity.finish();
                return;
            }
            case 11: {
                MainLanguageActivity activity = (MainLanguageActivity) target;
                saveLanguage(activity, activity.selectedLanguage);
                AppPreferences.setFirstTimeLanguage(activity, true);
                // The start route goes on: tips on the first start, then the (locked) home screen.
                ActivityUtils.openMainScreen(activity);
                return;
            }
            default:
                new Thread(new VideoActivityTask((VideoActivity) target, 3)).start();
        }
    }

    /** Stores the language under key_language and applies it; none picked keeps the stored one. */
    private static void saveLanguage(Context context, String language) {
        if (language == null) {
            language = AppPreferences.getLanguage(context);
        }
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putString("key_language", language).apply();
        AppUtils.applyLocale(context.getApplicationContext(), language);
        AppUtils.applyLocale(context, language);
    }

    /**
     * Writes the cropped picture to the media folder off the main thread, then hands its path to
     * the editor (ACTION_UPDATE_BG, which applies it and adds it to the recent backgrounds) and
     * closes the crop screen. Nothing is sent when there is no crop or the file cannot be written.
     */
    private static void saveCrop(CropActivity activity) {
        Bitmap bitmap = activity.cropImageView.getCroppedBitmap();
        if (bitmap == null) {
            return;
        }
        new Thread(() -> {
            File file = AppUtils.createMediaFile(activity, "BG", ".png");
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
            boolean done = saved;
            activity.runOnUiThread(() -> {
                if (done) {
                    Intent intent = new Intent("ACTION_DIARY_EDIT");
                    intent.putExtra("actionType", "ACTION_UPDATE_BG");
                    intent.putExtra("BG_URL", file.getAbsolutePath());
                    intent.putExtra("BG_TYPE", "Background");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
                activity.onBackPressed();
            });
        }).start();
    }
}
