/*
 * Implements five unrelated interfaces in one class, and the variant number fixed at construction
 * picks the branch each method takes. Week numbers are counted in blocks of seven days, taken from
 * the day of the month for variant 23 and from the day of the year otherwise. The three key
 * methods each map their own set of variant numbers to helper calls and send every other number to
 * zo3. A variant that is listed for one method therefore falls to the default in the others; for
 * example, variant 23 passed to deriveKey reaches zo3.a. The window-insets callback ignores the
 * variant.
 */
package app.ads

import ads_mobile_sdk.aj1
import ads_mobile_sdk.ak0
import ads_mobile_sdk.av2
import ads_mobile_sdk.bz2
import ads_mobile_sdk.di0
import ads_mobile_sdk.dk3
import ads_mobile_sdk.ei2
import ads_mobile_sdk.fi2
import ads_mobile_sdk.gj1
import ads_mobile_sdk.iu2
import ads_mobile_sdk.lv2
import ads_mobile_sdk.oc_2
import ads_mobile_sdk.oi0
import ads_mobile_sdk.oo3
import ads_mobile_sdk.ou2
import ads_mobile_sdk.pi1
import ads_mobile_sdk.pj1
import ads_mobile_sdk.qa_2
import ads_mobile_sdk.ql0
import ads_mobile_sdk.qu2
import ads_mobile_sdk.rj1
import ads_mobile_sdk.rz0
import ads_mobile_sdk.to3
import ads_mobile_sdk.u9
import ads_mobile_sdk.uk0
import ads_mobile_sdk.uv2
import ads_mobile_sdk.vi0
import ads_mobile_sdk.wj0
import ads_mobile_sdk.wo3
import ads_mobile_sdk.wu2
import ads_mobile_sdk.ww
import ads_mobile_sdk.x9
import ads_mobile_sdk.xj0
import ads_mobile_sdk.xr
import ads_mobile_sdk.yu2
import ads_mobile_sdk.zo3

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import calendar.CalendarSystem

import com.galnerel.edit.studio.MainActivity

import dates.DateUtils

import fields.WeekCalculator

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.ECParameterSpec
import java.security.spec.ECPublicKeySpec
import java.security.spec.RSAPrivateCrtKeySpec

