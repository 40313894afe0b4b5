/*
 * Holds a target object and a type code. run() casts the target to the class that code expects and
 * performs one deferred step on it: resetting a pattern lock view, paging tips, storing a decoded
 * value and starting an API call, rebuilding quote pages, switching editor toolbars, handling an
 * entered pattern, ticking a recording timer, showing an app-open ad, clicking a field's end icon,
 * or finishing a bottom sheet settle. The type fixes the target's class, so a mismatched pair
 * fails with a ClassCastException. Type 4 reposts itself every second.
 */
package app.bottomsheet;

import ads2.AdCallback;
import ads2.AppOpenAdManager;

import ads.api.ApiCallTask;

import api.ApiUrlBuilder;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.listeners2.DiaryEditClickListener;
import app.listeners2.PatternLockListener;
import app.ui.QuoteListAdapter;
import app.util.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.k0_2;

import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Activity.LockActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.QuoteActivity;
import com.test.secretdairy.Activity.QuoteFavoriteActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;
import com.test.secretdairy.Activity.SplashActivity;
import com.test.secretdairy.Activity.TipsActivity;
import com.test.secretdairy.Model.Quotes;
import com.test.secretdairy.MyApplication;
import com.test.secretdairy.Pattern.PatternLockView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;


import patternlock.PatternNodeView;

import settling.SettleTracker;

import utils.AppUtils;

