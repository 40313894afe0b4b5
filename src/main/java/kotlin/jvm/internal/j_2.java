/*
 * Stores a fixed arity given at construction and reports it through getArity; toString returns the
 * string s_2.a builds from this instance, after a null check.
 */
package kotlin.jvm.internal;

import helpers.ActivityUtils;

import java.io.Serializable;

public abstract class j_2 implements f_2, Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        r_2.a.getClass();
        String rendered = s_2.a(this);
        ActivityUtils.checkValueNotNull(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
