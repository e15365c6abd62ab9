package com.google.common.util.concurrent;

import app.tasks.LibAccess;

import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class s_2 implements Supplier {
    public final int a;

    public s_2(int kind) {

        this.a = kind;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind 0 creates a new weak-safe lock (Striped's private class) on every call; any other
        // kind a plain read-write lock.
        return this.a != 0 ? new ReentrantReadWriteLock() : LibAccess.make(LibAccess.cls("com.google.common.util.concurrent.Striped$WeakSafeReadWriteLock"));
    }
}
