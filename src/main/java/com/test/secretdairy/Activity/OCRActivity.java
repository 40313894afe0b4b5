/*
 * Reads an image URI string from the launching intent, loads it as a bitmap, and runs text
 * recognition on it. runTextRecognition builds a detector from the RecognizerFactory in the
 * ComponentRegistry, records the bitmap's size, and then either submits the bitmap to the
 * detector's task queue or creates an already-failed task. The resulting Task goes to an
 * ActivityDelegate on success and a MultiCallback on failure, each holding this activity, so the
 * outcome is handled outside this class.
 */
package com.test.secretdairy.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cc.DetectorException;

import com.facebook.appevents.j_2;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import fc.ComponentRegistry;
import fc.ExecutorSelector;

import bitmap.BitmapInfo;

import diary.ActivityDelegate;

import ic.TextDetector;

import java.io.IOException;
import java.util.concurrent.Executor;

import lc.RecognizerEngine;
import lc.RecognizerFactory;
import lc.TextDetectorImpl;

import mc.RecognizerOptions;

import o6.TaskCallable;

import xb.ZipSource;

import app.listeners.MultiCallback;

import app.listeners2.OcrClickListener;

import app.data.AppPreferences;

import utils.AppUtils;

public class OCRActivity extends BaseActivity {
    public TextView ocrText, shareText, copyText;
    public RelativeLayout importToNoteLayout, protectionLayout;
    public ImageView backImage;
    public String imageUri;
    public CardView textDataCard;

    public ProgressBar progressBar;

    public boolean isProcessing = false;
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);

        ocrText = findViewById(R.id.ocrTextView);
        shareText = findViewById(R.id.shareTextView);
        copyText = findViewById(R.id.copyTextView);
        progressBar = findViewById(R.id.myProgressBar);
        textDataCard = findViewById(R.id.textDataCardView);

        importToNoteLayout = findViewById(R.id.importToNoteRelativeLayout);

        backImage = findViewById(R.id.backImage);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        importToNoteLayout.setOnClickListener(new OcrClickListener(this, 0));

        backImage.setOnClickListener(new OcrClickListener(this, 1));

        String imageUriString = getIntent().getStringExtra("OCR_IMAGE_URI");

        // Without the extra nothing runs. An IOException while loading is printed and shown to
        // the user as a toast.
        if (imageUriString != null) {
            // This local Uri shadows the imageUri field, which is not assigned here.
            Uri imageUri = Uri.parse(imageUriString);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                runTextRecognition(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast(this, getString(R.string.file_not_found));
            }
        }
    }
    /**
     * Recognition runs asynchronously on the detector's executor; this method returns right after
     * attaching the listeners.
     */
    public void runTextRecognition(Bitmap bitmap) {

        // 1- defining the detector by providing an option
        Executor executor = (Executor) new ZipSource(28).value;
        RecognizerOptions options = new RecognizerOptions(executor);
        RecognizerFactory factory = (RecognizerFactory) ComponentRegistry.getInstance().get(RecognizerFactory.class);
        // The engine is looked up in the factory's cache keyed by the options, so equal options
        // yield the same engine.
        RecognizerEngine engine = factory.recognizerCache.get(options);
        Executor taskExecutor = options.executor;
        ExecutorSelector executorSelector = factory.executorSelector;
        // When the options carry no executor, the factory's executor selector supplies one.
        if (taskExecutor == null) {
            taskExecutor = executorSelector.provider.get();
        }
        zzuc logger = zzun.zzb(options.getLoggerName());
        TextDetector detector = new TextDetectorImpl(engine, taskExecutor, logger, options);

        // 2- wrap the bitmap and log its details
        long elapsedRealtime = SystemClock.elapsedRealtime();
        BitmapInfo bitmapInfo = new BitmapInfo(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        // The call receives the elapsed-realtime timestamp together with the bitmap's height,
        // width and allocation byte count.
        zzmu.zza(zzms.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0);

        //3- run the process of getting text off of the bitMap
        Task result;
        // Locking on the detector makes the closed check and the submission one step, so work is
        // not queued on a detector that is closed in between.
        synchronized (detector) {
            if (detector.closed.get()) {
                result = Tasks.forException(new DetectorException("This detector is already closed!", 14));
            } else if (bitmapInfo.width >= 32 && bitmapInfo.height >= 32) {
                result = detector.taskQueue.submit(detector.executor, new TaskCallable(6, detector, bitmapInfo),
                        detector.cancellationSource.getToken());
            } else {
                result = Tasks.forException(new DetectorException("InputImage width and height should be at least 32!", 3));
            }
        }
        // A failed task from either rejection branch also reaches the failure listener, so every
        // case ends in one of the two callbacks.
        result.addOnSuccessListener(new ActivityDelegate(this)).addOnFailureListener(new MultiCallback(this));

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run from this
        // override.
        j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a change to eye-protection mode made elsewhere shows on
        // return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);

        }

    }
}
