/*
 * Parses one tagged field from a cv stream into a gi3, returning false only on an end-group tag
 * inside a group; subclasses supply access to a message's gi3. Each value is stored under its
 * rebuilt tag, and a start-group field recurses into a fresh gi3 until its end tag, under a depth
 * limit.
 */
package app.ads;

import ads_mobile_sdk.cv;
import ads_mobile_sdk.gi3;
import ads_mobile_sdk.iq;
import ads_mobile_sdk.ne1;

import java.io.IOException;

public abstract class UnknownFieldParser {
    public abstract void discardUnknownFields(Object message);

    public abstract gi3 getUnknownFields(Object message);

    public abstract void setUnknownFields(Object message, Object value);

    public static boolean parseUnknownField(int depth, InputReader reader, Object destination) throws IOException {
        cv stream = (cv) reader;
        // Tag 26 splits into field 3, wire type 2; tag 43 into field 5, wire type 3.
        int tag = stream.b;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
            default:
                int i = ne1.b;
                throw new InvalidWireTypeException();
            case 0:
                stream.b(0);
                long varInt64Result = stream.a.k();

                // This equals the tag itself, as each case rebuilds its own, e.g. 13 for field 1,
                // wire 5.
                int fieldTag = fieldNumber << 3;

                gi3 u = (gi3) destination;
                u.a(fieldTag, Long.valueOf(varInt64Result));
                return true;
            case 1:
                stream.b(1);
                long doubleBits = stream.a.h();

                u = (gi3) destination;
                u.a((fieldNumber << 3) | 1, Long.valueOf(doubleBits));
                return true;
            case 2:
                stream.b(2);
                iq delimitedBytes = stream.a.d();

                u = (gi3) destination;
                u.a((fieldNumber << 3) | 2, delimitedBytes);
                return true;
            case 3:
                gi3 nestedUnknownFields = gi3.b();

                // Field 5's start tag 43 expects end tag 44.
                int endTag = 4 | (fieldNumber << 3);

                // push recursion depth
                depth++;
                // Depth is local to this frame: a group met at depth 99 reaches 100 and throws, so
                // at most 99 levels nest below a depth-0 call.
                if (depth >= 100) {
                    throw new ne1(
                            "Protocol message had too many levels of nesting.  May be malicious.  "
                                    + "Use setRecursionLimit() to increase the recursion depth limit.");
                }

                // The loop stops when a nested call meets an end-group tag or stream.a() returns
                // Integer.MAX_VALUE; either way the tag check below must pass.
                for (int field = stream.a(); field != Integer.MAX_VALUE; field = stream.a()) {
                    if (!parseUnknownField(depth, stream, nestedUnknownFields)) {
                        break;
                    }
                }

                if (endTag != stream.b) {
                    throw new ne1("Protocol message end-group tag did not match expected tag.");
                } else {
                    if (nestedUnknownFields.e) {
                        nestedUnknownFields.e = false;
                    }

                    u = (gi3) destination;
                    u.a((fieldNumber << 3) | 3, nestedUnknownFields);
                    return true;
                }
            case 4:
                // At depth 0 no group is open, so an end tag is an error; deeper, false tells the
                // caller's loop to stop.
                if (depth == 0) {
                    throw new ne1("Protocol message end-group tag did not match expected tag.");
                }
                return false;
            case 5:
                stream.b(5);
                int int32Result = stream.a.g();

                u = (gi3) destination;
                u.a((fieldNumber << 3) | 5, Integer.valueOf(int32Result));
                return true;
        }
    }
}
