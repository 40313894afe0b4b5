/*
 * GoogleSignInOptions.Builder under the renamed name the code uses, as a thin class onto the served
 * builder (play-services-base): the caller sets the requested scopes, the server client id and the
 * server-auth-code flag as fields; build() hands them to the real builder.
 */
package options;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInOptionsBuilder {
    private final GoogleSignInOptions base;
    public Set<Scope> scopes;
    public String serverClientId;
    public boolean serverAuthCodeRequested;

    public GoogleSignInOptionsBuilder(GoogleSignInOptions base) {
        this.base = base;
        this.scopes = new HashSet<>(base.getScopes());
        this.serverClientId = base.getServerClientId();
        this.serverAuthCodeRequested = base.isServerAuthCodeRequested();
    }

    public GoogleSignInOptionsBuilder addScope(Scope scope) {
        scopes.add(scope);
        return this;
    }

    public GoogleSignInOptions build() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(base);
        for (Scope scope : scopes) {
            builder.requestScopes(scope);
        }
        if (serverAuthCodeRequested) {
            builder.requestServerAuthCode(serverClientId);
        }
        return builder.build();
    }
}
