/*
 * Builds a static int table whose length is Helpers.mix(...) XORed with 1887658390 % 1402961682,
 * since % binds tighter than ^.
 */
package app.ads;

public abstract class HashConstants {
    public static final int[] HASH_TABLE;

    static {
        int[] table = new int[Helpers.mix((~1900553541 & 0x4db8228) | 0x402868d0, (0x71482545 & 0x44f3ca6c) | 0x6a284dc5, -1735632017, 105645362) ^ 1887658390 % 1402961682];
        // Only slots 0 to 3 are set; any later slots stay zero.
        table[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
        HASH_TABLE = table;
    }
}
