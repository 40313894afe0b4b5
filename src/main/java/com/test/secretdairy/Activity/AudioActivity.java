/*
 * Screen for audio clips: a list, an import button and a record button, with a timer that counts
 * recording time. onCreate wires the click handlers, starts one task on the UI thread and one on a
 * new background thread, and registers a local receiver for "ACTION_DIARY_EDIT" that onDestroy
 * unregisters. stopRecording ends a recording: it adds the last running stretch to the elapsed
 * time, releases the recorder and stops the timer.
 */
package com.test.secretdairy.Activity;

import app.bottomsheet.DispatchRunnable;
import app.core.ActionReceiver;
import app.data.AppPreferences;
import app.listeners2.AudioActivityTask;
import app.listeners2.AudioRecordClickListener;
import app.ui.MediaListAdapter;

import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.facebook.internal.m0_2;

import java.io.File;
import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AudioActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public final ArrayList audioList = new ArrayList();
    public ImageView backImage;
    public MediaListAdapter audioAdapter;
    public ArrayList audioFiles = new ArrayList();
    public RecyclerView audioRecyclerView;
    public LinearLayout recordLayout;
    public RelativeLayout emptyLayout;
    public ImageView importButton;
    public final ArrayList selectedAudios = new ArrayList();
    public MediaRecorder recorder;
    public boolean isRecording = false;
    public boolean isPaused = false;
    /**
     * Start of the current running stretch in milliseconds; elapsedTime holds the total of the
     * stretches already finished.
     */
    public long recordStartTime;
    public long elapsedTime = 0;
    public String recordFileName;
    public File recordFile;
    public Handler timerHandler;
    public DispatchRunnable timerRunnable;
    public TextView timerText;
    public RelativeLayout protectionLayout;
    public ProgressBar audioProgressBar;
    /**
     * Created with the activity so that the same instance is registered in onCreate and
     * unregistered in onDestroy; a different instance would not be unregistered.
     */
    public final ActionReceiver editReceiver = new ActionReceiver(this, 7);

    /**
     * Needs a live recorder, because recorder is used without a null check. When not paused, the
     * open stretch is added: a stretch started at 10000 and stopped at 13500 adds 3500 ms, and
     * when paused no time is added here. The recorder is nulled after release so it is not reused,
     * and the pending timer callback is removed so the timer stops updating.
     */
    public static void stopRecording(AudioActivity audioActivity) {
        long currentTimeMillis;
        if (!audioActivity.isPaused) {
            currentTimeMillis = System.currentTimeMillis() - audioActivity.recordStartTime;
            audioActivity.elapsedTime += currentTimeMillis;
        }
        audioActivity.recorder.stop();
        audioActivity.recorder.release();
        audioActivity.recorder = null;
        audioActivity.timerHandler.removeCallbacks(audioActivity.timerRunnable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.layout.activity_audio);
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so timer callbacks run on the UI thread.
        this.timerHandler = new Handler();
        this.backImage = (ImageView) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.backImageView);
        this.audioRecyclerView = (RecyclerView) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.audioRecyclerView);
        this.recordLayout = (LinearLayout) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.recordLinearLayout);
        this.emptyLayout = (RelativeLayout) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.emptyRelativeLayout);
        this.importButton = (ImageView) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.importImageView);
        this.protectionLayout = (RelativeLayout) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.protectionRelativeLayout);
        this.audioProgressBar = (ProgressBar) findViewById(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.id.audioProgressBar);
        this.importButton.setOnClickListener(new m0_2(this, 6));
        this.recordLayout.setOnClickListener(new AudioRecordClickListener(this, 0));
        this.backImage.setOnClickListener(new AudioRecordClickListener(this, 1));
        // Because onCreate runs on the UI thread, runOnUiThread runs task 0 at once; task 1 runs
        // on a separate thread.
        runOnUiThread(new AudioActivityTask(this, 0));
        new Thread(new AudioActivityTask(this, 1)).start();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.editReceiver, new IntentFilter("ACTION_DIARY_EDIT"));
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the eye-protection tint when it is enabled, or colour 0 (transparent) when it is
        // not, checked again on each resume.
        this.protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R.color.colorEyesProtectaion) : 0);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.editReceiver);
        super.onDestroy();
    }
}
