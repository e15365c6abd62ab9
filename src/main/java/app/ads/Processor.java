/*
 * Single-method contract mapping an Object input to an Object, given an fg1.
 */
package app.ads;

import ads_mobile_sdk.fg1;

public interface Processor {
    Object process(Object input, fg1 context);
}
