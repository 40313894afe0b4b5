/*
 * One class stands in for several callback and source interfaces at once, and nearly all of its
 * answers are fixed. The pipeline methods return the encoded default ResultMessage, the
 * initializers return 1, and the lifecycle hooks do nothing. The only per-instance state is
 * variant: the constructor that runs sets it, and it alone decides what getConstant() returns.
 * queryInstallations awaits two installation lookups one after the other and packs them into a
 * SessionIdResult. Settings ignore the JSON body and come from createDefaultSettings, which stamps
 * an expiry when it is called.
 */
package app.installation

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import app.core.DialogUtils
import app.state.SessionGenerator
import app.state.SessionIdResult
import com.google.android.gms.internal.measurement.zznu
import com.google.android.gms.internal.measurement.zznv
import com.google.android.gms.internal.measurement.zzog
import com.google.android.gms.internal.measurement.zzoh
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.libraries.vision.visionkit.pipeline.alt.a_2
import com.google.firebase.FirebaseApp
import installations.InstallationsClient
import installations.InstallationsService
import kotlinx.coroutines.tasks.await
import vision.ResultMessage
import note.Backoff
import policy.FetchPolicy
import settings.SettingsConfig
import settings.SettingsSource
import constants.ConstantSource
import session.SessionIdSource
import pipeline.PipelineListener
import java.nio.ByteBuffer
import org.json.JSONObject

class SessionInstallationProvider(
    // Selects which value getConstant() returns
    @JvmField var variant: Int
) : PipelineListener, SessionCallbacks, a_2, ConstantSource, SessionIdSource, SettingsSource {

    /**
     * Variant 20 has no branch in getConstant(), so it falls through to the else case; the same
     * holds for 19, 24, 27, 28 and 29.
     */
    constructor() : this(20)

    constructor(dialogUtils: DialogUtils?) : this(19)

    constructor(owner: Any?) : this(24)

    // Only 28 and 29 are kept as given; every other kind becomes 27
    constructor(kind: Int, unused: Int) : this(
        when (kind) {
            // For example, kind 5 gives variant 27, while kind 28 keeps 28.
            28 -> 28
            29 -> 29
            else -> 27
        }
    )

    // ==== Pipeline callbacks (a_2) ====
    override fun process(
        f: Long, g: Long, h: Long,
        bytes: ByteArray?, height: Int,
        x: Int, y: Int,
        z: Int
    ): ByteArray = ResultMessage.defaultInstance().zbl()

    /**
     * Like process and processYuvFrame, this does not read its frame data, so every call yields
     * the same bytes.
     */
    override fun processBitmap(
        f: Long, g: Long, bitmap: Bitmap,
        h: Int, i: Int, x: Int, y: Int
    ): ByteArray = ResultMessage.defaultInstance().zbl()

    override fun processYuvFrame(
        f: Long, g: Long,
        yBuffer: ByteBuffer,
        cbBuffer: ByteBuffer,
        crBuffer: ByteBuffer,
        h: Int, i: Int, x: Int, y: Int, z: Int, w: Int
    ): ByteArray = ResultMessage.defaultInstance().zbl()

    /**
     * These initializers return 1L whatever their arguments, so a caller that stores the result as
     * a handle gets the same value each time.
     */
    override fun initialize(bytes: ByteArray?, a: Long, b: Long, c: Long, d: Long, e: Long): Long = 1L
    override fun initializeFrameBufferReleaseCallback(f: Long): Long = 1L
    override fun initializeFrameManager(): Long = 1L
    override fun initializeIsolationCallback(): Long = 1L
    override fun initializeResultsCallback(): Long = 1L
    override fun start(f: Long) {}
    /**
     * Reports success without changing any state, so a stop after start always looks successful.
     */
    override fun stop(f: Long): Boolean = true
    override fun waitUntilIdle(f: Long) {}

    // ==== No-op callbacks ====
    override fun onStart() {}
    override fun onStop() {}
    override fun close(f: Long, g: Long, h: Long, j: Long, k: Long) {}

    // ==== ConstantSource ====
    override fun getConstant(): Any = when (variant) {
        // Only 0 through 17 have their own branches, and any other value, negative ones included,
        // returns zzpl.zza().
        0 -> zznu.zzbi()
        1 -> zznu.zzf()
        2 -> zznu.zzbm()
        3 -> zznu.zzbd()
        4 -> zznu.zzai()
        // Variants 5, 6 and 12 convert the result with toInt() before it is boxed as Any, so
        // callers see an Int for these.
        5 -> zznu.zzah().toInt()
        6 -> zznu.zzo().toInt()
        7 -> zznu.zzbn()
        8 -> zzoz.zza()
        9 -> zzoh.zzc()
        10 -> zzoh.zzd()
        11 -> zzpq.zzb()
        12 -> zznv.zza().toInt()
        13 -> zzog.zzb()
        14 -> zzog.zzc()
        15 -> zzpl.zzg()
        16 -> zzpl.zze()
        17 -> zzpl.zzd()
        else -> zzpl.zza()
    }

    // ==== Session id / installations ====
    override fun getSessionId(): String? = null

    // Fetches the auth token and installation id; each falls back to "" on failure
    suspend fun queryInstallations(installations: InstallationsClient): SessionIdResult {
        // A failed cast to InstallationsService throws inside the try, so it is caught like a
        // failed lookup and also gives "".
        val token = try {
            (installations as InstallationsService).getToken().await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        // Runs only after the token await has finished, so the two lookups happen in sequence and
        // the call takes the time of both.
        val fid = try {
            (installations as InstallationsService).getId().await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        // The id is passed first and the token second, the reverse of the order in which they were
        // fetched.
        return SessionIdResult(fid, token)
    }

    // ==== SettingsSource ====
    override fun createSettings(data: AppContext?, body: JSONObject?): SettingsConfig =
        createDefaultSettings(data)

    // ==== Analytics bridge ====
    override fun logToAnalytics(b: Bundle) {
        // Nothing is forwarded; the check only decides whether the debug message is written.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    // ==== Default settings ====
    companion object {
        /**
         * Lives on the companion, so it is shared by all instances and stays null until some
         * caller assigns it.
         */
        @JvmField
        var instance: SessionInstallationProvider? = null

        @JvmStatic
        fun createDefaultSettings(data: AppContext?): SettingsConfig {
            val backoff = Backoff(8, 4)
            val fetch = FetchPolicy(true, false, false)
            // The expiry is the current time plus 3,600,000 ms, so a call at time T expires at T +
            // 1 hour.
            val expiration = System.currentTimeMillis() + 60 * 60 * 1000

            // Each call builds a new config, so two calls made one second apart get expirations
            // one second apart.
            return SettingsConfig(
                expiration,
                backoff,
                fetch,
                10.0,
                1.2,
                60
            )
        }

        // ==== SessionGenerator ====
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator =
            FirebaseApp.getInstance().get(SessionGenerator::class.java)
    }

    // ==== Pipeline listener interface ====
    override fun onEvent(a: Long, b: String?) {}
}
