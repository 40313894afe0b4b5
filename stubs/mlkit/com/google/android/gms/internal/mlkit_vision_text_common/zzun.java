/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that the OCR code calls by its shrunk name:
 * zzb(name) = the usage logger (zzuc) of the named library, one per name.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.HashMap;
import java.util.Map;

public final class zzun {
    private static final Map<String, zzuc> loggers = new HashMap<>();

    public static synchronized zzuc zzb(String libraryName) {
        zzuc logger = loggers.get(libraryName);
        if (logger == null) {
            logger = new zzuc(libraryName);
            loggers.put(libraryName, logger);
        }
        return logger;
    }
}
