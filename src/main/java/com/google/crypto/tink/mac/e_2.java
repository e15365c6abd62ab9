/*
 * Supplies Tink MAC objects through two functional interfaces that switch on the same kind a.
 * constructPrimitive turns an AesCmacKey into a MAC primitive, and get returns a key template or a
 * predefined parameter set.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.subtle.PrfMac;

import app.tasks.LibAccess;

import java.security.GeneralSecurityException;

/**
 * One kind value serves both interfaces. constructPrimitive uses kind 0 or otherwise the key
 * manager. get uses kinds 2 to 6, and every other kind returns PredefinedMacParameters.HMAC_SHA256_128BITTAG.
 */
public final class e_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {

    public final int a;

    public e_2(int kind) {
        this.a = kind;
    }
    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        int i = this.a;
        // The cast runs before the switch, so a key that is not an AesCmacKey throws
        // ClassCastException whatever the kind.
        AesCmacKey k = (AesCmacKey) key;
        switch (i) {
            case 0:
                return PrfMac.create(k);
            default:
                // LibAccess.call receives the manager class, the method name, a null receiver and
                // the key as its single argument.
                return LibAccess.call(AesCmacKeyManager.class, "createChunkedMac", null, k);
        }
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Kinds 0 and 1 reach the default here, so an instance built for constructPrimitive still
        // answers get with HMAC_SHA256_128BITTAG.
        switch (this.a) {
            case 2:
                return AesCmacKeyManager.rawAes256CmacTemplate();
            case 3:
                return HmacKeyManager.hmacSha256HalfDigestTemplate();
            case 4:
                return HmacKeyManager.hmacSha512Template();
            case 5:
                return PredefinedMacParameters.HMAC_SHA512_256BITTAG;
            case 6:
                return PredefinedMacParameters.HMAC_SHA256_256BITTAG;
            default:
                return PredefinedMacParameters.HMAC_SHA256_128BITTAG;
        }
    }
}
