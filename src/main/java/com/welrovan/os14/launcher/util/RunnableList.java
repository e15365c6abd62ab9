package com.welrovan.os14.launcher.util;

import java.util.ArrayList;

/** Runnables kept to run once, together, when their owner is destroyed. */
public class RunnableList {
    private ArrayList<Runnable> mList;
    private boolean mDestroyed;

    /** Adds r, or runs it at once when the list was already run. */
    public void add(Runnable r) {
        if (mDestroyed) {
            r.run();
            return;
        }
        if (mList == null) mList = new ArrayList<>();
        mList.add(r);
    }

    public void executeAllAndDestroy() {
        mDestroyed = true;
        ArrayList<Runnable> list = mList;
        mList = null;
        if (list != null) for (Runnable r : list) r.run();
    }
}
