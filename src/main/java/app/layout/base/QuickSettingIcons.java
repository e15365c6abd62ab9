/*
 * Lists eight quick-settings icon names; begin$ is set to true by begin$() when the interface
 * initializes.
 */
package app.layout.base;

import java.util.ArrayList;

public interface QuickSettingIcons {
  String[] ICON_NAMES = {
      "ic_wifi_signal_3", "ic_qs_bluetooth", "ic_qs_dnd", "ic_qs_flashlight",
      "ic_qs_auto_rotate", "ic_qs_battery_saver", "ic_signal_cellular_3_4_bar", "ic_battery_80_24dp"
  };

  boolean begin$ = begin$();

  static boolean begin$() {
    new ArrayList<>();
    return true;
  }
}
