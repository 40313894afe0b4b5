/*
 * Picks ad unit ids and decides how often ads load, drawing on the remote AdManager.adConfig,
 * local string resources and counters kept through PermissionPrefs. The sequence getters rotate
 * through comma lists, and the priority and request gates count calls. The Google id getters
 * choose an id from the ad type token and record that type through saveAdType, while the Facebook
 * and rewarded getters pick at random among "@"-separated ids. The same object also holds general
 * helpers: compact hash-table primitives that share one table and entry layout (createTable,
 * tableGet, tableSet, smear, removeEntry, newCapacity), coroutine flow and channel helpers, set
 * builders, subscription preferences and component factories. Counters live in preferences and the
 * mutable fields are process-wide, so every caller advances the same state.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup
import app.ads.AdManager
import app.login.LoginHelper
import cache.ValueCache
import channels.BufferChannel
import channels.ChannelDefaults
import channels.OverflowChannel
import channels.OverflowPolicy
import com.facebook.m0_2
import com.facebook.u_2
import com.facebook.x
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaw
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.e0_2
import com.google.common.collect.h0_2
import com.google.common.collect.t0_2
import helpers.ActivityUtils as NotePreviewViewHolder
import permission.PermissionPrefs
import permission.PermissionUtils
import comparisons.SharedComparisons
import components.ComponentDependency
import components.InstanceFactory
import components.ServiceComponent
import utils.AppUtils
import coroutines.CoroutineJob
import coroutines.ExceptionHandler
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import executor.TaskExecutor
import extractors.VersionExtractor
import flow.BackgroundGridAdapter
import flow.CatchingSink
import flow.DistinctFlow
import flow.FirstValueSink
import flow.FlowSink
import flow.FlowSource
import flowstop.AbortFlowException
import handlers.ContextExceptionHandler
import handling.HandlerKeys
import jobs.JobKeys
import layout.LayoutSuppressor
import mathutil.Arithmetic
import matrix.ByteGrid
import objects.ObjectUtils
import selectors.SharedSelectors
import settings.AdDefaults
import support.FieldSetter
import support.StringHelpers
import versions.ContextVersionFactory
import versions.LibraryVersion
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.Random
import java.util.SortedSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * A single process-wide instance, so the mutable fields below are shared by every caller, and the
 * preference-backed counters used by the ad methods are shared across every Activity or Context
 * that is passed in.
 */
object AdUtils {

    @JvmField
    var initialized = false

    /**
     * Starts true. It is cleared for the rest of the process the first time suppressLayout hits
     * NoSuchMethodError below API 29, and after that suppressLayout stops trying.
     */
    @JvmField
    var layoutSuppressSupported = true

    @JvmField
    val pathCache: LoginHelper = LoginHelper(10)

    @JvmField
    val valueCache: ValueCache<String> = ValueCache(10)


