/*
 * Bundles many Tink streaming-AEAD and related key-handling callbacks into one class, where each
 * method switches on the stored kind a. Each instance therefore acts as one chosen callback:
 * parsing or serializing keys and parameters, building primitives, supplying predefined parameter
 * sets, or handling window insets. Some methods take Tink's own Key, Parameters and Serialization
 * types, and others take the app.ads interfaces with ads_mobile_sdk types. A kind is meant for one
 * method; calling any other method on that instance takes that method's default branch.
 */
package com.google.crypto.tink.streamingaead;

import ads_mobile_sdk.ab_2;
import ads_mobile_sdk.ac_2;
import ads_mobile_sdk.bj0;
import ads_mobile_sdk.bz2;
import ads_mobile_sdk.dj1;
import ads_mobile_sdk.do3;
import ads_mobile_sdk.ea_2;
import ads_mobile_sdk.ei0;
import ads_mobile_sdk.ei1;
import ads_mobile_sdk.ei2;
import ads_mobile_sdk.fi2;
import ads_mobile_sdk.gj0;
import ads_mobile_sdk.go3;
import ads_mobile_sdk.hz0;
import ads_mobile_sdk.ji0;
import ads_mobile_sdk.jj0;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.li0;
import ads_mobile_sdk.mj0;
import ads_mobile_sdk.oi0;
import ads_mobile_sdk.rj1;
import ads_mobile_sdk.sj0;
import ads_mobile_sdk.u9;
import ads_mobile_sdk.z9;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.LegacyFullStreamingAead;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;

import app.tasks.LibAccess;

import ads.Ed25519Primitive;
import app.ads.AesCmacPrimitive;
import app.ads.CryptoKey;
import app.ads.KeyParameters;
import app.ads.KeyParsingFunction;
import app.ads.KeySerializingFunction;
import app.ads.ParametersParsingFunction;
import app.ads.ParametersSerializingFunction;
import app.ads.PrimitiveConstructionFunction;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

public final class a_2 implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersParser.ParametersParsingFunction, KeyParser.KeyParsingFunction, OnApplyWindowInsetsListener, KeyParsingFunction, KeySerializingFunction, ParametersParsingFunction, ParametersSerializingFunction, PrimitiveConstructionFunction {
    /**
     * This value picks the branch in every method. Because it is final and set once, an instance
     * always answers the same way.
     */
    public final int a;

    public a_2(int kind) {

        this.a = kind;
    }

    /**
     * configure ignores this instance and its kind and only hands input to the static ei1.a.
     */
    public void configure(final ei1 input) {
        ei1.a(input);
    }

    @Override
    public CryptoKey parseKey(final ei2 serialization, final bz2 access) throws GeneralSecurityException {
        // Kinds 28, 21 and 11 each pick a parser. Every other kind, including kinds built for
        // other methods, reaches mj0.a with the same two arguments.
        switch (this.a) {
            case 28: {
                return mj0.b(serialization, access);
            }
            case 21: {
                return kj1.a(serialization, access);
            }
            case 11: {
                return ac_2.a(serialization, access);
            }
            default: {
                return mj0.a(serialization, access);
            }
        }
    }

    @Override
    public fi2 serializeParameters(final KeyParameters parameters) throws GeneralSecurityException {
        // Only kind 15 casts to z9. Any other kind casts parameters to ei0, so a wrong kind shows
        // up as ClassCastException.
        switch (this.a) {
            case 15: {
                return ea_2.a((z9)parameters);
            }
            default: {
                return li0.b((ei0)parameters);
            }
        }
    }

    @Override
    public Object constructPrimitive(final Key key) throws GeneralSecurityException {
        // This method ignores kind and wraps the key as a LegacyProtoKey; any other Key type fails
        // the cast.
        final LegacyProtoKey legacyProtoKey = (LegacyProtoKey)key;
        return LegacyFullStreamingAead.create(legacyProtoKey);
    }

    @Override
    public ei2 serializeKey(final CryptoKey key, final bz2 access) throws GeneralSecurityException {
        // Kind 12 has the key serialize itself through rj1.a. Kinds 24 and 16 and the default cast
        // to oi0, u9 or ji0 and go through static li0.a or ea_2.a.
        switch (this.a) {
            case 24: {
                return li0.a((oi0)key, access);
            }
            case 16: {
                return ea_2.a((u9)key, access);
            }
            case 12: {
                return ((rj1)key).a(access);
            }
            default: {
                return li0.a((ji0)key, access);
            }
        }
    }

