/*
 * Checks that encrypting under one app id gives a fixed result that decrypts back, while another
 * id or malformed input decrypts to null.
 */
package com.talvetra.mmenc.jni;

public class MMEncryptTest {

    public void testEncryptDecrypt() {
        MMEncrypt mmEncrypt = MMEncrypt.getInstance();
        String secret = mmEncrypt.encrypt("app1", "hello");
        // These asserts only run when the JVM enables assertions.
        assert secret.equals("m22QkaXb9S12csbV7pC9ln==");
        assert mmEncrypt.decrypt("app1", secret).equals("hello");
        assert mmEncrypt.decrypt("app2", secret) == null;
        assert mmEncrypt.decrypt("app1", "not base64") == null;
    }
}
