package com.midelor.freestyle.util;

import com.midelor.compat.ComponentKey;

/** One app of a free style widget and its slot. */
public class FreeStyleAppInfo {
    public final int index;
    public final ComponentKey key;

    public FreeStyleAppInfo(int index, ComponentKey key) {
        this.index = index;
        this.key = key;
    }
}
