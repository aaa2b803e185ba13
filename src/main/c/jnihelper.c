#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* The encrypted text is hex of the password's bytes, each XORed with KEY. */
static const char KEY[] = "shentu";

JNIEXPORT jstring JNICALL
Java_com_zalvidor_main_jni_JniHelper_onDecrypt(JNIEnv *env, jclass cls, jstring text) {
    const char *hex = (*env)->GetStringUTFChars(env, text, NULL);
    size_t len = strlen(hex), i;
    char *out = calloc(len / 2 + 1, 1);
    unsigned int b;
    int ok = len % 2 == 0 && strspn(hex, "0123456789abcdefABCDEF") == len;
    for (i = 0; ok && i < len / 2; i++) {
        sscanf(hex + 2 * i, "%2x", &b);
        out[i] = (char) (b ^ KEY[i % (sizeof KEY - 1)]);
    }
    (*env)->ReleaseStringUTFChars(env, text, hex);
    jstring result = ok ? (*env)->NewStringUTF(env, out) : NULL;
    if (!ok) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "not hex");
    }
    free(out);
    return result;
}
