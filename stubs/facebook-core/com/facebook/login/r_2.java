/*
 * Stand-in for the Facebook login SDK's LoginClient.Result.Code (not served), under the shrunk name
 * the app code uses: how a login ended.
 */
package com.facebook.login;

public enum r_2 {
    SUCCESS,
    CANCEL,
    ERROR
}
