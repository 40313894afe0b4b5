/*
 * Stand-in for the Facebook core SDK's logger companion (not served), under the shrunk name the
 * app code uses (the type of com.facebook.internal.a0_2.d).
 */
package com.facebook;

public final class x {
}
