package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** Merged runnable of the launcher's desktop steps, picked by kind. 10: Launcher130's added items go onto the desktop. */
final class CellLayout7 implements Runnable {
    private final Object owner;
    private final int kind;

    CellLayout7(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 10) {
            Launcher130 step = (Launcher130) owner;
            ArrayList<ItemInfo> items = (ArrayList<ItemInfo>) step.getAddItems();
            step.getLauncher().bindItems(items, 0, items.size(), false);
        }
    }
}
