/*
 * Stand-in for the app's native library "native-lib" (loaded by SplashActivity's companion object).
 * The original library is not in the tree. baseURL() returns the value of the Java system property
 * "diary.baseUrl" (the setting that points the app at a server on this machine), or "" when it is unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_test_secretdairy_Activity_SplashActivity_baseURL(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "diary.baseUrl");
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, fallback);
}
