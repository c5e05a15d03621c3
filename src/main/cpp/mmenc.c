#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>

static jstring mmCrypt(JNIEnv *env, jstring appId, jstring input, int enc) {
    const char *id = (*env)->GetStringUTFChars(env, appId, 0), *in = (*env)->GetStringUTFChars(env, input, 0);
    int n = strlen(in), len, fin;
    unsigned char key[32], iv[16], *out = malloc(n * 3 + 112), *b64 = out + n + 48, *src = (void *) in;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    jstring result = NULL;
    if (!enc) {
        n = EVP_DecodeBlock(b64, src, n) & ~15;
        src = b64;
    }
    EVP_BytesToKey(EVP_aes_256_cbc(), EVP_sha256(), NULL, (void *) id, strlen(id), 1, key, iv);
    EVP_CipherInit(ctx, EVP_aes_256_cbc(), key, iv, enc);
    if (n >= 0 && EVP_CipherUpdate(ctx, out, &len, src, n) && EVP_CipherFinal(ctx, out + len, &fin)) {
        out[len + fin] = 0;
        if (enc) EVP_EncodeBlock(b64, out, len + fin);
        result = (*env)->NewStringUTF(env, (char *) (enc ? b64 : out));
    }
    EVP_CIPHER_CTX_free(ctx);
    free(out);
    (*env)->ReleaseStringUTFChars(env, appId, id);
    (*env)->ReleaseStringUTFChars(env, input, in);
    return result;
}

#define MM_CRYPT(name, enc) \
JNIEXPORT jstring Java_com_talvetra_mmenc_jni_MMEncrypt_##name(JNIEnv *env, jobject obj, jstring appId, jstring input) { \
    return mmCrypt(env, appId, input, enc); \
}

MM_CRYPT(mmEncrypt, 1)
MM_CRYPT(mmDecrypt, 0)
