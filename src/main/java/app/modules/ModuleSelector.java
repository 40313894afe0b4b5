/*
 * Adapts the served version policy to app-typed callbacks. selectModule hands select a
 * VersionSource: it reuses the one it was given when it already is one, and otherwise wraps the
 * served IVersions so that both lookups go through them.
 */
package app.modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Picks the copy of a Play services module to load from its two versions (the served
 * DynamiteModule.VersionPolicy); the served selectModule forwards to select.
 */
public interface ModuleSelector extends DynamiteModule.VersionPolicy {
    ModuleSelection select(Context context, String moduleId, VersionSource versions);

    @Override
    default DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) {
        // An argument that is already a VersionSource goes through as it is, with no second
        // wrapper around the same lookups.
        if (versions instanceof VersionSource) {
            return select(context, moduleId, (VersionSource) versions);
        }
        return select(context, moduleId, new VersionSource() {
            @Override
            public int getLocalVersion(Context c, String id) {
                return versions.zza(c, id);
            }

            @Override
            public int getRemoteVersion(Context c, String id, boolean forceStaging) {
                try {
                    // If the remote lookup throws LoadingException, the result counts as version
                    // 0, the value used when no remote copy is offered. So select never sees that
                    // exception.
                    return versions.zzb(c, id, forceStaging);
                } catch (DynamiteModule.LoadingException e) {
                    return 0;
                }
            }
        });
    }
}
