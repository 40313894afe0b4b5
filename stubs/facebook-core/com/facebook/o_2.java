/*
 * Stand-in for the Facebook SDK's FacebookException (not served), under the shrunk name the app code
 * uses: the unchecked error the login code throws.
 */
package com.facebook;

public class o_2 extends RuntimeException {
    public o_2(String message) {
        super(message);
    }

    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
