package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.ads.AdManager;
import app.listeners.AdEventListener;
import app.util.AdUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * App helpers kept under this obfuscated name: the rewarded-ad gate before a premium action,
 * the network check, and two small Kotlin runtime helpers.
 */
public final class i_2 {

    private static final i_2 INSTANCE = new i_2();

    private i_2() {
    }

    /** The shared instance. */
    public static i_2 j() {
        return INSTANCE;
    }

    /**
     * Shows a rewarded ad and runs the task once the ad closes with the reward earned.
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
        AdManager.loadRewardedAd(activity, AdUtils.getGoogleRewardedAdId(activity, "g"));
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
}
