/*
 * Enum of five ordered levels, each carrying an int from 0 to 4 that equals its declaration
 * position. The entries list is built once from values() when the class initialises, and
 * getEntries returns that same object.
 */
package com.calvizo.droiddex.constants;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import perf.PerformanceLevelCompanion;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum PerformanceLevel {
  UNKNOWN(0),
  LOW(1),
  AVERAGE(2),
  HIGH(3),
  EXCELLENT(4);

  private final int level;

  public static final PerformanceLevelCompanion Companion = new PerformanceLevelCompanion();

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  PerformanceLevel(int level) {
    this.level = level;
  }

  public final int getLevel() {
    return level;
  }

  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
