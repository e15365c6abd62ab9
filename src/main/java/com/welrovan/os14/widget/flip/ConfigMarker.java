/*
 * Empty marker interface with no methods, implemented by ConfigResultCallback.
 */
package com.welrovan.os14.widget.flip;

public interface ConfigMarker {
}