// One shared implementation of several callbacks; the variant selects which behaviour applies.
public class KeyManager public constructor(
    @JvmField public val variant: Int,
) : KeyParser,
    KeyCreator,
    PrimitiveFactory,
    WeekCalculator,
    OnApplyWindowInsetsListener {
    public override fun weekOfYear(
        time: Long?,
        system: Any?,
    ): Int? {
        // The cast runs before the variant is checked. So every variant, 23 included, throws if
        // system is null or is not a CalendarSystem.
        val calendar = system as CalendarSystem
        return when (variant) {
            // Week of the month: day 15 gives 14 / 7 + 1 = 3, day 7 gives 1 and day 8 gives 2.
            // Days 29 to 31 fall in a fifth week.
            23 -> ((DateUtils.dayOfMonth(time) - 1) / 7 + 1)
            else -> {
                val year = DateUtils.year(time)
                val month = DateUtils.month(time)
                val dayOfMonth = DateUtils.dayOfMonth(time)
                // The day of the year comes from the calendar system, so week numbers follow that
                // system's month lengths. Day 1 to 7 gives week 1 and day 8 gives week 2.
                val doy = calendar.dayOfYear(year, month, dayOfMonth)

                ((doy - 1) / 7 + 1)
            }
        }
    }

    public override fun deriveKey(
        serialized: ei2,
        access: bz2,
    ): CryptoKey {
        // Variants 10 and 11 both use qu2 but call different functions, b and a. Any number not
        // listed here, such as 1 or 23, goes to zo3.a.
        return when (variant) {
            0 -> oc_2.a(serialized, access)
            8 -> qa_2.a(serialized, access)
            10 -> qu2.b(serialized, access)
            13 -> rz0.a(serialized, access)
            19 -> xr.a(serialized, access)
            11 -> qu2.a(serialized, access)
            2 -> oo3.a(serialized, access)
            5 -> pj1.a(serialized, access)
            else -> zo3.a(serialized, access)
        }
    }

    public override fun createKey(serialized: fi2): KeyParameters =
        when (variant) {
            1 -> oo3.a(serialized)
            7 -> qa_2.a(serialized)
            12 -> rz0.a(serialized)
            9 -> qu2.a(serialized)
            18 -> xr.a(serialized)
            4 -> pj1.a(serialized)
            else -> zo3.a(serialized)
        }

    public override fun getPrimitive(jl1: CryptoKey): Any =
        when (variant) {
            3 -> pi1.a(jl1 as gj1)
            6 -> aj1.a(jl1 as rj1)
            14 -> {
                val key = jl1 as oi0
                val defaultPrefix = vi0.g
                val provider: Provider? = ww.a()
                val curve = vi0.k.a(key.a.b) as wj0
                val ordinal = curve.ordinal
                val curveSpec: ECParameterSpec
                // Curve ordinals 0, 1 and 2 select ak0.a, ak0.b and ak0.c. Any other ordinal
                // throws NoSuchAlgorithmException, and the curve appears in the message.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoSuchAlgorithmException("curve not implemented:$curve")
                        } else {
                            curveSpec = ak0.c
                        }
                    } else {
                        curveSpec = ak0.b
                    }
                } else {
                    curveSpec = ak0.a
                }
                val point = key.b
                val publicSpec = ECPublicKeySpec(point, curveSpec)
                // When ww.a() returns null, the factory comes from uk0.g.a.a rather than from the
                // standard provider lookup.
                val keyFactory =
                    if (provider != null) {
                        KeyFactory.getInstance("EC", provider)
                    } else {
                        uk0.g.a.a("EC") as KeyFactory
                    }
                val publicKey = keyFactory.generatePublic(publicSpec) as ECPublicKey

                // The result is built from the generated EC public key and from values mapped from
                // the key's parameters. vi0.h is chosen only when key.a.d equals di0.d; otherwise
                // vi0.g is used.
                vi0(
                    publicKey,
                    vi0.i.a(key.a.c) as ql0,
                    vi0.j.a(key.a.a) as xj0,
                    key.c.a(),
                    if (key.a.d == di0.d) vi0.h else vi0.g,
                    provider,
                )
            }
            16 -> wo3.a(jl1 as to3)
            15 -> uv2.a(jl1 as lv2)
            17 -> x9.b(jl1 as u9)
            else -> {
                val key = jl1 as ou2
                // Old platform versions fall back to the default key factory.
                val provider: Provider? =
                    if (dk3.b() && dk3.a().toInt() <= 21) {
                        null
                    } else {
                        ww.a()
                    }
                val keyFactory =
                    if (provider != null) {
                        KeyFactory.getInstance("RSA", provider)
                    } else {
                        uk0.g.a.a("RSA") as KeyFactory
                    }
                val publicKey = key.a
                // The arguments follow the RSAPrivateCrtKeySpec order: modulus, public exponent,
                // private exponent, primes p and q, the two prime exponents, then the CRT
                // coefficient.
                val spec =
                    RSAPrivateCrtKeySpec(
                        publicKey.b,
                        publicKey.a.b,
                        key.b.a,
                        key.c.a,
                        key.d.a,
                        key.e.a,
                        key.f.a,
                        key.g.a,
                    )
                val privateKey = keyFactory.generatePrivate(spec) as RSAPrivateCrtKey
                // The provider choice made above is reused here, so the verifier and the key
                // factory come from the same source.
                val verifier: SignatureVerifier =
                    if (provider != null) {
                        yu2.a(key.a, provider)
                    } else {
                        av2.a(key.a)
                    }
                val signerKey = key.a
                val signer =
                    wu2(
                        privateKey,
                        signerKey.a.d_4,
                        signerKey.c.a(),
                        if (key.a.a.c == iu2.d) wu2.h else wu2.g,
                        verifier,
                        provider,
                    )
                // This call is made on every signer built by this branch, so callers always get
                // the signer after signer.a(wu2.i) has run.
                signer.a(wu2.i)
                signer
            }
        }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = MainActivity.DEFAULT_FLAG
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // setPadding replaces the existing values rather than adding to them, so padding already
        // set on v is lost each time insets arrive.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unchanged, which leaves them unconsumed for further dispatch.
        return insets
    }
}
