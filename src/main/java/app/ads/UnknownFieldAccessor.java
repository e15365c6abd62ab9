/*
 * Implements UnknownFieldParser for lt0 messages, reading and writing the gi3 each keeps in field
 * b.
 */
package app.ads;

import ads_mobile_sdk.gi3;
import ads_mobile_sdk.lt0;

public final class UnknownFieldAccessor extends UnknownFieldParser {

    @Override
    public final gi3 getUnknownFields(Object message) {
        gi3 u = ((lt0) message).b;
        // If the field still holds static gi3.f, a gi3.b() result is stored and returned, so
        // callers never get gi3.f itself.
        if (u == gi3.f) {
            u = gi3.b();
            ((lt0) message).b = u;
        }
        return u;
    }

    @Override
    public final void setUnknownFields(Object message, Object unknownFields) {
        ((lt0) message).b = (gi3) unknownFields;
    }

    @Override
    public final void discardUnknownFields(Object message) {
        ((gi3) ((lt0) message).b).e = false;
    }
}
