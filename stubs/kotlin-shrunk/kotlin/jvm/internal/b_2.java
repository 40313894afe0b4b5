/*
 * Shrunk name of the Kotlin runtime's CallableReference (kotlin-stdlib is served; the real class
 * answers with kotlin.reflect types, these callers with app.reflect ones): a reference to a
 * function or property by owner class, name and JVM signature, with an optional bound receiver.
 * The reflective members forward to the reflected object, which without kotlin-reflect does not
 * exist: they throw KotlinReflectionNotSupportedError.
 */
package kotlin.jvm.internal;

import app.reflect.CallableMember;
import app.reflect.ReflectType;
import app.reflect.ReflectVisibility;

import kotlin.jvm.KotlinReflectionNotSupportedError;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class b_2 implements CallableMember, Serializable {

    /** The receiver of a reference that has none bound. */
    public static final Object NO_RECEIVER = NoReceiver.INSTANCE;

    private transient CallableMember reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public b_2(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract CallableMember computeReflected();

    /** The reflected object, computed once. */
    public CallableMember compute() {
        CallableMember result = this.reflected;
        if (result == null) {
            result = computeReflected();
            this.reflected = result;
        }
        return result;
    }

    public CallableMember getReflected() {
        CallableMember result = compute();
        if (result == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return result;
    }

    public Object getBoundReceiver() {
        return this.receiver;
    }

    /** The class that declares the callable; null when there is none. */
    public c_2 getOwner() {
        return this.owner == null ? null : new k_2(this.owner);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public Object call(Object... args) {
        return getReflected().call(args);
    }

    @Override
    public Object callBy(Map map) {
        return getReflected().callBy(map);
    }

    @Override
    public List getParameters() {
        return getReflected().getParameters();
    }

    @Override
    public ReflectType getReturnType() {
        return getReflected().getReturnType();
    }

    @Override
    public List getTypeParameters() {
        return getReflected().getTypeParameters();
    }

    @Override
    public ReflectVisibility getVisibility() {
        return getReflected().getVisibility();
    }

    @Override
    public boolean isAbstract() {
        return getReflected().isAbstract();
    }

    @Override
    public boolean isFinal() {
        return getReflected().isFinal();
    }

    @Override
    public boolean isOpen() {
        return getReflected().isOpen();
    }

    private static final class NoReceiver implements Serializable {
        static final NoReceiver INSTANCE = new NoReceiver();
    }
}