// Runs one of several deferred actions, selected by type.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    /**
     * Types 0 to 12 select a case; any other value, including a negative one, runs the pattern
     * reset in default.
     */
    public final int type;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // A pending clearRunnable is removed first, so a delayed clear cannot fire again after
            // this reset. The reset then empties the selection, sets each child node to state 0,
            // reapplies the path paint and re-enables touch.
            default: {
                PatternLockView view = (PatternLockView) target;
                DispatchRunnable clearRunnable = view.clearRunnable;
                if (clearRunnable != null) {
                    view.removeCallbacks(clearRunnable);
                }
                view.selectedNodes.clear();
                view.currentNode = null;
                for (int i = 0; i < view.getChildCount(); i++) {
                    ((PatternNodeView) view.getChildAt(i)).setState(0);
                }
                view.pathPaint.setStyle(Paint.Style.STROKE);
                view.pathPaint.setStrokeWidth(view.pathWidth);
                view.pathPaint.setColor(view.pathColor);
                view.pathPaint.setAntiAlias(true);
                view.invalidate();
                view.setTouchEnabled(true);
                return;
            }
            case 12: {
                SystemClock.uptimeMillis();
                com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(target);
                throw null;
            }
            case 11: {
                ((TipsActivity) target).viewPager.setOffscreenPageLimit(3);
                return;
            }
            case 10: {
                ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder(18);
                SplashActivity activity = (SplashActivity) target;
                activity.getApplicationContext();
                Context applicationContext = activity.getApplicationContext();
                String encoded = activity.baseURL();
                // A null or empty value skips the decoding and storing, but the API call below
                // still starts.
                if (encoded != null && encoded.length() > 0) {
                    // keep every second character, then Base64-decode the result
                    StringBuilder builder = new StringBuilder();
                    // Only odd indexes are kept, so "a1b2" becomes "12".
                    for (int i = 0; i < encoded.length(); i++) {
                        if (i % 2 != 0) {
                            builder.append(encoded.charAt(i));
                        }
                    }
                    if (builder.toString() != null && builder.toString().length() > 0) {
                        // Flag 0 is Base64.DEFAULT, and input that is not valid Base64 makes
                        // decode throw IllegalArgumentException.
                        byte[] bytes = Base64.decode(builder.toString(), 0);
                        String decoded;
                        try {
                            decoded = new String(bytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            decoded = "";
                        }
                        String prefKey = (String) apiUrlBuilder.prefKey;
                        // commit() writes synchronously on this thread, under the builder's
                        // prefKey in the "my_pref_av" preferences.
                        applicationContext.getSharedPreferences("my_pref_av", 0).edit().putString(prefKey, decoded).commit();
                    }
                }
                // The listener wraps this runnable, and the task receives the builder, the
                // activity and that same listener.
                apiUrlBuilder.listener = new PatternLockListener(this);
                new ApiCallTask(apiUrlBuilder, activity, (PatternLockListener) apiUrlBuilder.listener).execute(new String[0]);
                return;
            }
            case 9: {
                QuoteFavoriteActivity activity = (QuoteFavoriteActivity) target;
                QuoteListAdapter adapter = activity.adapter;
                // Runs only when there is a nonempty adapter and the pager's current page is
                // within its range.
                if (adapter != null && adapter.getItemCount() > 0) {
                    int currentItem = activity.viewPager.getCurrentItem();
                    if (currentItem >= 0 && currentItem < activity.adapter.getItemCount()) {
                        int quoteId = activity.adapter.getQuoteAt(currentItem).getQuoteId();
                        boolean adsEnabled = AdManager.isInitialized;
                        ArrayList favorites = activity.favorites;
                        ArrayList list;
                        if (adsEnabled) {
                            // Both branches differ only in the flag, which is
                            // AdManager.isInitialized.
                            list = activity.insertAds(favorites, true);
                        } else {
                            list = activity.insertAds(favorites, false);
                        }
                        QuoteListAdapter currentAdapter = activity.adapter;
                        currentAdapter.items = list;
                        currentAdapter.notifyDataSetChanged();
                        // The quote shown before the rebuild is found again by id, so inserted
                        // entries do not move the user: a quote that shifts from page 2 to page 3
                        // keeps being shown. If the id is absent, page 0 is used.
                        int position = 0;
                        while (true) {
                            if (position >= list.size()) {
                                position = 0;
                                break;
                            }
                            if (((Quotes) list.get(position)).getQuoteId() == quoteId) {
                                break;
                            }
                            position++;
                        }
                        activity.viewPager.setCurrentItem(position, false);
                        activity.updateFavoriteIcon((Quotes) list.get(position));
                        return;
                    }
                }
                return;
            }
            case 8: {
                // The same rebuild as type 9, but without the adapter and range checks, so it
                // relies on a valid current page.
                QuoteActivity activity = (QuoteActivity) target;
                int currentItem = activity.viewPager.getCurrentItem();
                int quoteId = activity.adapter.getQuoteAt(currentItem).getQuoteId();
                ArrayList list;
                if (AdManager.isInitialized) {
                    list = activity.insertAds(activity.quotes, true);
                } else {
                    list = activity.insertAds(activity.quotes, false);
                }
                QuoteListAdapter adapter = activity.adapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                int position = 0;
                while (true) {
                    if (position >= list.size()) {
                        position = 0;
                        break;
                    }
                    if (((Quotes) list.get(position)).getQuoteId() == quoteId) {
                        break;
                    }
                    position++;
                }
                activity.viewPager.setCurrentItem(position, false);
                QuoteActivity.updateFavoriteIcon(activity, (Quotes) list.get(position));
                return;
            }
            case 7: {
                DiaryEditClickListener listener = (DiaryEditClickListener) target;
                // 0 and 8 are View.VISIBLE and View.GONE. Focus in the title shows only the
                // primary toolbar, focus in the subtitle shows only the secondary one, and any
                // other focus shows only the tertiary one.
                listener.activity.toolbarContainer.setVisibility(0);
                MyDiaryEditActivity activity = listener.activity;
                if (activity.getCurrentFocus() == activity.titleEditText) {
                    activity.primaryToolbar.setVisibility(0);
                    activity.secondaryToolbar.setVisibility(8);
                } else {
                    if (activity.getCurrentFocus() != activity.subTitleEditText) {
                        activity.primaryToolbar.setVisibility(8);
                        activity.secondaryToolbar.setVisibility(8);
                        activity.tertiaryToolbar.setVisibility(0);
                        return;
                    }
                    activity.primaryToolbar.setVisibility(8);
                    activity.secondaryToolbar.setVisibility(0);
                }
                activity.tertiaryToolbar.setVisibility(8);
                return;
            }
            case 6: {
                ((DiaryEditClickListener) target).activity.emojiLinearLayout.setVisibility(0);
                return;
            }
            case 5: {
                PatternLockListener listener = (PatternLockListener) target;
                String forgotPattern = ((LockActivity) listener.target).forgotPattern;
                Object lockTarget = listener.target;
                Intent intent;
                if (forgotPattern != null && !forgotPattern.isEmpty()) {
                    // Only a forgotPattern equal to "ForgotPattern", ignoring case, saves the
                    // entered pattern at once. It keeps the question (index 1), the answer (index
                    // 2) and the flag from index 4, which is true only for "true" in any case,
                    // then goes back. Every other value builds the same SetQuestionActivity
                    // intent.
                    if (((LockActivity) lockTarget).forgotPattern.equalsIgnoreCase("ForgotPattern")) {
                        String[] settings = AppPreferences.getLockSettings((LockActivity) lockTarget);
                        String question = settings[1];
                        String answer = settings[2];
                        boolean enabled = Boolean.parseBoolean(settings[4]);
                        LockActivity activity = (LockActivity) lockTarget;
                        AppPreferences.saveLockSettings(activity, "Pattern", question, answer, activity.enteredPin.toString(), enabled);
                        ((LockActivity) lockTarget).onBackPressed();
                        return;
                    }
                    intent = new Intent((LockActivity) lockTarget, SetQuestionActivity.class);
                } else {
                    intent = new Intent((LockActivity) lockTarget, SetQuestionActivity.class);
                }
                // The entered pattern and its type travel as extras, and the intent is handed to
                // AdManager.showInterstitialAd with the activity.
                intent.putExtra("lock", ((LockActivity) lockTarget).enteredPin.toString());
                intent.putExtra("lockType", "Pattern");
                intent.putExtra("FINISH_MY_ACTIVITY", true);
                AdManager.showInterstitialAd((LockActivity) lockTarget, intent);
                return;
            }
            case 4: {
                long currentTimeMillis = System.currentTimeMillis();
                AudioActivity activity = (AudioActivity) target;
                long sinceStart = currentTimeMillis - activity.recordStartTime;
                // The total is the stored elapsedTime plus the time since recordStartTime: 5000 ms
                // stored with a start 2500 ms ago shows 7500 ms.
                long elapsed = activity.elapsedTime + sinceStart;
                activity.timerText.setText(AppUtils.formatDuration(elapsed));
                // Reposts this same runnable, so the timer keeps ticking until it is removed from
                // timerHandler.
                activity.timerHandler.postDelayed(this, 1000L);
                return;
            }
            case 3: {
                AppOpenAdManager manager = (AppOpenAdManager) target;
                // Subscribed users get no app-open ad and no log.
                if (!AdUtils.isSubscribed(manager.application)) {
                    String message;
                    // Needs both an ad config and a started lifecycle; otherwise only the
                    // lifecycle state is logged.
                    if (AdManager.adConfig != null && AdManager.isLifecycleStarted()) {
                        Activity currentActivity = manager.currentActivity;
                        // Returns silently when there is no current activity or class name, or
                        // when the splash screen is in front.
                        if (currentActivity == null || currentActivity.getComponentName() == null
                                || manager.currentActivity.getComponentName().getClassName() == null
                                || manager.currentActivity.getComponentName().getClassName().equals(SplashActivity.class.getName())) {
                            return;
                        }
                        if (!AppOpenAdManager.isShowing && !AppOpenAdManager.shownOnce) {
                            Activity activity = manager.currentActivity;
                            // While an ad activity is in front, or an ad is showing or was shown
                            // once, only the "already showing" message is logged.
                            if (!(activity instanceof AdActivity) && !(activity instanceof AudienceNetworkActivity)) {
                                f6.b_2 appOpenAd = AppOpenAdManager.appOpenAd;
                                // With no loaded ad, a load starts (retriedOnce reset) unless one
                                // is already loading, and nothing is shown on this call.
                                if (appOpenAd == null) {
                                    if (!AdManager.adConfig.isAppOpenLoading) {
                                        Log.e("GoogleAppOpenAdManager", "9 showAdIfAppOpenAdAvailable:");
                                        AdManager.adConfig.retriedOnce = false;
                                        String adId = AdUtils.getNextAppOpenAdId(MyApplication.instance);
                                        manager.loadAd(AdUtils.getGoogleAppOpenAdId(MyApplication.instance, adId), adId);
                                    }
                                    return;
                                }
                                // isShowing is set before show(), so a call that comes in
                                // meanwhile takes the "already showing" path.
                                AppOpenAdManager.isShowing = true;
                                appOpenAd.setFullScreenContentCallback(new AdCallback(manager, 0));
                                AppOpenAdManager.isShowing = true;
                                AppOpenAdManager.appOpenAd.show(manager.currentActivity);
                                return;
                            }
                        }
                        message = "8 showAdIfAppOpenAdAvailable: App open ad is already showing.";
                    } else {
                        message = "showAdIfAppOpenAdAvailable Lifecycle State : " + k0_2.C.f.c;
                    }
                    Log.e("GoogleAppOpenAdManager", message);
                }
                return;
            }
            case 2: {
                Iterator iterator = ((FirebaseAuth) target).d.iterator();
                if (iterator.hasNext()) {
                    com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(iterator.next());
                    throw null;
                }
                return;
            }
            case 1: {
                View endIconView = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                // Skips the drawable state animation that the click would otherwise start on the
                // icon.
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 0:
        }
        SettleTracker tracker = (SettleTracker) target;
        // Type 0 falls through to here. pending is cleared before either exit below.
        tracker.pending = false;
        ViewDragHelper dragHelper = tracker.dragHelper;
        // While the drag helper is still animating, settle is called again with the same target
        // instead of applying it.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            tracker.settle(tracker.targetState);
            return;
        }
        BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
        // The target is applied only if the state is still 2 (settling); a state changed meanwhile is left
        // as it is.
        if (behavior.getState() == 2) {
            behavior.setState(tracker.targetState);
        }
    }
}
