/*
 * Shrunk name of the served play-services Result (com.google.android.gms.common.api.Result): the
 * result of a Google API call, with its status.
 */
package com.google.android.gms.common.api;

public interface t_2 extends Result {
}
