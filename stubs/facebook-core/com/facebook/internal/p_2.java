/*
 * Stand-in for the Facebook core SDK's FeatureManager.Feature (not served), under the shrunk name
 * the app code uses: the features the exception analyzer matches.
 */
package com.facebook.internal;

public enum p_2 {
    Unknown,
    AAM,
    CodelessEvents,
    CloudBridge,
    ErrorReport,
    AnrReport,
    PrivacyProtection,
    SuggestedEvents,
    RestrictiveDataFiltering,
    IntelligentIntegrity,
    ProtectedMode,
    MACARuleMatching,
    EventDeactivation,
    OnDeviceEventProcessing,
    IapLogging,
    Monitoring
}
