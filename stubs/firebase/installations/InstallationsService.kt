/*
 * Stand-in for Firebase Installations (firebase-installations is not served). The installation id is
 * made on the device, once per service: a random id. The auth token needs the Firebase installations
 * server, which this build has none of, so getToken fails.
 */
package installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.UUID

class InstallationsService : InstallationsClient {
    private val id: String = UUID.randomUUID().toString()

    fun getId(): Task<String> = Tasks.forResult(id)

    fun getToken(): Task<TokenResult> =
        Tasks.forException(IOException("No Firebase installations server to issue an auth token"))

    /** An auth token of the installation. */
    class TokenResult(@JvmField val token: String)
}
