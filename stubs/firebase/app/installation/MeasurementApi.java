/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served), under the shrunk name the app's analytics bridge implements: the measurement SDK's
 * public operations (events, user properties, user id, screen, ids).
 */
package app.installation;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void logEvent(String originName, String eventName, Bundle params);

    List getConditionalUserProperties(String originName, String propertyName);

    Map getUserProperties(String originName, String propertyName, boolean includeAnonymous);

    void setUserProperty(String originName, String propertyName, Bundle value);

    int getMaxUserProperties(String originName);

    void setUserId(String userId);

    void setCurrentScreen(String currentScreen);

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    void setConditionalUserProperty(Bundle conditionalUserProperty);
}
