package com.welrovan.os14.slidingmenu;

/** A sliding menu side that is told when its page is selected, to refresh what it shows. */
public interface MenuController {
    void notifyChanged();
}
