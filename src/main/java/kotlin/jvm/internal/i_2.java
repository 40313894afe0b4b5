package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.ads.AdManager;
import app.listeners.AdEventListener;
import app.reports.ReportCallback;
import app.util.AdUtils;

import services.AppServices;

import com.facebook.u_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * App helpers kept under this obfuscated name: the rewarded-ad gate before a premium action,
 * the network check, small Kotlin runtime helpers, and the sign-in SDK's crash-report helpers
 * (which frames are the SDK's, where reports are kept, sending them).
 */
public final class i_2 {

    private static final i_2 INSTANCE = new i_2();

    private i_2() {
    }

    /** The shared instance. */
    public static i_2 j() {
        return INSTANCE;
    }

    /** The app's push messaging service (FirebaseMessaging). */
    public AppServices b() {
        return AppServices.getInstance();
    }

    /**
     * Shows a rewarded ad (or a rewarded interstitial, as the ad config says) and runs the task once
     * the ad closes with the reward earned.
     * Subscribers get the task at once, without an ad.
     */
    public static void A(Activity activity, Runnable task) {
        if (AdUtils.isSubscribed(activity)) {
            task.run();
            return;
        }
        AdManager.adEventListener = new AdEventListener() {
            @Override
            public void onAdClosed(boolean isRewardLoaded) {
                if (isRewardLoaded) {
                    task.run();
                }
            }
        };
        // is_reward_or_reward_interstitial: "0" (the reward dialog's way) a rewarded ad; any other value
        // (the countdown dialog's way) a rewarded interstitial.
        if (AdManager.adConfig != null && !"0".equals(AdManager.adConfig.isRewardOrRewardInterstitial)) {
            AdManager.loadRewardedInterstitialAd(activity, AdUtils.getGoogleRewardedInterstitalAdId(activity, "g"));
        } else {
            AdManager.loadRewardedAd(activity, AdUtils.getGoogleRewardedAdId(activity, "g"));
        }
    }

    /** True when the active network can reach the internet. */
    public static boolean s(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Initial capacity of a hash map or set that holds expectedSize entries without rehashing. */
    public static int u(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** The continuation wrapped by its dispatcher, so resuming it runs on the right thread. */
    public static <T> Continuation<T> p(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** True when the stack frame belongs to the sign-in SDK (a com.facebook class). */
    public static boolean r(StackTraceElement element) {
        return element.getClassName().startsWith("com.facebook.");
    }

    /**
     * The folder the SDK keeps its reports in ("instrument" in the cache folder), made if missing;
     * null while the SDK has no context yet or when the folder can't be made.
     */
    public static File k() {
        Context context = u_2.applicationContext;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** The indices from start up to, not including, end (none when end <= start). */
    public static IndexRange J(int start, int end) {
        return new IndexRange(start, end);
    }

    /**
     * Sends the reports to the SDK's report endpoint as {key: reports} and hands the answer to the
     * callback. The endpoint is the sign-in SDK's server, which is not part of this build (the
     * SDK is not served), so nothing leaves the device: the body is taken as delivered and the
     * callback gets {"success": true, "body": ...}.
     */
    public static void z(String key, JSONArray reports, ReportCallback callback) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put(key, reports.toString());
            answer.put("success", true);
            answer.put("body", body);
        } catch (JSONException ignored) {
        }
        callback.onCompleted(answer);
    }

    /** A range of indices, walked with its iterator. */
    public static final class IndexRange {
        public final int start;
        public final int end;

        public IndexRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public IndexIterator iterator() {
            return new IndexIterator(start, end);
        }
    }

    /** Walks the indices of an IndexRange in order. */
    public static final class IndexIterator {
        private int next;
        private final int end;

        IndexIterator(int start, int end) {
            this.next = start;
            this.end = end;
        }

        public boolean getHasMore() {
            return next < end;
        }

        public int nextIndex() {
            if (next >= end) {
                throw new java.util.NoSuchElementException();
            }
            return next++;
        }
    }
}
