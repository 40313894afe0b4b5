package com.test.secretdairy;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's runner, but the app's own classes under kotlin.* (kotlin.jvm.internal.i_2 and its kin take
 * Android types) load inside the sandbox with the Android classes they use: Robolectric leaves every kotlin.*
 * class to the outer class loader, where such a class cannot link against the sandbox's Android classes.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration config = super.createClassLoaderConfig(method);
        try {
            Field field = InstrumentationConfiguration.class.getDeclaredField("packagesToNotAcquire");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Set<String> packages = new HashSet<>((Set<String>) field.get(config));
            packages.remove("kotlin.");
            field.set(config, packages);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return config;
    }
}
