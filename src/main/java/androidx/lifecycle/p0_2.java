package androidx.lifecycle;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SavedStateHandle (lifecycle 2.5) under its shrunk name: a key-value map of state that survives
 * process death. f lists the value types a Bundle can hold.
 */
public final class p0_2 {
    public static final Class[] f = new Class[]{
            Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class,
            Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class,
            Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class,
            CharSequence[].class, java.util.ArrayList.class, Float.TYPE, float[].class,
            Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class,
            SparseArray.class, Size.class, SizeF.class
    };

    public final LinkedHashMap<String, Object> regular = new LinkedHashMap<>();

    public p0_2() {
    }

    public p0_2(Map<String, Object> initialState) {
        regular.putAll(initialState);
    }
}
