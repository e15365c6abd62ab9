package androidx.viewpager2.widget;

import android.bluetooth.BluetoothAdapter;

/**
 * The app's merged runnable (filed under this package by the shrinker). Kind 2: the control
 * center's Bluetooth tile, run on its own thread: value 1 turns the adapter on, 0 turns it off.
 */
public final class r_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public r_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                BluetoothAdapter adapter = (BluetoothAdapter) target;
                if (value == 1) {
                    adapter.enable();
                } else {
                    adapter.disable();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("r_2 kind " + kind);
        }
    }
}
