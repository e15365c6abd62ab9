/*
 * Source-retained annotation that can mark types, methods, parameters and type uses, declaring
 * five int codes, 0 through 4, as its constants, plus a shared companion instance exposed as a
 * field.
 */
package com.calvizo.droiddex.constants;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import perf.PerformanceClassCompanion;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface PerformanceClass {
  int CPU = 0;
  int MEMORY = 1;
  int STORAGE = 2;
  int NETWORK = 3;
  int BATTERY = 4;

  PerformanceClassCompanion Companion = PerformanceClassCompanion.INSTANCE;
}
