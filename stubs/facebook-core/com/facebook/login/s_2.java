/*
 * Stand-in for the Facebook login SDK's LoginClient.Result (not served), under the shrunk name the
 * app code uses: the outcome of a login request, with the token(s) on success or the message and
 * code on cancel or error.
 */
package com.facebook.login;

import com.facebook.a_2;
import com.facebook.j_2;

public final class s_2 {
    public final q_2 request;
    public final r_2 code;
    public final a_2 token;
    public final j_2 authenticationToken;
    public final String errorMessage;
    public final String errorCode;

    public s_2(q_2 request, r_2 code, a_2 token, String errorMessage, String errorCode) {
        this(request, code, token, null, errorMessage, errorCode);
    }

    public s_2(q_2 request, r_2 code, a_2 token, j_2 authenticationToken, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.authenticationToken = authenticationToken;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