    @Override
    public KeyParameters parseParameters(final fi2 serialization) throws GeneralSecurityException {
        // A kind built for another method reaches mj0.a here.
        switch (this.a) {
            case 20: {
                return kj1.a(serialization);
            }
            case 10: {
                return ac_2.a(serialization);
            }
            default: {
                return mj0.a(serialization);
            }
        }
    }

    @Override
    public Object constructPrimitive(final CryptoKey key) throws GeneralSecurityException {
        switch (this.a) {
            case 22: {
                final hz0 hmacKey = (hz0)key;
                final AesCmacPrimitive aesCmacPrimitive = new AesCmacPrimitive();
                // The primitive is returned only when TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible() is true. Otherwise
                // the call throws GeneralSecurityException.
                if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
                    return aesCmacPrimitive;
                }
                throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            }
            case 19: {
                return do3.a((go3)key);
            }
            case 18: {
                return ab_2.a((ads_mobile_sdk.eb_2)key);
            }
            case 14: {
                return dj1.a((rj1)key);
            }
            default: {
                // In the default branch the FIPS check runs before any key work, so in FIPS mode
                // no primitive is built and GeneralSecurityException is thrown.
                final jj0 ed25519Key = (jj0)key;
                Object primitive = ed25519Key;
                if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
                    throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
                }
                try {
                    // A GeneralSecurityException from sj0.a is not passed on. The catch block
                    // replaces the result, and only the checks inside it can still throw.
                    primitive = sj0.a(ed25519Key);
                }
                catch (final GeneralSecurityException ex) {
                    // Fallback implementation when the default one cannot be created.
                    final byte[] privateKeyBytes = ed25519Key.b.a.a();
                    ed25519Key.a.c.a();
                    final gj0 variant = ed25519Key.a.a.a;
                    final gj0 defaultVariant = gj0.b;
                    variant.getClass();
                    final Ed25519Primitive fallback = new Ed25519Primitive();
                    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
                        throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
                    }
                    // A private key that is not 32 bytes throws IllegalArgumentException, which is
                    // unchecked, so a caller that catches only GeneralSecurityException will not
                    // see it.
                    if (privateKeyBytes.length != 32) {
                        throw new IllegalArgumentException("Given private key's length is not 32");
                    }
                    bj0.d(bj0.a(privateKeyBytes));
                    primitive = fallback;
                }
                // The result is sj0.a's primitive on success, or the fallback once its checks
                // pass.
                return primitive;
            }
        }
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Kinds 0, 1 and 2 pick their own predefined parameter sets; every other kind returns AES128_CTR_HMAC_SHA256_1MB.
        switch (this.a) {
            case 2: {
                return PredefinedStreamingAeadParameters.AES256_CTR_HMAC_SHA256_4KB;
            }
            case 1: {
                return PredefinedStreamingAeadParameters.AES256_GCM_HKDF_1MB;
            }
            case 0: {
                return PredefinedStreamingAeadParameters.AES256_CTR_HMAC_SHA256_1MB;
            }
            default: {
                return PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_1MB;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // Padding is set to zero on every side whatever isHideAppsShow holds. The insets are
        // returned unchanged rather than consumed.
        if (HideAppsShowActivity.isHideAppsShow) {
            view.setPadding(0, 0, 0, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        return insets;
    }

    @Override
    public Key parseKey(final Serialization serialization, final SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Kind 6 parses AES-CTR-HMAC streaming keys and every other kind parses AES-GCM-HKDF keys.
        // Both go through LibAccess.call with a null receiver. The serialization must be a
        // ProtoKeySerialization, or the cast throws ClassCastException.
        switch (this.a) {
            case 6: {
                return (Key) LibAccess.call(AesCtrHmacStreamingProtoSerialization.class, "parseKey", null, (ProtoKeySerialization)serialization, secretKeyAccess);
            }
            default: {
                return (Key) LibAccess.call(AesGcmHkdfStreamingProtoSerialization.class, "parseKey", null, (ProtoKeySerialization)serialization, secretKeyAccess);
            }
        }
    }

    @Override
    public Parameters parseParameters(final Serialization serialization) throws GeneralSecurityException {
        // This splits the same way as parseKey but on kind 5: kind 5 uses the AesCtrHmac
        // serializer and every other kind uses AesGcmHkdf. The result is cast to Parameters.
        switch (this.a) {
            case 5: {
                return (Parameters) LibAccess.call(AesCtrHmacStreamingProtoSerialization.class, "parseParameters", null, (ProtoParametersSerialization)serialization);
            }
            default: {
                return (Parameters) LibAccess.call(AesGcmHkdfStreamingProtoSerialization.class, "parseParameters", null, (ProtoParametersSerialization)serialization);
            }
        }
    }
}
