/*
 * Stand-in for the Mono runtime's native side: binds each native method of a method table to a
 * trampoline for its signature's shape, which calls mono.android.Runtime.call with the instance
 * and the arguments.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

static jclass runtime;

static void call(JNIEnv *env, const char *signature, ...) {
    va_list args;
    va_start(args, signature);
    (*env)->CallStaticVoidMethodV(env, runtime, (*env)->GetStaticMethodID(env, runtime, "call", signature), args);
    va_end(args);
}

static void none(JNIEnv *env, jobject self) {
    call(env, "(Ljava/lang/Object;)V", self);
}

static void one(JNIEnv *env, jobject self, jobject a) {
    call(env, "(Ljava/lang/Object;Ljava/lang/Object;)V", self, a);
}

static void two(JNIEnv *env, jobject self, jobject a, jobject b) {
    call(env, "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", self, a, b);
}

static void intIntObject(JNIEnv *env, jobject self, jint a, jint b, jobject c) {
    call(env, "(Ljava/lang/Object;IILjava/lang/Object;)V", self, a, b, c);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass type, jstring name,
                                                      jstring signature) {
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, cls);
    }
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    int objects = 0;
    for (const char *c = s; *c; c++) {
        objects += *c == ';';
    }
    JNINativeMethod method = {(char *) n, (char *) s,
                              strncmp(s, "(II", 3) == 0 ? (void *) intIntObject
                              : objects == 0 ? (void *) none : objects == 1 ? (void *) one : (void *) two};
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
}
