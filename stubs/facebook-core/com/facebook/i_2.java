/*
 * Stand-in for the Facebook login SDK's AccessTokenSource (not served), under the shrunk name the
 * app code uses: where a token came from (here only the Facebook app's login service).
 */
package com.facebook;

public enum i_2 {
    FACEBOOK_APPLICATION_SERVICE
}
