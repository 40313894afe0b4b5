/*
 * Groups unrelated helpers in one class, where an instance's kind field decides what its interface
 * methods return: a module version choice, a provider object or a measurement value. The companion
 * holds stateless static helpers. They parse permission JSON and build access tokens,
 * authentication tokens and login results from response bundles. They also upload saved crash
 * reports and turn ad open messages into launched intents. launchIntent is the common exit for
 * both intent paths in openIntentFromGmsg.
 */
package app.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Base64

import app.collections.ListSorting
import permission.PermissionPrefs
import app.dialogs.NotesDialog
import app.executors.ExecutorHolder
import app.factory.DefaultFactory
import app.flags.FlagConfig
import app.inject.InstanceProvider
import app.instrument.ReportData
import app.measurement.ValueSupplier
import app.modules.ModuleSelection
import app.modules.ModuleSelector
import app.modules.ModuleVersions
import app.modules.VersionSource
import app.adtools.AdLauncher
import app.adtools.AdLog
import app.overlay.IntentData
import app.overlay.LaunchCallback
import app.overlay.OverlayListener
import app.reports.ReportCallback
import app.results.ResultHolder
import app.rewards.RewardInfo
import app.shared.SharedInstance
import app.sorting.ReportComparator
import app.text.StringSplitting
import app.text.TextEncodings

import com.facebook.a_2
import com.facebook.internal.h0_2
import com.facebook.internal.j0_2
import com.facebook.j_2
import com.facebook.login.q_2
import com.facebook.login.r_2
import com.facebook.login.s_2
import com.facebook.o_2
import com.google.android.gms.common.api.t_2
import com.google.android.gms.common.internal.u_2
import com.google.android.gms.internal.ads.zzbdz
import com.google.android.gms.internal.measurement.zzom
import com.google.android.gms.internal.measurement.zzoy

import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.concurrent.Executors

