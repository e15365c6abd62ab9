package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class s_2 implements Supplier {
    public final int a;

    public s_2(int kind) {

        this.a = kind;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind 0 creates a new lock on every call; any other kind delegates to Striped.b().
        return this.a != 0 ? Striped.b() : new Striped.WeakSafeReadWriteLock();
    }
}
