/*
 * Consumer that holds one payload and applies it to each item it receives. Kind 0 saves each
 * WallpaperSection's state into the payload Bundle. Kinds 1, 2 and 3 and the default each pass the
 * payload and the item to a different static method of ps0.
 */
package app.picker.customization;

import ads_mobile_sdk.hs0;
import ads_mobile_sdk.is0;
import ads_mobile_sdk.js0;
import ads_mobile_sdk.ks0;
import ads_mobile_sdk.ps0;

import android.os.Bundle;


import java.util.function.Consumer;

import app.callbacks.WallpaperSection;

public final class PayloadConsumer implements Consumer {
    public final Object payload;
    public final int kind;

    public PayloadConsumer(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                ((WallpaperSection) item).onSaveInstanceState((Bundle) this.payload);
                return;
            case 1:
                ps0.f((ks0) this.payload, item);
                return;
            case 2:
                ps0.e((js0) this.payload, item);
                return;
            case 3:
                ps0.c((hs0) this.payload, item);
                return;
            default:
                ps0.d((is0) this.payload, item);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
