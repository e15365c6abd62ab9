/*
 * Base for string codecs. The static encodeUtf8 copies the bytes of in, encoded with k81.a, into
 * out at offset and returns the next free index, while subclasses supply decoding, encoding and
 * range checks.
 */
package app.ads;

import ads_mobile_sdk.k81;
import ads_mobile_sdk.ne1;

public abstract class Utf8Encoder {
  public static int encodeUtf8(String in, byte[] out, int offset, int length) {
    byte[] bytesString = in.getBytes(k81.a);
    // length caps the byte count. At offset 3, 5 bytes with length 8 pass and 8 is returned; 9
    // bytes throw before anything is copied.
    if (bytesString.length > length) {
      throw new ArrayIndexOutOfBoundsException(
          "Not enough space in output buffer to encode UTF-8 string");
    }
    System.arraycopy(bytesString, 0, out, offset, bytesString.length);
    return offset + bytesString.length;
  }

  public abstract String decodeString(int i, byte[] bArr, int i2) throws ne1;

  public abstract int encodeInto(String str, byte[] bArr, int i, int i2);

  public abstract boolean isValidUtf8Range(int i, byte[] bArr, int i2);
}
