package com.welrovan.os14.launcher;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The crypto object that a fingerprint authentication is bound to: an AES key in the Android key
 * store and a cipher over it. Launcher10 prepares it off the caller's thread, then hands it on to
 * the listener's fingerprint core.
 */
public final class CryptoObjectCreator {
    private static final String KEY_NAME = "com.welrovan.os14.launcher.fingerprint_key";
    private FingerprintManager.CryptoObject mCryptoObject;
    private KeyStore mKeyStore;
    private Cipher mCipher;

    /** A marker for who waits for the crypto object (the fingerprint core's listener). */
    public interface ICryptoObjectCreateListener {
    }

    public CryptoObjectCreator(ICryptoObjectCreateListener listener) {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            mCryptoObject = new FingerprintManager.CryptoObject(mCipher);
        } catch (Exception e) {
            mCryptoObject = null;
        }
        new Launcher10(this, listener).start();
    }

    public static FingerprintManager.CryptoObject getCryptoObject(CryptoObjectCreator creator) {
        return creator.mCryptoObject;
    }

    /** Makes the key (once) that the cipher uses. */
    public static void initKeyStore(CryptoObjectCreator creator) throws Exception {
        creator.mKeyStore.load(null);
        if (creator.mKeyStore.containsAlias(KEY_NAME)) return;
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
        generator.generateKey();
    }

    /** Readies the cipher to encrypt with the stored key. */
    public static void initCipher(CryptoObjectCreator creator) throws Exception {
        initKeyStore(creator);
        creator.mCipher.init(Cipher.ENCRYPT_MODE, (SecretKey) creator.mKeyStore.getKey(KEY_NAME, null));
    }
}
