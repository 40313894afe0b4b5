/*
 * Property reference to AppUtils' classSimpleName, built with flags 1 so that n_2's a flag stays
 * false. invoke succeeds only when this instance is a SimpleNameReference, and then delegates to
 * its get.
 */
package kotlin.jvm.internal;

import app.reflect.CallableMember;

import kotlin.jvm.functions.Function0;

import utils.AppUtils;

public abstract class l_2 extends n_2 implements Function0 {
    public l_2(Object receiver) {
        super(receiver, AppUtils.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object invoke() {
        return ((refs.SimpleNameReference) this).get();
    }

    @Override
    public final CallableMember computeReflected() {
        r_2.a.getClass();
        return this;
    }
}
