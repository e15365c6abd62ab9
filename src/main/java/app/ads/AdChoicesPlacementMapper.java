/*
 * Lookup table from AdChoicesPlacement ordinals to small case numbers, filled once when the class
 * loads.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

// Switch table over AdChoicesPlacement ordinals
public abstract class AdChoicesPlacementMapper {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;

  static {
    // The table is sized to the enum's current value count, so every ordinal has a slot. Unlisted
    // ordinals stay 0.
    int[] table = new int[AdChoicesPlacement.values().length];
    try {
      // Each assignment is guarded separately, so a constant missing at run time leaves its slot
      // at 0 instead of failing class loading. For example, TOP_LEFT maps to 1 and TOP_RIGHT to 4.
      table[AdChoicesPlacement.TOP_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      table[AdChoicesPlacement.BOTTOM_LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      table[AdChoicesPlacement.BOTTOM_RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      table[AdChoicesPlacement.TOP_RIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = table;
  }
}
