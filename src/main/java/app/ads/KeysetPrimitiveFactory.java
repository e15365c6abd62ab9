/*
 * Key factory where one int kind, fixed at construction, chooses the key or parameter type each
 * method handles. constructPrimitive, serializeParameters and serializeKey each switch on kind and
 * delegate to per-type helpers. parseKey picks between two nv2 functions, and parseParameters
 * ignores kind. Each switch has its own kind values, and any value a switch doesn't list falls to
 * its default branch.
 */
package app.ads;

import ads_mobile_sdk.ak0;
import ads_mobile_sdk.av2;
import ads_mobile_sdk.bz2;
import ads_mobile_sdk.di0;
import ads_mobile_sdk.ei2;
import ads_mobile_sdk.fh1;
import ads_mobile_sdk.fi2;
import ads_mobile_sdk.fj1;
import ads_mobile_sdk.go3;
import ads_mobile_sdk.hz0;
import ads_mobile_sdk.ji0;
import ads_mobile_sdk.ju2;
import ads_mobile_sdk.kq;
import ads_mobile_sdk.lj1;
import ads_mobile_sdk.lo3;
import ads_mobile_sdk.nv2;
import ads_mobile_sdk.oj1;
import ads_mobile_sdk.oo3;
import ads_mobile_sdk.ou2;
import ads_mobile_sdk.oz0;
import ads_mobile_sdk.p82;
import ads_mobile_sdk.pj1;
import ads_mobile_sdk.q82;
import ads_mobile_sdk.ql0;
import ads_mobile_sdk.qu2;
import ads_mobile_sdk.qv2;
import ads_mobile_sdk.ri0;
import ads_mobile_sdk.rj1;
import ads_mobile_sdk.rr;
import ads_mobile_sdk.rz0;
import ads_mobile_sdk.tu2;
import ads_mobile_sdk.uk0;
import ads_mobile_sdk.ur;
import ads_mobile_sdk.vi0;
import ads_mobile_sdk.vi1;
import ads_mobile_sdk.wj0;
import ads_mobile_sdk.wr;
import ads_mobile_sdk.ww;
import ads_mobile_sdk.xj0;
import ads_mobile_sdk.xr;
import ads_mobile_sdk.yo3;
import ads_mobile_sdk.yv2;
import ads_mobile_sdk.zo3;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

public final class KeysetPrimitiveFactory implements KeyParsingFunction, ParametersSerializingFunction, PrimitiveConstructionFunction, KeySerializingFunction, ParametersParsingFunction, AdPayloadMarker {

  // Selects which key type each method handles
  public final int kind;

