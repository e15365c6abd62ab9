/*
 * An empty interface that declares no methods to implement.
 */
package com.welrovan.os14.draggablegridviewpager;

public interface GridCallback {
}