import kotlin.jvm.internal.i_2
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoginHelper : InstanceProvider, RewardInfo, u_2, VersionSource, ModuleSelector, ValueSupplier {
    /**
     * Picks the branch in select, get and zza: 20 and 21 pick select rules, 10 and 11 pick get
     * results, and 24 to 28 pick zza results. Any other value takes each method's else branch.
     */
    @JvmField
    var kind: Int

    constructor() {
        // 23 matches no case in select, get or zza, so an instance built this way always takes
        // their default branches.
        kind = 23
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    // Only kinds 1 to 9 are kept here, any other kind becomes 0; the second argument is not used.
    constructor(kind: Int, variant: Int) : this(if (kind in 1..9) kind else 0)

    /**
     * Unwraps by casting, so a t_2 that is not a ResultHolder raises ClassCastException.
     */
    override fun a(status: t_2): Any? = (status as ResultHolder).value

    override fun getRemoteVersion(context: Context, str: String, z: Boolean): Int
        = ModuleVersions.remoteVersion(context, str, z)

    override fun select(context: Context, str: String, provider: VersionSource): ModuleSelection
        = when (kind) {
            20 -> {
                val result = ModuleSelection(0)
                result.localVersion = provider.getLocalVersion(context, str)
                // Kind 20 prefers any nonzero local version and then skips the remote lookup. Only
                // a local 0 queries the remote, and a remote 0 leaves selection as
                // ModuleSelection(0) set it.
                if (result.localVersion != 0) result.selection = -1 else {
                    result.remoteVersion = provider.getRemoteVersion(context, str, true)
                    if (result.remoteVersion != 0) result.selection = 1
                }
                result
            }

            21 -> {
                val result = ModuleSelection(0)
                result.localVersion = provider.getLocalVersion(context, str)
                val remote = provider.getRemoteVersion(context, str, true)
                result.remoteVersion = remote
                val local = result.localVersion
                // Only a strictly newer remote wins: local 3 and remote 3 give -1, local 2 and
                // remote 5 give 1, and both 0 give 0.
                result.selection = if (local != 0 || remote != 0) (if (local < remote) 1 else -1) else 0
                result
            }

            else -> {
                val result = ModuleSelection(0)
                result.localVersion = provider.getLocalVersion(context, str)
                val remote = provider.getRemoteVersion(context, str, true)
                result.remoteVersion = remote
                val local = result.localVersion
                // Unlike kind 21, ties go to the remote: local 3 and remote 3 give 1, local 4 and
                // remote 0 give -1, and both 0 give 0.
                result.selection = if (local != 0 || remote != 0) (if (remote >= local) 1 else -1) else 0
                result
            }
        }

    override fun getLocalVersion(context: Context, str: String): Int
        = ModuleVersions.localVersion(context, str)

    /**
     * Kind 10 and the default build a new object on every call, and kind 10 also creates a new
     * single-thread executor each time. Kind 11 returns SharedInstance.instance.
     */
    override fun get(): Any = when (kind) {
            10 -> ExecutorHolder(Executors.newSingleThreadExecutor(), 0)
            11 -> SharedInstance.instance
            else -> DefaultFactory(1)
        }

    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    override fun zza(): Any
        = when (kind) {
            24 -> zzoy.zze()
            25 -> zzoy.zzi()
            26 -> zzoy.zzk()
            27 -> zzoy.zzd()
            28 -> zzoy.zzb()
            else -> zzom.zza()
        }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(jsonObject: JSONObject): NotesDialog {
            val jsonArray = jsonObject.getJSONObject("permissions").getJSONArray("data")
            val arrayList = ArrayList<String>()
            val arrayList2 = ArrayList<String>()
            val arrayList3 = ArrayList<String>()
            val length = jsonArray.length()
            // An empty array skips the loop. Otherwise indices 0 to length - 1 are visited, since
            // the loop breaks once next reaches length.
            if (length > 0) {
                var i = 0
                while (true) {
                    val next = i + 1
                    val item = jsonArray.optJSONObject(i)
                    val pullOutPermission = item.optString("permission")
                    // optString gives an empty string for a missing key, so unnamed entries are
                    // skipped, as is the installed entry. Statuses other than the three below are
                    // ignored.
                    if (pullOutPermission.isNotEmpty() && pullOutPermission != "installed") {
                        val status = item.optString("status")
                        if (status != null) {
                            when (status) {
                                "granted" -> arrayList.add(pullOutPermission)
                                "declined" -> arrayList2.add(pullOutPermission)
                                "expired" -> arrayList3.add(pullOutPermission)
                            }
                        }
                    }
                    if (next >= length) break
                    i = next
                }
            }
            return NotesDialog(arrayList, arrayList2, arrayList3)
        }

        @JvmStatic fun createAuthLoggerBundle(str: String?): Bundle {
            // Only the timestamp and the logger id get values; every other key starts empty.
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", str)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun createAccessTokenFromNativeBundle(bundle: Bundle, applicationId: String): a_2? {
            val source = com.facebook.i_2.FACEBOOK_APPLICATION_SERVICE
            // Both date reads here give j0_2.n a Date(0L) as its third argument, whereas the web
            // variant passes Date() for expires_in.
            val date = j0_2.n(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
            val stringArrayList = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val date2 = j0_2.n(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
            if (token != null && token.isNotEmpty()) {
                val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
                if (userId != null && userId.isNotEmpty()) {
                    val graphDomain = bundle.getString("graph_domain")
                    return a_2(token, applicationId, userId, stringArrayList, null, null, source, date, Date(),
                        date2, graphDomain)
                }
            }
            return null
        }

        /**
         * Returns null when access_token is absent or j0_2.E accepts it. Throws o_2 when
         * signed_request is missing or empty, or when no user id can be read from it.
         */
        @JvmStatic fun createAccessTokenFromWebBundle(collection: Collection<String>?, bundle: Bundle, source: com.facebook.i_2?, str: String): a_2? {
            val expires = j0_2.n(bundle, "expires_in", Date())
            val token = bundle.getString("access_token") ?: return null
            val dataAccessExpirationTime = j0_2.n(bundle, "data_access_expiration_time", Date(0L))
            val grantedScopes = bundle.getString("granted_scopes")
            // A non-empty granted_scopes replaces the caller's collection, and comma splitting
            // turns "email,public_profile" into two entries.
            val permissions: Collection<String>? = if (!grantedScopes.isNullOrEmpty()) {
                PermissionPrefs.toArrayList(*StringSplitting.split(grantedScopes, arrayOf(","), 0, 6).toTypedArray())
            } else {
                collection
            }
            val deniedScopes = bundle.getString("denied_scopes")
            // Denied and expired scopes have no fallback and become null when they are absent or
            // empty.
            val declinedPermissions = if (!deniedScopes.isNullOrEmpty()) {
                PermissionPrefs.toArrayList(*StringSplitting.split(deniedScopes, arrayOf(","), 0, 6).toTypedArray())
            } else {
                null
            }
            val expiredScopes = bundle.getString("expired_scopes")
            val expiredPermissions = if (!expiredScopes.isNullOrEmpty()) {
                PermissionPrefs.toArrayList(*StringSplitting.split(expiredScopes, arrayOf(","), 0, 6).toTypedArray())
            } else {
                null
            }
            // This check runs before signed_request is examined, so a token that j0_2.E accepts
            // returns null, not an exception, even when signed_request is missing.
            if (j0_2.E(token)) {
                return null
            }
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            if (signedRequest == null || signedRequest.isEmpty()) {
                throw o_2("Authorization response does not contain the signed_request")
            }
            // null when the user id cannot be read from the signed request
            val userId: String? = try {
                // Only a value with exactly two dot-separated parts is used. For "sig.payload",
                // the second part is Base64-decoded with flags 0 and parsed as JSON for user_id,
                // while "a.b.c" yields null and the throw below.
                val array = StringSplitting.split(signedRequest, arrayOf("."), 0, 6).toTypedArray()
                if (array.size == 2) {
                    val decode = Base64.decode(array[1], 0)
                    val payload = String(decode, TextEncodings.DEFAULT)
                    JSONObject(payload).getString("user_id")
                } else {
                    null
                }
            } catch (e: UnsupportedEncodingException) {
                null
            } catch (e: JSONException) {
                null
            }
            if (userId == null) {
                throw o_2("Failed to retrieve user_id from signed_request")
            }
            return a_2(token, str, userId, permissions, declinedPermissions, expiredPermissions, source, expires, Date(),
                dataAccessExpirationTime, graphDomain)
        }

        @JvmStatic fun createAuthenticationToken(bundle: Bundle, applicationId: String?): j_2? {
            // Returns null when id_token or the application id is missing or empty. Any exception
            // from the j_2 constructor is rethrown as o_2 with the same message and cause.
            val str = bundle.getString("id_token")
            if (str == null || str.isEmpty() || applicationId == null || applicationId.isEmpty()) {
                return null
            }
            return try {
                j_2(str, applicationId)
            } catch (e: Exception) {
                throw o_2(e.message, e)
            }
        }

        @JvmStatic fun createCancelResult(request: q_2?, message: String?): s_2 {
            // Cancel results carry no tokens, and the message goes in the slot where
            // createErrorResult puts its joined text.
            return s_2(request, r_2.CANCEL, null, message, null)
        }

        @JvmStatic fun createSuccessResult(request: q_2?, token: a_2?, authenticationToken: j_2?): s_2 {
            // Success results take both tokens, and the remaining arguments are null.
            return s_2(request, r_2.SUCCESS, token, authenticationToken, null, null)
        }

        @JvmStatic fun createErrorResult(request: q_2?, reason: String?, detail: String?, sessionId: String?): s_2 {
            val collection = ArrayList<String>()
            if (reason != null) {
                collection.add(reason)
            }
            if (detail != null) {
                collection.add(detail)
            }
            // Joins whichever parts are non-null: "denied" and "timeout" give "denied: timeout", a
            // detail alone gives just that detail, and both null give an empty message.
            val message = TextUtils.join(": ", collection)
            return s_2(request, r_2.ERROR, null, message, sessionId)
        }

        @JvmStatic fun createE2eState(): String {
            val jSONObject = JSONObject()
            // The current time in milliseconds is stored under init; if put fails, the error is
            // ignored and the result is "{}".
            try {
                jSONObject.put("init", System.currentTimeMillis())
            } catch (ignored: JSONException) {
            }
            return jSONObject.toString()
        }

        @JvmStatic fun uploadCrashReports() {
            // Returns without uploading when j0_2.C() is true.
            if (j0_2.C()) {
                return
            }
            val reportDir = i_2.k()
            // A null directory or a null listFiles result becomes an empty array, and i_2.z below
            // is then still called with an empty JSON array.
            val files: Array<File> = reportDir?.listFiles(h0_2(1)) ?: arrayOf()

            val crashReports = ArrayList<ReportData>(files.size)
            for (file in files) {
                crashReports.add(ReportData(file))
            }
            val validReports = ArrayList<ReportData>()
            for (report in crashReports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }
            // Only reports whose isValid() returns true are sorted with ReportComparator(2).
            val sorted = ListSorting.sorted(ReportComparator(2), validReports)
            val jsonArray = JSONArray()
            // min caps the bound passed to i_2.J at 5: with 8 valid reports the bound is 5, and
            // with 3 it is 3.
            val indices = i_2.J(0, min(sorted.size, 5)).iterator()
            while (indices.hasMore) {
                jsonArray.put(sorted[indices.nextIndex()])
            }
            // The callback gets the whole sorted list, not only the entries put into the JSON
            // array.
            i_2.z("crash_reports", jsonArray, ReportCallback(1, sorted))
        }

        @JvmStatic fun launchIntent(context: Context, intent: Intent, overlayListener: OverlayListener?, launchCallback: LaunchCallback?, openByUri: Boolean): Boolean {
            // With openByUri, the integer from AdLauncher.launchUri goes to zzb, and only 5 counts
            // as success. Otherwise, success means that launch did not throw, and it is reported
            // to zza.
            if (openByUri) {
                val data = intent.data
                var result: Int
                try {
                    result = AdLauncher.launchUri(context, data)
                    // zzg runs only when launchUri did not throw; a missing activity becomes
                    // result 6, which returns false.
                    overlayListener?.zzg()
                } catch (e: ActivityNotFoundException) {
                    AdLog.error(e.message)
                    result = 6
                }
                launchCallback?.zzb(result)
                return result == 5
            }
            try {
                AdLog.info("Launching an intent: " + intent.toURI())
                AdLauncher.launch(context, intent)
                overlayListener?.zzg()
                launchCallback?.zza(true)
                return true
            } catch (e: ActivityNotFoundException) {
                AdLog.error(e.message)
                launchCallback?.zza(false)
                return false
            }
        }

        @JvmStatic fun isOnMainThread(): Boolean {
            // A thread without a Looper gets null from myLooper, so this returns false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic fun openIntentFromGmsg(
                context: Context, intentData: IntentData?, overlayListener: OverlayListener?, launchCallback: LaunchCallback?): Boolean {
            val message: String
            // Null intent data or a missing URL is logged and returns false. A preset intent
            // bypasses all URL handling and goes straight to launchIntent with the same openByUri
            // value.
            if (intentData == null) {
                message = "No intent data for launcher overlay."
            } else {
                zzbdz.zza(context)
                val openByUri: Boolean = intentData.openByUri
                val presetIntent = intentData.intent
                if (presetIntent != null) {
                    return launchIntent(context, presetIntent, overlayListener, launchCallback, openByUri)
                }
                val viewIntent = Intent()
                val url = intentData.url
                if (!TextUtils.isEmpty(url)) {
                    val mimeType = intentData.mimeType
                    val uri = Uri.parse(url)
                    // setDataAndType is used when a MIME type exists, because setData alone clears
                    // any type already on the intent.
                    if (!TextUtils.isEmpty(mimeType)) {
                        viewIntent.setDataAndType(uri, mimeType)
                    } else {
                        viewIntent.setData(uri)
                    }
                    viewIntent.setAction("android.intent.action.VIEW")
                    val packageName = intentData.packageName
                    if (!TextUtils.isEmpty(packageName)) {
                        viewIntent.setPackage(packageName)
                    }
                    val componentName = intentData.componentName
                    if (!TextUtils.isEmpty(componentName)) {
                        // Limit 2 splits at the first slash only: "com.example/.Main" gives
                        // package "com.example" and class ".Main", and "a/b/c" gives class "b/c".
                        // A value with no slash fails.
                        val split = componentName.split("/", limit = 2)
                        if (split.size < 2) {
                            AdLog.error("Could not parse component name from open GMSG: " + componentName)
                            return false
                        }
                        viewIntent.setClassName(split[0], split[1])
                    }
                    val flagsText = intentData.flags
                    if (!TextUtils.isEmpty(flagsText)) {
                        var flags = 0
                        try {
                            flags = Integer.parseInt(flagsText)
                        } catch (e: NumberFormatException) {
                            AdLog.error("Could not parse intent flags.")
                        }
                        viewIntent.addFlags(flags)
                    }
                    val config = FlagConfig.instance
                    // zzex is checked first and wins: when true, it adds the fixed flag and the
                    // opt-out extra and AdLauncher.prepare is not called. zzew is read only when
                    // zzex is false, and both values are cast to Boolean.
                    if (config.reader.zza(zzbdz.zzex) as Boolean) {
                        viewIntent.addFlags(268435456)
                        viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                    } else if (config.reader.zza(zzbdz.zzew) as Boolean) {
                        AdLauncher.prepare(context, viewIntent)
                    }
                    return launchIntent(context, viewIntent, overlayListener, launchCallback, openByUri)
                }
                message = "Open GMSG did not contain a URL."
            }
            AdLog.error(message)
            return false
        }
    }
}