  /**
   * The kind cannot change afterwards, so each instance serves the type set chosen here.
   */
  public KeysetPrimitiveFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object constructPrimitive(CryptoKey key) throws GeneralSecurityException {
    // Kinds 18 to 23 and 27 build from specific key classes. Every other kind, including the
    // serialization ones such as 0 or 1, takes the default branch and needs an rj1 key.
    switch (this.kind) {
      case 18: {
        ji0 eciesKey = (ji0) key;
        // The provider may be null; in that case the key factory comes from uk0.g instead.
        Provider provider = ww.a();
        // Hash type, point format and curve are each found by passing one parameter field through
        // its own vi0 lookup.
        ql0 hashType = (ql0) vi0.i.a(eciesKey.a.a.c);
        xj0 pointFormat = (xj0) vi0.j.a(eciesKey.a.a.a);
        wj0 curve = (wj0) vi0.k.a(eciesKey.a.a.b);
        int ordinal = curve.ordinal();
        ECParameterSpec curveSpec;
        // Curve ordinals 0, 1 and 2 select ak0.a, ak0.b and ak0.c. For example, ordinal 1 gives
        // ak0.b, and ordinal 3 or higher throws NoSuchAlgorithmException naming the curve.
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              String message = "curve not implemented:" + curve;
              throw new NoSuchAlgorithmException(message);
            }
            curveSpec = ak0.c;
          } else {
            curveSpec = ak0.b;
          }
        } else {
          curveSpec = ak0.a;
        }
        BigInteger privateValue = eciesKey.b.a;
        ECPrivateKeySpec spec = new ECPrivateKeySpec(privateValue, curveSpec);
        // An EC key factory is taken from the provider when one exists and from uk0.g.a otherwise.
        // It then turns the scalar and curve into an ECPrivateKey.
        ECPrivateKey privateKey = (ECPrivateKey) (provider != null ? KeyFactory.getInstance("EC", provider)
            : (KeyFactory) uk0.g.a.a("EC")).generatePrivate(spec);
        byte[] outputPrefix = eciesKey.a.c.a();
        // When the parameter variant equals di0.d, ri0.b is used; any other variant gets ri0.a.
        byte[] variantBytes = eciesKey.a.a.d.equals(di0.d) ? ri0.b : ri0.a;
        return new ri0(privateKey, hashType, pointFormat, outputPrefix, variantBytes, provider);
      }
      case 19:
        return ur.a((rr) key);
      case 20:
        return vi1.a((lj1) key);
      case 21:
        return yv2.a((qv2) key);
      case 22:
        return ads_mobile_sdk.x9.a((ads_mobile_sdk.u9) key);
      case 23:
        return ads_mobile_sdk.ob_2.a((ads_mobile_sdk.ub_2) key);
      case 27:
        return av2.a((tu2) key);
      default: {
        rj1 legacyKey = (rj1) key;
        bz2 access = bz2.a;
        rj1.a(legacyKey.a, access);
        ei2 serialization = legacyKey.a;
        // The manager is found by LegacyPrimitive class and serialization.a, then cast to fj1 to
        // build from the key value in serialization.c.
        AdPrimitiveMarker manager = fh1.d_4.a(LegacyPrimitive.class, serialization.a);
        kq keyValue = serialization.c;
        LegacyPrimitive primitive = (LegacyPrimitive) ((fj1) manager).a(keyValue);
        // Prefix-type ordinals 1 to 4 each go to a q82 call, with 2 and 4 taking the same path.
        // Ordinal 0 or anything above 4 throws.
        switch (serialization.e.ordinal()) {
          case 1:
            q82.b(serialization.f).a();
            break;
          case 2:
            q82.a(serialization.f).a();
            break;
          case 3:
            q82.a.a();
            break;
          case 4:
            q82.a(serialization.f).a();
            break;
          default:
            throw new GeneralSecurityException("unknown output prefix type");
        }
        serialization.e.equals(p82.LEGACY);
        return new EmptyPrimitive();
      }
    }
  }

  @Override
  public CryptoKey parseKey(ei2 serialization, bz2 access) throws GeneralSecurityException {
    // Kind 3 parses through nv2.b; every other kind uses nv2.a.
    if (this.kind != 3) {
      return nv2.a(serialization, access);
    }
    return nv2.b(serialization, access);
  }

  @Override
  public fi2 serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
    // Kinds 0, 5, 7, 9, 11, 13, 16 and 25 each pick a parameter class. Any other kind assumes yo3
    // parameters and serializes through zo3.
    switch (this.kind) {
      case 0:
        return ads_mobile_sdk.nb_2.a((ads_mobile_sdk.kb_2) parameters);
      case 5:
        return ads_mobile_sdk.oc_2.a((ads_mobile_sdk.nc_2) parameters);
      case 7:
        return oo3.a((lo3) parameters);
      case 9:
        return pj1.a((oj1) parameters);
      case 11:
        return ads_mobile_sdk.qa_2.b((ads_mobile_sdk.pa_2) parameters);
      case 13:
        return qu2.a((ju2) parameters);
      case 16:
        return rz0.a((oz0) parameters);
      case 25:
        return xr.a((wr) parameters);
      default:
        return zo3.a((yo3) parameters);
    }
  }

  @Override
  public ei2 serializeKey(CryptoKey key, bz2 access) throws GeneralSecurityException {
    // Key kinds differ from parameter kinds. For example, 14 and 15 both use qu2 but expect tu2
    // and ou2 keys. Unlisted kinds assume an rr key.
    switch (this.kind) {
      case 1:
        return ads_mobile_sdk.nb_2.a((ads_mobile_sdk.eb_2) key, access);
      case 6:
        return ads_mobile_sdk.oc_2.a((ads_mobile_sdk.ic_2) key, access);
      case 8:
        return oo3.a((go3) key, access);
      case 10:
        return pj1.a((lj1) key, access);
      case 12:
        return ads_mobile_sdk.qa_2.a((ads_mobile_sdk.ia_2) key, access);
      case 14:
        return qu2.a((tu2) key, access);
      case 15:
        return qu2.a((ou2) key, access);
      case 17:
        return rz0.a((hz0) key, access);
      default:
        return xr.a((rr) key, access);
    }
  }

  @Override
  public KeyParameters parseParameters(fi2 serialization) throws GeneralSecurityException {
    // Kind plays no part here, so every instance parses parameters the same way.
    return nv2.a(serialization);
  }
}
