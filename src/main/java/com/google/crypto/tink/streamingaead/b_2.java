/*
 * Holds a second set of kind-selected Tink callbacks, shaped like the a_2 class in the same
 * package. Each method switches on the final kind a to pick a parser, serializer, primitive
 * builder or predefined streaming-AEAD parameter set. Tink's internal key and parameters
 * serialization functions go through LibAccess.call to the AesCtrHmac or AesGcmHkdf proto
 * serializers. The app.ads interfaces are backed by ads_mobile_sdk helpers. An instance is meant
 * for one method; any other method called on it takes that method's default branch.
 */
package com.google.crypto.tink.streamingaead;

import ads_mobile_sdk.ac_2;
import ads_mobile_sdk.bj1;
import ads_mobile_sdk.bk0;
import ads_mobile_sdk.bz2;
import ads_mobile_sdk.dc_2;
import ads_mobile_sdk.ea_2;
import ads_mobile_sdk.ei2;
import ads_mobile_sdk.fi2;
import ads_mobile_sdk.gj1;
import ads_mobile_sdk.gv2;
import ads_mobile_sdk.hg2;
import ads_mobile_sdk.hj0;
import ads_mobile_sdk.hz0;
import ads_mobile_sdk.ia_2;
import ads_mobile_sdk.ic_2;
import ads_mobile_sdk.ij1;
import ads_mobile_sdk.jj0;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.li0;
import ads_mobile_sdk.lv2;
import ads_mobile_sdk.mj0;
import ads_mobile_sdk.nb_2;
import ads_mobile_sdk.nv2;
import ads_mobile_sdk.oc_2;
import ads_mobile_sdk.oj0;
import ads_mobile_sdk.qv2;
import ads_mobile_sdk.rj1;
import ads_mobile_sdk.tj0;
import ads_mobile_sdk.ub_2;
import ads_mobile_sdk.zb_2;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;

import app.ads.CryptoKey;
import app.ads.KeyParameters;
import app.ads.KeyParsingFunction;
import app.ads.KeySerializingFunction;
import app.ads.ParametersParsingFunction;
import app.ads.ParametersSerializingFunction;
import app.ads.PrimitiveConstructionFunction;
import app.tasks.LibAccess;

import java.security.GeneralSecurityException;

public final class b_2 implements TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, KeySerializer.KeySerializationFunction, ParametersSerializingFunction, KeySerializingFunction, PrimitiveConstructionFunction, KeyParsingFunction, ParametersParsingFunction {
    /**
     * This field is set once in the constructor and is the only state the methods read.
     */
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public CryptoKey parseKey(final ei2 serialization, final bz2 access) throws GeneralSecurityException {
        // Kinds 19 and 18 both reach li0 but through different overloads, a and b. Kind 10 uses
        // ea_2.a, and every other kind uses nb_2.a.
        switch (this.a) {
            case 19: {
                return li0.a(serialization, access);
            }
            case 18: {
                return li0.b(serialization, access);
            }
            case 10: {
                return ea_2.a(serialization, access);
            }
            default: {
                return nb_2.a(serialization, access);
            }
        }
    }

    @Override
    public fi2 serializeParameters(final KeyParameters parameters) throws GeneralSecurityException {
        // The parameters are cast to hj0 for kind 21, ij1 for 12, zb_2 for 7 and gv2 otherwise. A
        // mismatch throws ClassCastException before any serialization starts.
        switch (this.a) {
            case 21: {
                return mj0.a((hj0)parameters);
            }
            case 12: {
                return kj1.a((ij1)parameters);
            }
            case 7: {
                return ac_2.a((zb_2)parameters);
            }
            default: {
                return nv2.a((gv2)parameters);
            }
        }
    }

    @Override
    public ei2 serializeKey(final CryptoKey key, final bz2 access) throws GeneralSecurityException {
        // Kinds 23 and 22 both call mj0.a but cast to different key types, jj0 and oj0, so
        // swapping them fails the cast. The default casts to lv2 for nv2.a.
        switch (this.a) {
            case 27: {
                return nv2.a((qv2)key, access);
            }
            case 23: {
                return mj0.a((jj0)key, access);
            }
            case 22: {
                return mj0.a((oj0)key, access);
            }
            case 13: {
                return kj1.a((gj1)key, access);
            }
            case 8: {
                return ac_2.a((ub_2)key, access);
            }
            default: {
                return nv2.a((lv2)key, access);
            }
        }
    }

    @Override
    public KeyParameters parseParameters(final fi2 serialization) throws GeneralSecurityException {
        // A kind built for another method lands on oc_2.a here.
        switch (this.a) {
            case 24: {
                return nb_2.a(serialization);
            }
            case 17: {
                return li0.a(serialization);
            }
            case 9: {
                return ea_2.a(serialization);
            }
            default: {
                return oc_2.a(serialization);
            }
        }
    }

    @Override
    public Object constructPrimitive(final CryptoKey key) throws GeneralSecurityException {
        // Each kind casts the key to the type its builder takes. Default kinds, including any
        // built for serialization, cast to oj0 and call tj0.a.
        switch (this.a) {
            case 16: {
                return dc_2.a((ic_2)key);
            }
            case 15: {
                return bk0.a((ia_2)key);
            }
            case 14: {
                return hg2.a((hz0)key);
            }
            case 11: {
                return bj1.a((rj1)key);
            }
            default: {
                return tj0.a((oj0)key);
            }
        }
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Kinds 1 and 0 pick their own predefined sets; all other kinds return AES128_GCM_HKDF_1MB.
        switch (this.a) {
            case 1: {
                return PredefinedStreamingAeadParameters.AES128_CTR_HMAC_SHA256_4KB;
            }
            case 0: {
                return PredefinedStreamingAeadParameters.AES256_GCM_HKDF_4KB;
            }
            default: {
                return PredefinedStreamingAeadParameters.AES128_GCM_HKDF_1MB;
            }
        }
    }

    @Override
    public Serialization serializeKey(final Key key, final SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Kind 4 serializes an AesCtrHmacStreamingKey and every other kind an
        // AesGcmHkdfStreamingKey. The key is cast before LibAccess.call runs, so a wrong key type
        // fails here rather than inside the serializer.
        switch (this.a) {
            case 4: {
                return (Serialization) LibAccess.call(AesCtrHmacStreamingProtoSerialization.class, "serializeKey", null, (AesCtrHmacStreamingKey)key, secretKeyAccess);
            }
            default: {
                return (Serialization) LibAccess.call(AesGcmHkdfStreamingProtoSerialization.class, "serializeKey", null, (AesGcmHkdfStreamingKey)key, secretKeyAccess);
            }
        }
    }

    @Override
    public Serialization serializeParameters(final Parameters parameters) throws GeneralSecurityException {
        // Kind 3 mirrors kind 4 for parameters: AesCtrHmacStreamingParameters go to the CTR-HMAC
        // serializer, and anything else must be AesGcmHkdfStreamingParameters.
        switch (this.a) {
            case 3: {
                return (Serialization) LibAccess.call(AesCtrHmacStreamingProtoSerialization.class, "serializeParameters", null, (AesCtrHmacStreamingParameters)parameters);
            }
            default: {
                return (Serialization) LibAccess.call(AesGcmHkdfStreamingProtoSerialization.class, "serializeParameters", null, (AesGcmHkdfStreamingParameters)parameters);
            }
        }
    }
}
