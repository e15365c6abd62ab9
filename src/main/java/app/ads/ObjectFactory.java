/*
 * javax.inject Provider whose get() returns a value picked by the index given at construction.
 * Most indexes construct a fresh object of one fixed type on every call, so callers never share
 * those instances. A few indexes return constants, a new rendezvous channel, a freshly built set
 * of u33 entries or the shared ch3.a. Since get() returns Object, each caller must use the index
 * that matches the type it casts the result to.
 */
package app.ads;

import ads_mobile_sdk.b63;
import ads_mobile_sdk.bp3;
import ads_mobile_sdk.ch3;
import ads_mobile_sdk.cl3;
import ads_mobile_sdk.em3;
import ads_mobile_sdk.ib2;
import ads_mobile_sdk.in2;
import ads_mobile_sdk.mq2;
import ads_mobile_sdk.oo1;
import ads_mobile_sdk.oz2;
import ads_mobile_sdk.qz1;
import ads_mobile_sdk.u33;
import ads_mobile_sdk.wf0;
import ads_mobile_sdk.yp;
import ads_mobile_sdk.ze0;
import ads_mobile_sdk.zp;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;

import javax.inject.Provider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class ObjectFactory implements Provider<Object> {
  /**
   * Set once at construction, so every get() on this instance takes the same branch.
   */
  public final int index;

  public ObjectFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (this.index) {
      // Indexes outside 0 to 21, negatives included, land here and get a fresh JsonObject. Placing
      // the default label first does not change which case matches.
      default:
        return new JsonObject();
      case 0:
        return new DefaultState();
      case 1:
        return new ze0();
      case 2:
        return new bp3();
      case 3:
        return new AdSettings();
      case 4:
        return new em3();
      case 5:
        // Capacity 0 with SUSPEND makes a rendezvous channel, in which a send suspends until a
        // receiver takes the element. The null means there is no handler for undelivered elements.
        // Each call makes a new channel.
        return ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
      case 6:
        return new ib2();
      case 7:
        return new in2();
      case 8:
        return new ConsentState();
      case 9:
        // Returns the boxed Integer 1; case 12 returns the same value.
        return 1;
      case 10:
        return new mq2();
      case 11:
        return new WindowMarker();
      case 12:
        return 1;
      case 13:
        return new cl3();
      case 14:
        return new oo1();
      case 15:
        return new oz2();
      case 16:
        return new qz1();
      case 17:
        return new b63();
      case 18:
        {
          zp config = yp.a;
          // Returns a string literal, so every call yields the same interned String rather than a
          // new object.
          return "0.22.0";
        }
      case 19:
        {
          // Builds a new set on each call from fourteen u33 entries, six passed directly and eight
          // through the varargs array. Each entry takes two strings followed by zero to three
          // Class arguments. ImmutableSet keeps insertion order and drops any entry that equals an
          // earlier one under u33's equals.
          ImmutableSet set = ImmutableSet.of(
              new u33("v8kFQHnsgUQLljK9Eg1xV2rWCd58mETK0R/nZXDZQHoAeTYg2HS8ao5KntPfsKxJ",
                  "GHReBQgpyqgRBlYc7zEnXrYA2T7OM1GpjGf4fDRglgI=", Context.class),
              new u33("Io6MervzoIaESO88QVxXx2qsx4flhRaq2Q2fSvBJbf8TQ9aXFTDhR1MrG2LEx5EY",
                  "2Gov/QglIp89lTq05r6ql4zjNQj/nIGDAxM6B3hM7qQ="),
              new u33("g+m1Dn+/aaF6GRrNW003j9HYLKkrdLUXjrLWdTOpa3+afoQbSIk4/AST36/rneG6",
                  "fVUM/E/B24NAZfFSe4CF5njieACf2dLNwviUEKL+Gqo=", NetworkCapabilities.class, Long.class,
                  Long.class),
              new u33("KBQZjja0hcirPVjV35mdGODA+Um8Hw02IgmowlA4UtT3k3VdpMgNdBS6Ccfqti1K",
                  "WNuSR3IN/pwlxDww3fWV8dbiTftzK7kNnd6hkEkNU9k=", String.class),
              new u33("QqDNMongM4F8m+HqnWuIdxCUN6j/EQWM+Y1Eby2RUNElB8nJuQM1EwuD2pQ/ei69",
                  "RYeO3KBdWGrl+X4Qh7eN+UuN8uYvoP68Xi3+ZUkeoqc=", View.class, Activity.class),
              new u33("K5cKyEykC+mukigwrItSO5UBGE4H6l7LUSUskHKHXGxn9jSeReRdiqRBfutnvPhV",
                  "mthCYLPrO8lahuZaNFdRb+hO2n3d/Z7VtPoUKmTNXSo=", DisplayMetrics.class, View.class),
              new u33[]{
                  new u33("dbt7Xf+DpW5P+0doHEYUk9j3xm2XsO1rbqffqsoOq4BduYXWCGk3efpf+uYdgRFU",
                      "Gzjf0oCc0+Bvi9/J/Mby46ilm2O/Dn/H27h82Lxvpdc=", Long[].class, Integer.class),
                  new u33("6FtaMs2nmmxSHgxnNOgGfKUfG5wzVxSrRZKe09PMowkQtojLg01vwodi61uY6qkE",
                      "08tSQRVau5ctb2sSmowNc1f1e8gCg1f/sARA+oW8j7G="),
                  new u33("sbYbxGH1Jl8axfUmVSJs3wn2rFPdOriDzJ+r1HAoTQyzha0xjnyK4ASzwhpRZ5nx",
                      "FBBcGiCpEt/Rtx+4kHE+m6vvk11vwOwfZCiJnKxttDQ=", Context.class, Integer.class),
                  new u33("5rcI4mWXMOvSuGz2xKEBp/h8+36EvOPqoR+oE/XkV4E5Cw9kAhkeKv5OhIKOFFrV",
                      "FYjAvQ1kH16lUhWnHOuVU18440kesFiVGvBoBven29g=", Integer.class, Context.class, Boolean.class),
                  new u33("N8du8ud4vPd3MdXYYf2nK1ghRs/L6vatSkr+P/ayPRhkj8jJJ+v9kNPZmbAoY3MU",
                      "nKfb16CJLcxJMGaOiIQbjvIGdAL0So+1GKa5j2/oluk=", Context.class),
                  new u33("o9DCKe0BGXe84dZ/NpxA98oHfH2uYibpB7HkvYaTZeVYnrlz7WXotqQ07ADpkCe6",
                      "UpJDMjItdxVHCY/jZYNwcsYM1UurZoO+H/PSBuc8Vjs=", Context.class),
                  new u33("Swt0kwBpy5OD33LyiKx++LAoAWhhH0SCOzdYx5b7nTpTKGOwMsY7pnVEtEnes4cp",
                      "frmFeh/szGjp4pjX3QJrkQ6V4xTkjwzwDIxcvcQ4BoM=", MotionEvent.class, DisplayMetrics.class),
                  new u33("6pBOBYJbcPxgOs71IBGJX7/VBqMZCXpu72Hpad/yGNAA/pb2h8DofQgMe9blqm+e",
                      "YWcHxtTH60PB6udHVGX9hDOXVE2eFqi3hl3cXg9HZgU=", MotionEvent.class, DisplayMetrics.class)});
          // The set is checked to be non-null first. If that check throws, case 19 returns
          // nothing.
          java.util.Objects.requireNonNull(set);
          return set;
        }
      case 20:
        // Returns the shared static ch3.a, so unlike the constructor cases every call yields the
        // same instance.
        return ch3.a;
      case 21:
        return new wf0();
    }
  }
}
