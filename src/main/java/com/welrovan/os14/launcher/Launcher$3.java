package com.welrovan.os14.launcher;

import android.view.ViewGroup;

/** The launcher's overlay step (Hotseat$3 type 4): takes the overlay view off layoutParent, the icons' container. */
final class Launcher$3 {
    final Launcher outer;
    final ViewGroup layoutParent;

    Launcher$3(Launcher outer, ViewGroup layoutParent) {
        this.outer = outer;
        this.layoutParent = layoutParent;
    }
}
