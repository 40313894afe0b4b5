/*
 * Stands in for the Kotlin runtime's KotlinReflectionNotSupportedError (kotlin-stdlib is served;
 * this extends the real error, whose message says that kotlin-reflect is missing).
 */
package errors;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public class ReflectionNotSupportedError extends KotlinReflectionNotSupportedError {
    public ReflectionNotSupportedError() {
        super();
    }
}
