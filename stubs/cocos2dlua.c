/* Stand-in for the game's native library libcocos2dlua.so (the Cocos2d-x engine and its C++ side):
 * AndroidApi.JaveToCpp writes the command and its text to Android's log (tag "JaveToCpp") and
 * returns an empty string. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_fenvelix_gaple_AndroidApi_JaveToCpp(JNIEnv *env, jclass cls,
        jint command, jstring text) {
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    size_t size = (chars ? strlen(chars) : 4) + 16;
    char *line = malloc(size);
    snprintf(line, size, "%d %s", (int) command, chars ? chars : "null");
    if (chars) (*env)->ReleaseStringUTFChars(env, text, chars);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "JaveToCpp");
    jstring msg = (*env)->NewStringUTF(env, line);
    free(line);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    return (*env)->NewStringUTF(env, "");
}
