/*
 * A process-wide singleton that caches the battery level and status from ACTION_BATTERY_CHANGED
 * broadcasts and passes each update to the registered observers. The first call to
 * getBatteryObserved registers the receiver and seeds the cached values from the returned sticky
 * intent. Both values read 0 until battery data has arrived.
 */
package com.welrovan.os14.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import compat.ReceiverCompat;

import java.util.ArrayList;

public final class BatteryObserved {
  private static BatteryObserved sInstance;

  private ArrayList<BatteryObserver> batteryObservers;

  private int batteryLevel;
  private int batteryStatus;

  private Context context;

  private BroadcastReceiver batteryReceiver;

  /**
   * The context is used only on the first call; later calls return the existing instance and
   * ignore their argument.
   */
  public static BatteryObserved getBatteryObserved(Context context) {
    if (sInstance == null) {
      BatteryObserved batteryObserved = new BatteryObserved();
      batteryObserved.batteryObservers = new ArrayList<BatteryObserver>();
      batteryObserved.batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          batteryObserved.batteryLevel = intent.getIntExtra("level", 0);
          batteryObserved.batteryStatus = intent.getIntExtra("status", 0);
          // Observers must not add or remove listeners from inside onBatteryStateChanged, because
          // the list is being iterated here.
          for (BatteryObserver observer : batteryObserved.batteryObservers) {
            observer.onBatteryStateChanged(batteryObserved.batteryStatus, batteryObserved.batteryLevel);
          }
        }
      };
      // The application context is kept so that the singleton does not hold on to an activity.
      batteryObserved.context = context.getApplicationContext();
      batteryObserved.registerReceiver();
      sInstance = batteryObserved;
    }
    return sInstance;
  }

  public static interface BatteryObserver {
    public void onBatteryStateChanged(int status, int level);
  }

  public void addListener(BatteryObserver observer) {
    // Duplicates are ignored, so each observer is called once per broadcast.
    if (!batteryObservers.contains(observer)) {
      batteryObservers.add(observer);
    }
  }

  public int getBatteryLevel() {
    return batteryLevel;
  }

  public int getBatteryStatus() {
    return batteryStatus;
  }

  public void registerReceiver() {
    try {
      // Registering returns the current sticky battery intent, which fills the cache before any
      // broadcast arrives. A registration failure is only logged and leaves both values at 0.
      Intent batteryStatus = ReceiverCompat.registerReceiver(context, batteryReceiver,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2);
      if (batteryStatus != null) {
        batteryLevel = batteryStatus.getIntExtra("level", 0);
        this.batteryStatus = batteryStatus.getIntExtra("status", 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void removeListener(BatteryObserver observer) {
    batteryObservers.remove(observer);
  }
}
