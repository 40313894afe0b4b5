/*
 * Stands in for the client builder of a Google Play services API (play-services-base is served;
 * this extends its Api.AbstractClientBuilder), as SmsRetrieverClient's Api uses it. The SMS
 * Retriever service itself is not served, so no client of it is built: buildClient stays the
 * served base class's, which throws UnsupportedOperationException. kind is the shrinker's
 * class-merge code.
 */
package apiclients;

import com.google.android.gms.common.api.Api;

public final class ApiClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
