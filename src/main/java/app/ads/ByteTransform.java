/*
 * Contract mapping an int, a byte array and another int to a new byte array.
 */
package app.ads;

public interface ByteTransform {
  byte[] transform(int i, byte[] bytes, int j);
}