    /**
     * Retrieves the next banner ad Id from the comma-separated banner sequence
     *
     * @return Next banner ad Id of the sequence
     */
    @JvmStatic
    fun getNextBannerAdId(activity: Activity): String {
        // Stays empty when the configured sequence is empty, so callers get "" rather than an id.
        var backBannerAdId = ""
        // The whole sequence is lowercased with the default locale before splitting, so ids come
        // back in lowercase.
        val lowerCase = AdManager.adConfig.bannerAdSequence.lowercase(Locale.getDefault())
        if (lowerCase != null && lowerCase != "") {
            // dropLastWhile removes only trailing empty pieces: "a,b," yields [a, b], while "a,,b"
            // keeps the empty middle entry, which can then be returned as "".
            val split = lowerCase.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            if (split.isNotEmpty()) {
                // The stored value is the index of the entry to return on this call. It lives in
                // preferences, so the rotation continues across screens and launches.
                val iPosition = PermissionPrefs.getInt(
                    activity,
                    "GoogleBannerAdPosition"
                )
                // Example with "a,b,c": stored 0 returns a and stores 1, and stored 2 returns c
                // and stores 3. On the next call 3 is out of range, so the else branch returns a
                // and stores 1, and the rotation continues with b.
                if (iPosition < split.size) {
                    backBannerAdId = split[iPosition]
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage", "getNextBannerAdSequence Load: $backBannerAdId"
                    )
                    PermissionPrefs.putInt(activity, "GoogleBannerAdPosition", iPosition + 1)
                } else {
                    // Wrap-around returns the first entry and stores 1, so the next call resumes
                    // at the second entry instead of repeating the first. This branch also handles
                    // an index left over from a longer sequence.
                    backBannerAdId = split[0]
                    PermissionPrefs.putInt(activity, "GoogleBannerAdPosition", 1)
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage", "getNextBannerAdSequence Load: $backBannerAdId"
                    )
                }
            }
        }

        return backBannerAdId
    }

    /**
     * Retrieves the next Native ad Id from the comma-separated native sequence
     *
     * @return Next Native ad Id of the sequence
     */
    @JvmStatic
    fun getNextNativeAdId(activity: Activity): String {
        // Uses the same rotation as getNextBannerAdId, applied to the native sequence with its own
        // stored index, so the banner and native rotations advance independently.
        var nextAdId = ""
        val adIDs = AdManager.adConfig.nativeAdSequence.lowercase(Locale.getDefault())

        if (adIDs != null && adIDs != "") {
            val listIDs = adIDs.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            if (listIDs.isNotEmpty()) {
                val position = PermissionPrefs.getInt(activity, "NativeAdPosition")
                if (position < listIDs.size) {
                    nextAdId = listIDs[position]
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage", "getNextNativeAdSequence Load: $nextAdId"
                    )
                    PermissionPrefs.putInt(activity, "NativeAdPosition", position + 1)
                } else {
                    nextAdId = listIDs[0]
                    PermissionPrefs.putInt(activity, "NativeAdPosition", 1)
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage", "getNextNativeAdSequence Load: $nextAdId"
                    )
                }
            }
        }
        return nextAdId
    }

    /**
     * Advances the stored banner ad priority counter
     *
     * @return true when the counter reaches the configured banner priority
     */
    @JvmStatic
    fun shouldShowBannerAdPriority(activity: Activity): Boolean {
        // Counts calls and fires on every Nth one, where N is bannerAdPriority. With N = 3: stored
        // 0 becomes 1 (false), 1 becomes 2 (false), and 2 becomes 3 and matches, so the counter
        // resets to 0 and true is returned. A missing config or a priority of zero or less returns
        // false without touching the counter.
        if (AdManager.adConfig != null && AdManager.adConfig.bannerAdPriority > 0) {
            var position = PermissionPrefs.getInt(
                activity,
                "BannerAdPriority"
            )
            position += 1
            NotePreviewViewHolder.logDebug(
                "AdIDManage", "getPriorityForBannerAd: $position"
            )
            if (position == AdManager.adConfig.bannerAdPriority) {
                PermissionPrefs.putInt(activity, "BannerAdPriority", 0)
                return true
            } else if (position > AdManager.adConfig.bannerAdPriority) {
                PermissionPrefs.putInt(activity, "BannerAdPriority", 0)
                return false
            }
            // Below the threshold the incremented count is persisted, so the next call continues
            // from it.
            PermissionPrefs.putInt(activity, "BannerAdPriority", position)
            return false
        }
        return false
    }

    /**
     * Advances the stored native ad priority counter
     *
     * @return true when the counter reaches the configured native priority
     */
    @JvmStatic
    fun shouldShowNativeAdPriority(activity: Activity): Boolean {
        // Same counting rule as shouldShowBannerAdPriority, using nativeAdPriority and a separate
        // stored counter, so the native and banner gates advance independently.
        if (AdManager.adConfig != null && AdManager.adConfig.nativeAdPriority > 0) {
            var position = PermissionPrefs.getInt(
                activity,
                "NativeAdPriority"
            )

            position += 1
            NotePreviewViewHolder.logDebug(
                "AdIDManage", "getPriorityForNativeAd: $position"
            )
            if (position == AdManager.adConfig.nativeAdPriority) {
                PermissionPrefs.putInt(activity, "NativeAdPriority", 0)
                return true
            } else if (position > AdManager.adConfig.nativeAdPriority) {
                PermissionPrefs.putInt(activity, "NativeAdPriority", 0)
                return false
            }
            PermissionPrefs.putInt(activity, "NativeAdPriority", position)
            return false
        }
        return false
    }

    /**
     * Get a random Google ad ID
     *
     * @param _Ap_AdOnString
     * different ids string (separate with @)
     *
     * @return One of the ids, or the given string if it holds only one
     */
    @JvmStatic
    fun pickRandomGoogleId(_Ap_AdOnString: String?): String? {
        // A null input is returned as null.
        var _Admob_AdOnString = _Ap_AdOnString
        if (null != _Admob_AdOnString) {
            val rand = Random()
            // Counts the "@"-separated pieces after dropping trailing empty ones. With only one
            // piece the original string is returned untouched, so "a@" comes back as "a@", while
            // "a@b" yields "a" or "b".
            val lengthArray = _Admob_AdOnString.split("@".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().size
            if (lengthArray > 1) {
                val nameArray =
                    _Admob_AdOnString.split("@".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // Random.nextInt(size) picks each id with equal probability, and a new Random is
                // created on every call.
                _Admob_AdOnString = nameArray[rand.nextInt(nameArray.size)]
            }
        }
        return _Admob_AdOnString
    }

    /**
     * Get a random Facebook 'Interstitial ID'
     *
     * @param _Ap_AdOnString
     * interstitialID different ids string (separate with @)
     *
     * @return One of the ids, or the given string if it holds only one
     */
    @JvmStatic
    fun pickRandomFacebookInterstitialId(_Ap_AdOnString: String?): String? {
        // Same picking rule as pickRandomGoogleId: null passes through, a single id is returned as
        // given, and "@"-separated ids are chosen uniformly at random.
        var _fb_AdOnString = _Ap_AdOnString
        if (null != _fb_AdOnString) {
            val rand = Random()
            val lengthArray = _fb_AdOnString.split("@".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().size
            if (lengthArray > 1) {
                val nameArray =
                    _fb_AdOnString.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                _fb_AdOnString = nameArray[rand.nextInt(nameArray.size)]
            }
        }
        return _fb_AdOnString
    }


    /**
     * Get a random Facebook 'Native ID'
     *
     * @param _Ap_AdOnString
     * NativeID different ids string (separate with @)
     *
     * @return One of the ids, or the given string if it holds only one
     */
    @JvmStatic
    fun pickRandomFacebookNativeId(_Ap_AdOnString: String?): String? {
        // Same picking rule as pickRandomGoogleId, applied to the native id string.
        var _fb_AdOnString = _Ap_AdOnString
        if (null != _fb_AdOnString) {
            val rand = Random()
            val lengthArray = _fb_AdOnString.split("@".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().size
            if (lengthArray > 1) {
                val nameArray =
                    _fb_AdOnString.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                _fb_AdOnString = nameArray[rand.nextInt(nameArray.size)]
            }
        }
        return _fb_AdOnString
    }

    /**
     * Get a random Facebook native 'Banner ID'
     *
     * @param _Ap_AdOnString
     * BannerID different ids string (separate with @)
     *
     * @return One of the ids, or the given string if it holds only one
     */
    @JvmStatic
    fun pickRandomFacebookBannerId(_Ap_AdOnString: String?): String? {
        // Same picking rule as pickRandomGoogleId, applied to the banner id string.
        var _fb_AdOnString = _Ap_AdOnString
        if (null != _fb_AdOnString) {
            val rand = Random()
            val lengthArray = _fb_AdOnString.split("@".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray().size
            if (lengthArray > 1) {
                val nameArray =
                    _fb_AdOnString.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                _fb_AdOnString = nameArray[rand.nextInt(nameArray.size)]
            }
        }
        return _fb_AdOnString
    }


    /**
     * Retrieves the Facebook NativeAd Id
     */
    @JvmStatic
    fun getFacebookNativeAdId(activity: Activity, ad_Type: String): String? {
        // The condition below is true for every type except "fs", so only "fs" reads
        // facebookNativeIds from the server config. "f", "" and any other value use the local
        // string resource. The chosen string then goes through the random picker, so it may hold
        // several "@"-separated ids.
        var fbNativeIdPrefs: String?
        if (ad_Type == "f" || ad_Type != "fs") {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdIDForFacebookNative Local ID")
            fbNativeIdPrefs =
                activity.resources.getString(R.string.facebookNativeID)
        } else {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdIDForFacebookNative Server ID")
            fbNativeIdPrefs =
                AdManager.adConfig.facebookNativeIds
        }
        return pickRandomFacebookNativeId(fbNativeIdPrefs)
    }


    /**
     * Retrieves the Facebook NativeAd Banner Id
     */
    @JvmStatic
    fun getFacebookBannerNativeAdId(activity: Activity, ad_Type: String): String? {
        // Same source selection as getFacebookNativeAdId: only "fs" takes facebookNativeBannerIds
        // from the server config, and every other type reads the local facebookBannerNativeID
        // resource.
        var fbNativeBannerIdPrefs: String?
        if (ad_Type == "f" || ad_Type != "fs") {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdIDForFacebookNativeBanner Local ID")
            fbNativeBannerIdPrefs =
                activity.resources.getString(R.string.facebookBannerNativeID)
        } else {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdIDForFacebookNativeBanner Server ID")
            fbNativeBannerIdPrefs =
                AdManager.adConfig.facebookNativeBannerIds
        }
        return pickRandomFacebookBannerId(fbNativeBannerIdPrefs)
    }


    /**
     * Retrieves the Facebook Interstitial Id
     */
    @JvmStatic
    fun getFacebookInterstitialAdId(activity: Activity, ad_Type: String): String? {
        // Same source selection as getFacebookNativeAdId: only "fs" takes facebookInterstitialIds
        // from the server config, and every other type reads the local facebookInterstitialID
        // resource.
        var interstial_AdKeyPrefs: String?

        if (ad_Type == "f" || ad_Type != "fs") {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getFacebookInterstitialAdKeyID Local ID")
            interstial_AdKeyPrefs =
                activity.resources.getString(R.string.facebookInterstitialID)
        } else {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getFacebookInterstitialAdKeyID Server ID")
            interstial_AdKeyPrefs =
                AdManager.adConfig.facebookInterstitialIds
        }

        return pickRandomFacebookInterstitialId(interstial_AdKeyPrefs)
    }

    /**
     * Retrieves the AppOpen ad Id
     */
    @JvmStatic
    fun getGoogleAppOpenAdId(context: Context, ad_Type: String): String? {

        // The type selects both the source and the index. "g" reads the local resource, any other
        // type containing "g" (such as "gs", "g1" or "gs2") reads googleAppOpenIds from the server
        // config, and a type without "g" yields "".
        var interstial_AdKeyPrefs: String? = ""
        // contains("gs") already implies contains("g"), so this test passes exactly when the type
        // contains "g".
        if (ad_Type.contains("gs") || ad_Type.contains("g")) {
            if (ad_Type == "g") {
                interstial_AdKeyPrefs =
                    context.resources.getString(R.string.googleAppOpenID)
            } else {
                // A null config, a null list and an empty list all give "", which then falls
                // through to the empty branches below.
                if (AdManager.adConfig != null &&
                    AdManager.adConfig.googleAppOpenIds != null &&
                    AdManager.adConfig.googleAppOpenIds.isNotEmpty()
                ) {
                    interstial_AdKeyPrefs =
                        AdManager.adConfig.googleAppOpenIds
                } else {
                    interstial_AdKeyPrefs = ""
                }
            }

            if (interstial_AdKeyPrefs != null && interstial_AdKeyPrefs.isNotEmpty()) {
                // Splits on "@" and drops trailing empty pieces, so "A@B@" counts as two ids.
                val arr_interstitial_AdKeyPrefs =
                    interstial_AdKeyPrefs.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // With several ids, "g" and "gs" match at index 0 and take the first id, while
                // "gN" or "gsN" take the id at index N. Example: server ids "A@B@C" with type
                // "gs2" skip indices 0 and 1, return C, and record "gs2" through saveAdType.
                if (arr_interstitial_AdKeyPrefs.size > 1) {
                    // stays empty when no index matches the ad type
                    interstial_AdKeyPrefs = ""
                    // A type that only contains "g", such as "xg", or whose number is past the
                    // list, such as "g5" with three ids, never matches any index.
                    for (index in arr_interstitial_AdKeyPrefs.indices) {
                        if (ad_Type == "g" || ad_Type == "g$index") {
                            if (ad_Type == "g") {
                                // The type is recorded through saveAdType in the same branch that
                                // picks the id, so the recorded type always belongs to the id
                                // returned.
                                NotePreviewViewHolder.saveAdType(
                                    context,
                                    "g"
                                )
                                interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                            } else if (ad_Type == "g$index") {
                                NotePreviewViewHolder.saveAdType(
                                    context,
                                    "g$index"
                                )
                                interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                            }
                            break
                        } else if (ad_Type == "gs" || ad_Type == "gs$index") {
                            if (ad_Type == "gs") {
                                NotePreviewViewHolder.saveAdType(
                                    context,
                                    "gs"
                                )
                                interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                            } else if (ad_Type == "gs$index") {
                                NotePreviewViewHolder.saveAdType(
                                    context,
                                    "gs$index"
                                )
                                interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                            }
                            break
                        }
                    }
                } else if (arr_interstitial_AdKeyPrefs.isNotEmpty()) {
                    // With exactly one id, that id is returned for any type. The recorded type
                    // collapses to "g" only for exactly "g", and everything else is recorded as
                    // "gs", so "g3" is recorded as "gs".
                    if (ad_Type == "g") {
                        NotePreviewViewHolder.saveAdType(context, "g")
                    } else {
                        NotePreviewViewHolder.saveAdType(context, "gs")
                    }
                    interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[0]
                } else {
                    interstial_AdKeyPrefs = ""
                }
            } else {
                interstial_AdKeyPrefs = ""
            }
        } else {
            interstial_AdKeyPrefs = ""
        }
        return interstial_AdKeyPrefs
    }


/**
 * Retrieves the Interstitial ad Id
 */
@JvmStatic
fun getGoogleInterstitialAdId(activity: Activity, ad_Type: String): String? {

    // Same selection rules as getGoogleAppOpenAdId. Type "g" reads the local googleInterstitialID
    // resource and other types read googleInterstitialIds from the server config. The chosen type
    // is recorded through saveAdType with the activity.
    var interstial_AdKeyPrefs: String? = ""
    if (ad_Type.contains("gs") || ad_Type.contains("g")) {
        if (ad_Type == "g") {
            interstial_AdKeyPrefs =
                activity.resources.getString(R.string.googleInterstitialID)
        } else {
            if (AdManager.adConfig != null &&
                AdManager.adConfig.googleInterstitialIds != null && AdManager.adConfig.googleInterstitialIds.isNotEmpty()
            ) {
                interstial_AdKeyPrefs =
                    AdManager.adConfig.googleInterstitialIds
            } else {
                interstial_AdKeyPrefs = ""
            }
        }

        if (interstial_AdKeyPrefs != null && interstial_AdKeyPrefs.isNotEmpty()) {
            val arr_interstitial_AdKeyPrefs =
                interstial_AdKeyPrefs.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // Example: only plain "g" reads the local resource, so with a local "X@Y" type "g"
            // returns X. Type "g1" reads the server list instead and returns its second id, or ""
            // if that list has fewer than two ids.
            if (arr_interstitial_AdKeyPrefs.size > 1) {
                // stays empty when no index matches the ad type
                interstial_AdKeyPrefs = ""
                for (index in arr_interstitial_AdKeyPrefs.indices) {
                    if (ad_Type == "g" || ad_Type == "g$index") {
                        if (ad_Type == "g") {
                            NotePreviewViewHolder.saveAdType(
                                activity,
                                "g"
                            )
                            interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                        } else if (ad_Type == "g$index") {
                            NotePreviewViewHolder.saveAdType(
                                activity,
                                "g$index"
                            )
                            interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                        }
                        break
                    } else if (ad_Type == "gs" || ad_Type == "gs$index") {
                        if (ad_Type == "gs") {
                            NotePreviewViewHolder.saveAdType(
                                activity,
                                "gs"
                            )
                            interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                        } else if (ad_Type == "gs$index") {
                            NotePreviewViewHolder.saveAdType(
                                activity,
                                "gs$index"
                            )
                            interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[index]
                        }
                        break
                    }
                }
            } else if (arr_interstitial_AdKeyPrefs.isNotEmpty()) {
                // A single id is returned whatever the type; any type other than exactly "g" is
                // recorded as "gs".
                if (ad_Type == "g") {
                    NotePreviewViewHolder.saveAdType(activity, "g")
                } else {
                    NotePreviewViewHolder.saveAdType(activity, "gs")
                }
                interstial_AdKeyPrefs = arr_interstitial_AdKeyPrefs[0]
            } else {
                interstial_AdKeyPrefs = ""
            }
        } else {
            interstial_AdKeyPrefs = ""
        }
    } else {
        interstial_AdKeyPrefs = ""
    }
    return interstial_AdKeyPrefs
}

    /**
     * Retrieves the Banner ad Id
     */
    @JvmStatic
    fun getGoogleBannerAdId(activity: Activity, ad_Type: String): String? {
        // Same selection rules as getGoogleAppOpenAdId. Type "g" reads the local googleBannerID
        // resource and other types read googleBannerIds from the server config.
        var google_BannerIDPrefs: String? = ""
        if (ad_Type.contains("gs") || ad_Type.contains("g")) {
            if (ad_Type == "g") {
                google_BannerIDPrefs =
                    activity.resources.getString(R.string.googleBannerID)
            } else {
                if (AdManager.adConfig != null &&
                    AdManager.adConfig.googleBannerIds != null && AdManager.adConfig.googleBannerIds.isNotEmpty()
                ) {
                    google_BannerIDPrefs =
                        AdManager.adConfig.googleBannerIds
                } else {
                    google_BannerIDPrefs = ""
                }
            }

            if (google_BannerIDPrefs != null && google_BannerIDPrefs.isNotEmpty()) {
                val arr_google_BannerIDPrefs =
                    google_BannerIDPrefs.split("@".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // Example: server ids "B0@B1" with type "g1" skip index 0 and return B1, recording
                // "g1"; with type "gs" they return B0 and record "gs".
                if (arr_google_BannerIDPrefs.size > 1) {
                    // stays empty when no index matches the ad type
                    google_BannerIDPrefs = ""
                    for (index in arr_google_BannerIDPrefs.indices) {
                        if (ad_Type == "g" || ad_Type == "g$index") {
                            if (ad_Type == "g") {
                                NotePreviewViewHolder.saveAdType(
                                    activity,
                                    "g"
                                )
                                google_BannerIDPrefs = arr_google_BannerIDPrefs[index]
                            } else if (ad_Type == "g$index") {
                                NotePreviewViewHolder.saveAdType(
                                    activity,
                                    "g$index"
                                )
                                google_BannerIDPrefs = arr_google_BannerIDPrefs[index]
                            }
                            break
                        } else if (ad_Type == "gs" || ad_Type == "gs$index") {
                            if (ad_Type == "gs") {
                                NotePreviewViewHolder.saveAdType(
                                    activity,
                                    "gs"
                                )
                                google_BannerIDPrefs = arr_google_BannerIDPrefs[index]
                            } else if (ad_Type == "gs$index") {
                                NotePreviewViewHolder.saveAdType(
                                    activity,
                                    "gs$index"
                                )
                                google_BannerIDPrefs = arr_google_BannerIDPrefs[index]
                            }
                            break
                        }
                    }
                } else if (arr_google_BannerIDPrefs.isNotEmpty()) {
                    // A single id is returned whatever the type; the recorded type is "g" only for
                    // exactly "g", otherwise "gs".
                    if (ad_Type == "g") {
                        NotePreviewViewHolder.saveAdType(activity, "g")
                    } else {
                        NotePreviewViewHolder.saveAdType(activity, "gs")
                    }
                    google_BannerIDPrefs = arr_google_BannerIDPrefs[0]
                } else {
                    google_BannerIDPrefs = ""
                }
            } else {
                google_BannerIDPrefs = ""
            }
        } else {
            google_BannerIDPrefs = ""
        }

        return google_BannerIDPrefs
    }


    /**
     * Retrieves the Native ad Id
     */
    @JvmStatic
    fun getGoogleNativeAdId(activity: Activity?, ad_Type: String): String? {
        // Same selection rules as getGoogleAppOpenAdId. Only type "g" dereferences the activity
        // here, with !!, to read googleNativeID. Other types pass the possibly null activity
        // straight to saveAdType.
        var google_NativeIDPrefs: String? = ""
        if (ad_Type.contains("gs") || ad_Type.contains("g")) {
            if (ad_Type == "g") {
                google_NativeIDPrefs =
                    activity!!.resources.getString(R.string.googleNativeID)
            } else {
                if (AdManager.adConfig != null && AdManager.adConfig.googleNativeIds != null && AdManager.adConfig.googleNativeIds.isNotEmpty()
                ) {
                    google_NativeIDPrefs =
                        AdManager.adConfig.googleNativeIds
                } else {
                    google_NativeIDPrefs = ""
                }
            }

            if (google_NativeIDPrefs != null && google_NativeIDPrefs.isNotEmpty()) {
                val arr_google_NativeIDPrefs =
                    google_NativeIDPrefs.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (arr_google_NativeIDPrefs.size > 1) {
                    // stays empty when no index matches the ad type
                    google_NativeIDPrefs = ""
                    // Example: server ids "N0@N1@N2" with type "gs1" skip index 0 and return N1,
                    // recording "gs1"; type "g" returns N0.
                    for (index in arr_google_NativeIDPrefs.indices) {
                        if (ad_Type == "g" || ad_Type == "g$index") {
                            if (ad_Type == "g") {
                                NotePreviewViewHolder.saveAdType(activity, "g")
                                google_NativeIDPrefs = arr_google_NativeIDPrefs[index]
                            } else if (ad_Type == "g$index") {
                                NotePreviewViewHolder.saveAdType(activity, "g$index")
                                google_NativeIDPrefs = arr_google_NativeIDPrefs[index]
                            }
                            break
                        } else if (ad_Type == "gs" || ad_Type == "gs$index") {
                            if (ad_Type == "gs") {
                                NotePreviewViewHolder.saveAdType(activity, "gs")
                                google_NativeIDPrefs = arr_google_NativeIDPrefs[index]
                            } else if (ad_Type == "gs$index") {
                                NotePreviewViewHolder.saveAdType(activity, "gs$index")
                                google_NativeIDPrefs = arr_google_NativeIDPrefs[index]
                            }
                            break
                        }
                    }
                } else if (arr_google_NativeIDPrefs.isNotEmpty()) {
                    if (ad_Type == "g") {
                        NotePreviewViewHolder.saveAdType(activity, "g")
                    } else {
                        NotePreviewViewHolder.saveAdType(activity, "gs")
                    }
                    google_NativeIDPrefs = arr_google_NativeIDPrefs[0]
                } else {
                    google_NativeIDPrefs = ""
                }
            } else {
                google_NativeIDPrefs = ""
            }
        } else {
            google_NativeIDPrefs = ""
        }

        return google_NativeIDPrefs
    }


    /**
     * Retrieves the Reward ad Id
     */
    @JvmStatic
    fun getGoogleRewardedAdId(activity: Activity?, ad_Type: String): String? {
        // Only the exact type "gs" reads googleRewardedIds from the server config. Every other
        // type, including "g", "" or "f", reads the local googleRewardedID resource through
        // activity!!, which throws NullPointerException when the activity is null.
        // pickRandomGoogleId then chooses among "@"-separated ids.
        var admob_RewardVideoAdIDPrefs: String?
        if (ad_Type != "g" && ad_Type == "gs") {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdmobRewardVideoAdID Server ID")
            admob_RewardVideoAdIDPrefs =
                AdManager.adConfig.googleRewardedIds
        } else {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getAdmobRewardVideoAdID Local ID")
            admob_RewardVideoAdIDPrefs =
                activity!!.resources.getString(R.string.googleRewardedID)
        }
        return pickRandomGoogleId(admob_RewardVideoAdIDPrefs)
    }

    /**
     * Retrieves the Reward Interstitial ad Id
     */
    @JvmStatic
    fun getGoogleRewardedInterstitalAdId(activity: Activity?, ad_Type: String): String? {
        // Same selection as getGoogleRewardedAdId: exactly "gs" uses
        // googleRewardedInterstitialIds, and every other type reads the local
        // googleRewardedInterstitialID resource through activity!!.
        var admob_RewardInterstitalAdIDPrefs: String?
        if (ad_Type != "g" && ad_Type == "gs") {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getRewardInterstialAdID Server ID")
            admob_RewardInterstitalAdIDPrefs =
                AdManager.adConfig.googleRewardedInterstitialIds
        } else {
            NotePreviewViewHolder.logDebug("AdIDManage", "Ad ID Type:getRewardInterstialAdID Local ID")
            admob_RewardInterstitalAdIDPrefs =
                activity!!.resources.getString(R.string.googleRewardedInterstitialID)
        }
        return pickRandomGoogleId(admob_RewardInterstitalAdIDPrefs)
    }

    /**
     * Find the ad Id mapped to a position in the first "position-id" list.
     *
     * @param position
     * The position to look up.
     *
     * @return The mapped ad id, or an empty string
     */
    @JvmStatic
    fun findMappedAdIdOne(position: String): String {
        // A null config returns "" without reading anything.
        if (AdManager.adConfig == null) {
            return ""
        }
        var mappedNativeId: String? = null
        // The list holds comma-separated "position-id" pairs. For example, with "1-idA,3-idB" a
        // lookup of "3", or of " 3 " since it is trimmed, returns idB, and an unknown position
        // returns "".
        val nativeAdIds = AdManager.adConfig.mappedAdIdsOne
        if (nativeAdIds != null) {
            val eachSplitId = nativeAdIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (index in eachSplitId.indices) {

                val id = eachSplitId[index]
                // Entries whose trimmed text is one character or shorter are skipped. Only the
                // lookup position is trimmed, not the pair's own position, so an entry " 3-idB"
                // written after a comma and space does not match "3".
                if (id != null && id.trim { it <= ' ' }.length > 1) {
                    val splitMap = id.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Only the first two pieces of the "-" split are used, so "3-id-x" maps 3 to
                    // "id", and entries without a "-" are ignored. When a position repeats, the
                    // first matching entry wins.
                    if (splitMap.size > 1) {
                        val p_position = splitMap[0]
                        val nativeId = splitMap[1]
                        if (p_position == position.trim { it <= ' ' }) {
                            mappedNativeId = nativeId
                            break
                        }
                    }
                }
            }
        }

        return mappedNativeId ?: ""
    }

    /**
     * Find the ad Id mapped to a position in the second "position-id" list.
     *
     * @param position
     * The position to look up.
     *
     * @return The mapped ad id, or an empty string
     */
    @JvmStatic
    fun findMappedAdIdTwo(position: String): String {
        if (AdManager.adConfig == null) {
            return ""
        }
        var mappedNativeId: String? = null
        // Same parsing and lookup as findMappedAdIdOne, against mappedAdIdsTwo.
        val nativeAdIds = AdManager.adConfig.mappedAdIdsTwo
        if (nativeAdIds != null) {
            val eachSplitId = nativeAdIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (index in eachSplitId.indices) {

                val id = eachSplitId[index]
                if (id != null && id.trim { it <= ' ' }.length > 1) {
                    val splitMap = id.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (splitMap.size > 1) {
                        val p_position = splitMap[0]
                        val nativeId = splitMap[1]
                        if (p_position == position.trim { it <= ' ' }) {
                            mappedNativeId = nativeId
                            break
                        }
                    }
                }
            }
        }

        return mappedNativeId ?: ""
    }

    /**
     * Find the ad Id mapped to a position in the third "position-id" list.
     *
     * @param position
     * The position to look up.
     *
     * @return The mapped ad id, or an empty string
     */
    @JvmStatic
    fun findMappedAdIdThree(position: String): String {
        if (AdManager.adConfig == null) {
            return ""
        }
        var mappedNativeId: String? = null
        // Same parsing and lookup as findMappedAdIdOne, against mappedAdIdsThree.
        val nativeAdIds = AdManager.adConfig.mappedAdIdsThree

        if (nativeAdIds != null) {
            val eachSplitId = nativeAdIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (index in eachSplitId.indices) {

                val id = eachSplitId[index]
                if (id != null && id.trim { it <= ' ' }.length > 1) {
                    val splitMap = id.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (splitMap.size > 1) {
                        val p_position = splitMap[0]
                        val nativeId = splitMap[1]
                        if (p_position == position.trim { it <= ' ' }) {
                            mappedNativeId = nativeId
                            break
                        }
                    }
                }
            }
        }

        return mappedNativeId ?: ""
    }

    /**
     * Find the ad Id mapped to a position in the fourth "position-id" list.
     *
     * @param position
     * The position to look up.
     *
     * @return The mapped ad id, or an empty string
     */
    @JvmStatic
    fun findMappedAdIdFour(position: String): String {
        if (AdManager.adConfig == null) {
            return ""
        }
        var mappedNativeId: String? = null
        // Same parsing and lookup as findMappedAdIdOne, against mappedAdIdsFour.
        val nativeAdIds = AdManager.adConfig.mappedAdIdsFour
        if (nativeAdIds != null) {
            val eachSplitId = nativeAdIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (index in eachSplitId.indices) {

                val id = eachSplitId[index]
                if (id != null && id.trim { it <= ' ' }.length > 1) {
                    val splitMap = id.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (splitMap.size > 1) {
                        val p_position = splitMap[0]
                        val nativeId = splitMap[1]
                        if (p_position == position.trim { it <= ' ' }) {
                            mappedNativeId = nativeId
                            break
                        }
                    }
                }
            }
        }

        return mappedNativeId ?: ""
    }

    /**
     * Check whether to call ad load for a new request.
     * Counts requests up to the configured interval.
     * @return true when a new request should be made
     */
    @JvmStatic
    fun shouldCallNewAdRequest(activity: Activity): Boolean {
        // The stored count cycles so that true comes back once per interval's worth of calls. With
        // interval 3 and stored 1, the next calls store 2 (false) and 3 (false). Then stored 3
        // equals the interval, the count goes back to 1 and true is returned. A null config or an
        // interval of zero or less returns true every time.
        if (AdManager.adConfig != null && AdManager.adConfig.adRequestInterval > 0) {
            val position = PermissionPrefs.getInt(activity, "AdRequestPosition")
            if (position == AdManager.adConfig.adRequestInterval) {
                PermissionPrefs.putInt(activity, "AdRequestPosition", 1)
                NotePreviewViewHolder.logDebug(
                    "AdIDManage",
                    "isCallNewAdRequest new Req: 1"
                )
                return true
            } else {
                var newPositon = position + 1
                // A stored count beyond the interval, for example 5 with interval 3, becomes 0
                // rather than 6. From 0 it takes three more false calls (storing 1, 2, 3) before
                // the next true.
                if (newPositon > AdManager.adConfig.adRequestInterval) {
                    newPositon = 0
                }
                NotePreviewViewHolder.logDebug(
                    "AdIDManage",
                    "isCallNewAdRequest new Req: $newPositon"
                )
                PermissionPrefs.putInt(activity, "AdRequestPosition", newPositon)
                return false
            }
        }
        return true
    }

    /**
     * Retrieves the next app open ad Id from the comma-separated app open sequence
     *
     * @return Next app open ad Id of the sequence
     */
    @JvmStatic
    fun getNextAppOpenAdId(context: Context): String? {
        // Same rotation as getNextBannerAdId, over appOpenAdSequence with its own stored index
        // "GoogleAppOpenAdPosition". It takes a plain Context rather than an Activity.
        var strAdId = ""
        val adIDs = AdManager.adConfig.appOpenAdSequence.lowercase(Locale.getDefault())

        if (adIDs != null && adIDs != "") {
            val listIDs = adIDs.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            if (listIDs.isNotEmpty()) {
                val iPosition =
                    PermissionPrefs.getInt(context, "GoogleAppOpenAdPosition")
                if (iPosition < listIDs.size) {
                    strAdId = listIDs[iPosition]
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage",
                        "getNextAppOpenAdSequenceID Load: $strAdId"
                    )
                    PermissionPrefs.putInt(
                        context,
                        "GoogleAppOpenAdPosition",
                        iPosition + 1
                    )
                } else {
                    strAdId = listIDs[0]
                    PermissionPrefs.putInt(context, "GoogleAppOpenAdPosition", 1)
                    NotePreviewViewHolder.logDebug(
                        "AdIDManage",
                        "getNextAppOpenAdSequenceID Load: $strAdId"
                    )
                }
            }
        }

        return strAdId
    }

    /**
     * Routes a coroutine failure. An ExceptionHandler found in the context under
     * HandlerKeys.exceptionHandlerKey gets it first. Only when none is present does
     * PermissionUtils.handleCoroutineExceptionImpl receive the original error.
     */
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        var error = exception
        try {
            // The lookup, the cast to ContextExceptionHandler and the handler call all sit inside
            // the try, so a throwable from any of them lands in the catch.
            val handler = context[HandlerKeys.exceptionHandlerKey] as ExceptionHandler?
            if (handler != null) {
                (handler as ContextExceptionHandler).handleException(context, error)
                return
            }
        } catch (handlerError: Throwable) {
            // If the handler rethrew the very same error, that error is passed on unchanged.
            // Otherwise a RuntimeException wrapping the handler's failure is built, with the
            // original error attached as suppressed, so neither is lost.
            if (error !== handlerError) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                wrapped.addSuppressed(error)
                error = wrapped
            }
            PermissionUtils.handleCoroutineExceptionImpl(context, error)
            return
        }
        PermissionUtils.handleCoroutineExceptionImpl(context, error)
    }

    /**
     * Compares the given comparator with the iterable's own ordering using equals. A SortedSet
     * supplies its comparator, or h0_2.a when it has none. Other iterables must be t0_2 instances,
     * whose d field is read after a cast to e0_2. Any other iterable returns false.
     */
    @JvmStatic
    fun hasSameComparator(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
        val otherComparator: Any?
        if (iterable is SortedSet<*>) {
            // a sorted set without comparator uses natural ordering
            otherComparator = iterable.comparator() ?: h0_2.a
        } else {
            if (iterable !is t0_2<*>) {
                return false
            }
            otherComparator = (iterable as e0_2<*>).d
        }
        return comparator == otherComparator
    }

    /**
     * Adds up element hash codes, with null contributing 0, so the result does not depend on
     * iteration order and matches the sum that the java.util.Set hashCode contract specifies.
     * Example: elements hashing to 3 and 4 give 7.
     */
    @JvmStatic
    fun setHashCode(set: Set<*>): Int {
        var hash = 0
        for (element in set) {
            // double inversion keeps the sum wrapped to an int
            hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
        }
        return hash
    }

    /**
     * Fills a HashSet whose initial capacity is the value i_2.u returns for the element count.
     * Duplicate arguments collapse, so (a, b, a) gives a two-element set.
     */
    @JvmStatic
    fun <T> newHashSet(vararg elements: T): HashSet<T> {
        val set = HashSet<T>(kotlin.jvm.internal.i_2.u(elements.size))
        elements.toCollection(set)
        return set
    }

    /**
     * Does nothing once the preference "proxy_notification_initialized" is true. Otherwise it
     * reads the manifest meta-data flag firebase_messaging_notification_delegation_enabled,
     * treating a missing package manager, application info, meta-data bundle, key or package as
     * true.
     */
    @JvmStatic
    fun initializeProxyNotifications(context: Context) {
        val preferences: SharedPreferences = AdDefaults.getPreferences(context)
        if (preferences.getBoolean("proxy_notification_initialized", false)) {
            return
        }
        val executor = TaskExecutor(19)
        var delegationEnabled: Boolean
        try {
            val applicationContext = context.applicationContext
            val packageManager = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        delegationEnabled = true
                    }
                } else {
                    delegationEnabled = true
                }
            } else {
                delegationEnabled = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            delegationEnabled = true
        }
        // Below API 29 this only produces an already-completed task with a null result and
        // schedules no work. From API 29, b_2 is built with the context, the delegation flag and a
        // TaskCompletionSource and handed to the executor, and the source's task is read.
        if (Build.VERSION.SDK_INT < 29) {
            Tasks.forResult<Any?>(null)
        } else {
            val source = TaskCompletionSource<Any?>()
            executor.execute(androidx.work.impl.b_2(context, delegationEnabled, source))
            source.task
        }
    }

    /**
     * Reads the "SUBSCRIBE" flag from the "PEOPLE_PREFERENCES" file, which is false when it was
     * never written.
     */
    @JvmStatic
    fun isSubscribed(context: Context): Boolean {
        return context.getSharedPreferences("PEOPLE_PREFERENCES", 0).getBoolean("SUBSCRIBE", false)
    }

    /**
     * Treats mask + 1 as the current bucket count and returns the next one: tables with a mask
     * below 32 grow fourfold and larger ones double. Examples: mask 15 gives 64, mask 31 gives
     * 128, and mask 63 also gives 128.
     */
    @JvmStatic
    fun newCapacity(mask: Int): Int {
        return (mask + 1) * (if (mask < 32) 4 else 2)
    }

    /**
     * Removes the entry for the key (and value, when values are given) from a compact hash table.
     *
     * @return the removed entry index, or -1 when nothing matched
     */
    @JvmStatic
    fun removeEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any,
        entries: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?
    ): Int {
        // Layout shared with tableGet, tableSet and createTable: the table slot for a hash holds a
        // 1-based entry number, with 0 meaning empty. Each entries[i] packs the hash bits above
        // the mask together with the 1-based number of the next entry in the chain, stored in the
        // bits inside the mask.
        val hash = smearedHash(key)
        val tableIndex = hash and mask
        var next = tableGet(tableIndex, table)
        // An empty bucket holds nothing to remove.
        if (next == 0) {
            return -1
        }
        val hashMask = mask.inv()
        // Only the hash bits outside the mask are compared, because the bits inside are used for
        // the bucket index and reused in the entry as the next link. Example with mask 7: hash
        // 0x2A lands in bucket 2 and is matched by the prefix 0x28.
        val hashPrefix = hash and hashMask
        var lastEntryIndex = -1
        while (true) {
            val entryIndex = next - 1
            val entry = entries[entryIndex]
            // When values is null only keys are compared. When values are given, both key and
            // value must match, so a key stored with a different value is left in place.
            if ((entry and hashMask) == hashPrefix && ObjectUtils.areEqual(key, keys[entryIndex]) &&
                (values == null || ObjectUtils.areEqual(value, values[entryIndex]))
            ) {
                val newNext = entry and mask
                // Unlinking the head of a chain rewrites the table slot. A later entry is unlinked
                // by replacing its predecessor's link bits while keeping the predecessor's hash
                // prefix bits.
                if (lastEntryIndex == -1) {
                    tableSet(tableIndex, newNext, table)
                } else {
                    entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashMask)
                }
                // The returned index is 0-based. The entry's slot in entries, keys and values is
                // not cleared here.
                return entryIndex
            }
            // A link of 0 marks the end of the chain, so the key is absent.
            next = entry and mask
            if (next == 0) {
                return -1
            }
            lastEntryIndex = entryIndex
        }
    }

    /**
     * Any state other than "0", including "", marks the user as subscribed. The time is then
     * written under SUBSCRIBE_TIME and saved with commit, which writes synchronously.
     */
    @JvmStatic
    fun saveSubscription(time: Long, context: Context, state: String) {
        AdDefaults.setSubscribed(context, state != "0")
        AdDefaults.getEditor(context).remove("SUBSCRIBE_TIME")
        AdDefaults.getEditor(context).putLong("SUBSCRIBE_TIME", time).commit()
    }

    /**
     * Zero arguments give emptySet() and one gives Collections.singleton, which cannot be
     * modified. More give a LinkedHashSet that keeps first-occurrence order and drops repeats, so
     * (b, a, b) yields [b, a].
     */
    @JvmStatic
    fun <T> setOfElements(vararg elements: T): Set<T> {
        val length = elements.size
        var result: Set<T> = emptySet()
        if (length > 0) {
            val length1 = elements.size
            if (length1 != 0) {
                if (length1 != 1) {
                    val set = LinkedHashSet<T>(kotlin.jvm.internal.i_2.u(elements.size))
                    result = set
                    elements.toCollection(set)
                } else {
                    result = Collections.singleton(elements[0])
                }
            }
        }
        return result
    }

    /**
     * Writes the three credentials only when dataset_id, endpoint and access_key are all present
     * and non-null; a map missing any of them changes nothing. Values are stored through toString
     * in the preference file obtained from u_2.a(). After the write, u_2.i is called with
     * m0_2.APP_EVENTS.
     */
    @JvmStatic
    fun saveCloudBridgeCredentials(map: HashMap<String, Any?>) {
        val sharedPreferences = u_2.a()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
        // No preference file means nothing is saved.
        if (sharedPreferences == null) {
            return
        }
        val datasetId = map["dataset_id"]
        val endpoint = map["endpoint"]
        val accessKey = map["access_key"]
        if (datasetId != null && endpoint != null && accessKey != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString("dataset_id", datasetId.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()
            val logger: x = com.facebook.internal.a0_2.d
            u_2.i(m0_2.APP_EVENTS)
        }
    }

    /**
     * Spreads the bits of a hash code with a multiply-rotate-multiply step.
     */
    @JvmStatic
    fun smear(hashCode: Int): Int {
        // Both products are computed as Long and truncated with toInt, which keeps the low 32 bits
        // and so equals wrapping 32-bit multiplication. The rotation by 15 moves high bits down
        // before the second multiply.
        return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    /**
     * A null key hashes as 0, and smear(0) is 0, so null keys always land in bucket 0.
     */
    @JvmStatic
    fun smearedHash(o: Any?): Int {
        return smear(o?.hashCode() ?: 0)
    }

    /**
     * From API 29 the call goes straight through. Below it, the call is attempted only while
     * layoutSuppressSupported holds. A NoSuchMethodError clears that flag, so that call and every
     * later one on older versions does nothing.
     */
    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppressLayout(group, suppress)
        } else if (layoutSuppressSupported) {
            try {
                LayoutSuppressor.suppressLayout(group, suppress)
            } catch (e: NoSuchMethodError) {
                layoutSuppressSupported = false
            }
        }
    }

    /**
     * Byte and short slots are read unsigned, so a byte table holds entry numbers up to 255 and a
     * short table up to 65535. For example, a stored byte of -1 reads back as 255.
     */
    @JvmStatic
    fun tableGet(index: Int, table: Any): Int {
        if (table is ByteArray) {
            return table[index].toInt() and 0xff
        }
        if (table is ShortArray) {
            return table[index].toInt() and 0xffff
        }
        return (table as IntArray)[index]
    }

    /**
     * Narrowing drops the high bits. Paired with the unsigned reads in tableGet, writing 200 to a
     * byte table stores -56 and reads back as 200. The table must be a ByteArray, ShortArray or
     * IntArray; anything else fails the cast.
     */
    @JvmStatic
    fun tableSet(index: Int, entry: Int, table: Any) {
        if (table is ByteArray) {
            table[index] = entry.toByte()
        } else if (table is ShortArray) {
            table[index] = entry.toShort()
        } else {
            (table as IntArray)[index] = entry
        }
    }

    /**
     * Creates a channel; capacity -2 is buffered, -1 conflated, 0 rendezvous
     * and Int.MAX_VALUE unlimited. Bits of [flags] select the defaults.
     */
    @JvmStatic
    fun <E> createChannel(capacity: Int, onBufferOverflow: OverflowPolicy, flags: Int): BufferChannel<E> {
        // Bit 1 of flags replaces the capacity with 0, and bit 2 replaces the overflow policy with
        // SUSPEND, each regardless of the value passed in.
        var size = capacity
        var overflow = onBufferOverflow
        if ((flags and 1) != 0) {
            size = 0
        }
        val suspend = OverflowPolicy.SUSPEND
        if ((flags and 2) != 0) {
            overflow = suspend
        }
        val channel: BufferChannel<E>
        if (size != -2) {
            if (size != -1) {
                channel = if (size != 0) {
                    if (size != Int.MAX_VALUE) {
                        // A positive capacity other than Int.MAX_VALUE gives a BufferChannel of
                        // that size when suspending, or an OverflowChannel of that size with the
                        // chosen policy otherwise.
                        if (overflow == suspend) BufferChannel(size, null) else OverflowChannel(size, overflow, null)
                    } else {
                        // An unlimited capacity ignores the overflow policy.
                        BufferChannel(Int.MAX_VALUE, null)
                    }
                } else {
                    // Capacity 0 with a non-suspending policy becomes a one-slot OverflowChannel
                    // rather than a zero-capacity BufferChannel.
                    if (overflow == suspend) BufferChannel(0, null) else OverflowChannel(1, overflow, null)
                }
            } else {
                // Conflated accepts only SUSPEND, then keeps one slot and drops the oldest
                // element.
                require(overflow == suspend) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                channel = OverflowChannel(1, OverflowPolicy.DROP_OLDEST, null)
            }
        } else if (overflow == suspend) {
            // Buffered with SUSPEND uses ChannelDefaults.defaultCapacity; with any other policy it
            // becomes a one-slot OverflowChannel.
            channel = BufferChannel(ChannelDefaults.defaultCapacity, null)
        } else {
            channel = OverflowChannel(1, overflow, null)
        }
        return channel
    }

    /**
     * Returns the language tag with the highest confidence, or "und".
     */
    @JvmStatic
    fun findMostConfidentLanguage(list: List<*>): String {
        // Because the best score starts at 0, candidates with a zbc() value of 0 or below are
        // never chosen. An empty list, or one holding only such candidates, returns "und".
        var confidence = 0.0f
        var language = "und"
        @Suppress("UNCHECKED_CAST")
        for (candidate in list as List<zbaaw>) {
            // A candidate replaces the current pick only with a strictly higher zbc() value, so on
            // a tie the earlier candidate is kept. Example: confidences 0.4, 0.7 and 0.7 pick the
            // second candidate's zbf() tag.
            if (!(confidence >= candidate.zbc())) {
                confidence = candidate.zbc()
                language = candidate.zbf()
            }
        }
        return language
    }

    /**
     * Penalty for runs of five or more equal cells in rows or columns.
     */
    @JvmStatic
    fun maskPenaltyRule1(matrix: ByteGrid, isHorizontal: Boolean): Int {
        // For horizontal scans the outer loop walks rows (height) and reads cells[i][j]. For
        // vertical scans it walks columns and reads cells[j][i]. Either way, the first array index
        // is the row.
        val iLimit = if (isHorizontal) matrix.height else matrix.width
        val jLimit = if (isHorizontal) matrix.width else matrix.height
        @Suppress("UNCHECKED_CAST")
        val cells = matrix.cells as Array<ByteArray>
        var penalty = 0
        for (i in 0 until iLimit) {
            var prevBit: Byte = -1
            // Counting restarts for each line, so a run never continues from one row or column
            // into the next.
            var numSameBitCells = 0
            for (j in 0 until jLimit) {
                val bit: Byte
                if (isHorizontal) {
                    bit = cells[i][j]
                } else {
                    bit = cells[j][i]
                }
                if (bit == prevBit) {
                    numSameBitCells++
                } else {
                    // A run is scored when it ends. A run of 5 or more passes its length, -5 and
                    // 3, together with the running penalty, to Arithmetic.sum. Example: in a row 0
                    // 0 0 0 0 0 1, the six 0s are scored when the 1 arrives.
                    if (numSameBitCells >= 5) {
                        penalty = Arithmetic.sum(numSameBitCells, -5, 3, penalty)
                    }
                    numSameBitCells = 1
                    prevBit = bit
                }
            }
            // A run that reaches the end of the line never meets a differing cell, so it is scored
            // here after the inner loop.
            if (numSameBitCells >= 5) {
                penalty = Arithmetic.sum(numSameBitCells, -5, 3, penalty)
            }
        }
        return penalty
    }

    /**
     * Freezes the builder: checkIsMutable runs before the read-only flag is set. When the backing
     * set is empty, the shared SetBuilder.EMPTY is returned instead of the builder itself.
     */
    @JvmStatic
    fun <E> finishSetBuilder(builder: SetBuilder<E>): SetBuilder<E> {
        val backing = builder.backing
        backing.checkIsMutable()
        backing.isReadOnly = true
        @Suppress("UNCHECKED_CAST")
        return if (backing.size <= 0) SetBuilder.EMPTY as SetBuilder<E> else builder
    }

    /**
     * Collects the flow into the collector and returns the upstream error, if any.
     * Errors from the collector itself and cancellation causes are rethrown.
     */
    @JvmStatic
    suspend fun <T> collectCatching(flow: FlowSource<T>, collector: FlowSink<T>): Throwable? {
        // Holds the exception thrown by the downstream collector, as recorded by CatchingSink, so
        // a collector failure can be told apart from one raised upstream.
        val fromDownstream = Ref.ObjectRef<Throwable?>()
        try {
            flow.collect(CatchingSink(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstream = fromDownstream.element
            // If the caught error is the one the collector threw, it is rethrown as is. Otherwise,
            // when the current job is cancelled and the error equals its cancellation exception,
            // it is also rethrown.
            if (!(downstream != null && downstream == e)) {
                val job = coroutineContext[JobKeys.jobKey] as CoroutineJob?
                var isCancellationCause = false
                if (job != null && job.isCancelled) {
                    val cancellationException = job.getCancellationException()
                    isCancellationCause = cancellationException != null && cancellationException == e
                }
                if (!isCancellationCause) {
                    // With no collector failure the error came from upstream and is returned
                    // rather than thrown; normal completion returns null.
                    if (downstream == null) {
                        return e
                    }
                    // When both sides failed, the thrown exception carries the other as
                    // suppressed. A CancellationException is attached to the collector's error,
                    // which is thrown. Any other upstream error is thrown with the collector's
                    // error attached.
                    if (e is CancellationException) {
                        downstream.addSuppressed(e)
                        throw downstream
                    }
                    e.addSuppressed(downstream)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    /**
     * Checks only the first count slots; slots past count are not examined. A count larger than
     * the array throws ArrayIndexOutOfBoundsException. The message names the first null index
     * found.
     */
    @JvmStatic
    fun checkElementsNotNull(count: Int, array: Array<Any?>) {
        for (i in 0 until count) {
            if (array[i] == null) {
                throw NullPointerException(StringHelpers.concat("at index ", i))
            }
        }
    }

    /**
     * Zero passes; only negative values throw, with the name and the value in the message.
     */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String) {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns a negative value. Neither stream is closed here,
     * and IOExceptions from reading propagate to the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Builds a component for the LibraryVersion type whose factory is given the prebuilt
     * LibraryVersion made from name and version.
     */
    @JvmStatic
    fun createLibraryVersionComponent(name: String, version: String): ServiceComponent<*> {
        val libraryVersion = LibraryVersion(name, version)
        val builder = ServiceComponent.builder(LibraryVersion::class.java)
        builder.kind = 1
        builder.factory = InstanceFactory(libraryVersion, 1)
        return builder.build()
    }

    /**
     * Accepts only powers of two from 2 to 2^30. Up to 256 buckets it returns a ByteArray, up to
     * 65536 a ShortArray, and beyond that an IntArray, matching the unsigned reads in tableGet.
     * Example: 512 gives a ShortArray, and 3 is rejected because highestOneBit(3) is 2.
     */
    @JvmStatic
    fun createTable(buckets: Int): Any {
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw IllegalArgumentException(StringHelpers.concat("must be power of 2 between 2^1 and 2^30: ", buckets))
        }
        if (buckets <= 256) {
            return ByteArray(buckets)
        }
        if (buckets <= 65536) {
            return ShortArray(buckets)
        }
        return IntArray(buckets)
    }

    /**
     * Returns a BackgroundGridAdapter unchanged. An existing DistinctFlow is also returned
     * unchanged when it already uses the shared default key selector and equivalence, compared by
     * identity. Any other flow is wrapped in a new DistinctFlow, so repeated calls do not stack
     * wrappers.
     */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: FlowSource<T>): FlowSource<T> {
        var result = flow
        if (result !is BackgroundGridAdapter<*>) {
            val keySelector = SharedSelectors.defaultKeySelector
            val areEquivalent = SharedComparisons.defaultAreEquivalent
            if (result is DistinctFlow<*>) {
                if (result.keySelector === keySelector && result.areEquivalent === areEquivalent) {
                    return result
                }
            }
            result = DistinctFlow(result)
        }
        return result
    }

    /**
     * Returns the first value of the flow, throwing when the flow is empty.
     */
    @JvmStatic
    suspend fun <T> firstValue(flow: FlowSource<T>): Any? {
        // The nullSymbol sentinel marks "nothing received", which keeps a legitimately null first
        // element distinct from an empty flow.
        val nullSymbol = AppUtils.nullSymbol
        val result = Ref.ObjectRef<Any?>()
        result.element = nullSymbol
        val collector = FirstValueSink<T>(result)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) {
                throw e
            }
        }
        val value = result.element
        if (value === nullSymbol) {
            throw NoSuchElementException("Expected at least one element")
        }
        return value
    }

    /**
     * Unlike createLibraryVersionComponent, no version is built up front. The component declares a
     * required Context dependency, and its factory is built from the name, the extractor and 0.
     */
    @JvmStatic
    fun createContextLibraryVersionComponent(name: String, extractor: VersionExtractor): ServiceComponent<*> {
        val builder = ServiceComponent.builder(LibraryVersion::class.java)
        builder.kind = 1
        builder.add(ComponentDependency.required(Context::class.java))
        builder.factory = ContextVersionFactory(name, extractor, 0)
        return builder.build()
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses. A missing field
     * becomes an AssertionError wrapping the NoSuchFieldException.
     */
    @JvmStatic
    fun getFieldSetter(type: Class<*>, fieldName: String): FieldSetter {
        try {
            val declaredField = type.getDeclaredField(fieldName)
            return FieldSetter(declaredField, 0)
        } catch (e: NoSuchFieldException) {
            throw AssertionError(e)
        }
    }

}
