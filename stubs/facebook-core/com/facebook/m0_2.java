/*
 * Stand-in for the Facebook core SDK's LoggingBehavior (not served), under the shrunk name the app
 * code uses.
 */
package com.facebook;

public enum m0_2 {
    APP_EVENTS
}
