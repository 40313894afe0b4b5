package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** The versions of a Play services module, asked of the served DynamiteModule. */
public final class ModuleVersions {

    private ModuleVersions() {
    }

    /** The version bundled with the app, 0 when there is none. */
    public static int localVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    /** The version the Play services app offers, 0 when there is none. */
    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.zza(context, moduleId, forceStaging);
    }
}
