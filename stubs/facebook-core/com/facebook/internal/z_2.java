/*
 * Stand-in for a Google measurement (Firebase Analytics) internal (not served) that the shrinker
 * put under a com.facebook name: the callback of one trigger-URI registration, holding the URI (b)
 * and the measurement event manager (c); h() marks the registration done. It is also the event
 * interceptor type of TaskRunner opcode 1.
 */
package com.facebook.internal;

public final class z_2 {
    public final Object b;
    public final Object c;
    public boolean registered;

    public z_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    public final void h() {
        registered = true;
    }
}
