/*
 * Reference with b_2.NO_RECEIVER to the dataStore getter on the given class, built with flags 0 so
 * that n_2's a flag is false; computeReflected returns the instance itself.
 */
package kotlin.jvm.internal;

import app.reflect.CallableFunction;
import app.reflect.CallableMember;

public final class m_2 extends n_2 implements CallableFunction {
    public m_2(Class cls) {
        super(b_2.NO_RECEIVER, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    public final void b() {
        ((m_2) ((CallableFunction) getReflected())).b();
    }

    @Override
    public final CallableMember computeReflected() {
        r_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        b();
        throw null;
    }
}
