/*
 * Base for property references whose identity is their owner, name, signature and bound receiver.
 * Bit 1 of the constructor flags sets a, which makes compute return this and getReflected refuse;
 * bit 0 becomes the boolean passed to the superclass. getReflected and toString both build on
 * compute and use its result only when it differs from this.
 */
package kotlin.jvm.internal;

import helpers.ActivityUtils;

import app.reflect.CallableMember;
import app.reflect.ReflectCallable;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public abstract class n_2 extends b_2 implements ReflectCallable {
    public final boolean a;

    public n_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Flags 2 or 3 set a; flags 0 or 1 leave it false.
        this.a = (flags & 2) == 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof n_2) {
            b_2 otherReference = (n_2) other;
            return getOwner().equals(otherReference.getOwner()) && getName().equals(otherReference.getName()) && getSignature().equals(otherReference.getSignature()) && ActivityUtils.areEqual(getBoundReceiver(), otherReference.getBoundReceiver());
        }
        if (other instanceof ReflectCallable) {
            // Against another kind of ReflectCallable, that object's equals decides by comparing
            // itself with compute()'s result.
            return other.equals(compute());
        }
        return false;
    }

    @Override
    public final ReflectCallable getReflected() {
        if (this.a) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        CallableMember compute = compute();
        if (compute != this) {
            return (ReflectCallable) compute;
        }
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final int hashCode() {
        // The bound receiver is left out, which keeps hashes consistent, since n_2 instances equal
        // by the first branch of equals share owner, name and signature.
        return ((getOwner().hashCode() * 31) + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public final CallableMember compute() {
        return this.a ? this : super.compute();
    }

    @Override
    public final String toString() {
        CallableMember compute = compute();
        if (compute != this) {
            return compute.toString();
        }
        String str = "property " + getName() + " (Kotlin reflection is not available)";
        return str;
    }
}
