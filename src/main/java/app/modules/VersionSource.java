package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Where a Google Play services module's versions come from (the served
 * DynamiteModule.VersionPolicy.IVersions): the version bundled with the app and the one the
 * Play services app offers. The served lookups forward to these.
 */
public interface VersionSource extends DynamiteModule.VersionPolicy.IVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    @Override
    default int zza(Context context, String moduleId) {
        return getLocalVersion(context, moduleId);
    }

    @Override
    default int zzb(Context context, String moduleId, boolean forceStaging) {
        return getRemoteVersion(context, moduleId, forceStaging);
    }
}
