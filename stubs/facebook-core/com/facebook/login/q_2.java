/*
 * Stand-in for the Facebook login SDK's LoginClient.Request (not served), under the shrunk name the
 * app code uses: the login request a result answers. The app code only passes it on.
 */
package com.facebook.login;

public final class q_2 {
}
