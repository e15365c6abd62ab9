package com.welrovan.os14.launcher;

/** Waits for the crypto object on behalf of owner, the fingerprint core that authenticates with it. */
public final class Workspace25CryptoListener implements CryptoObjectCreator.ICryptoObjectCreateListener {
    public final Object owner;

    public Workspace25CryptoListener(Object owner) {
        this.owner = owner;
    }
}
