/*
 * Holds a single public static array of four int values.
 */
package com.da.config;

public final class R$styleable {
  public static final int[] attrs = {
      2130969272, 2130969275, 2130969539, 2130969739
  };
}
