/*
 * Stand-in for the Facebook login SDK's AuthenticationToken (not served), under the shrunk name the
 * app code uses: an OpenID id_token (a JWT "header.claims.signature") for an app. A token that is
 * not of that form, or has no app id, is refused with an exception, which the caller reports.
 */
package com.facebook;

public final class j_2 {
    public final String token;
    public final String applicationId;

    public j_2(String token, String applicationId) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("Argument 'token' cannot be null or empty");
        }
        if (applicationId == null || applicationId.isEmpty()) {
            throw new IllegalArgumentException("Argument 'applicationId' cannot be null or empty");
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty()) {
            throw new IllegalArgumentException("Invalid IdToken string");
        }
        this.token = token;
        this.applicationId = applicationId;
    }
}
