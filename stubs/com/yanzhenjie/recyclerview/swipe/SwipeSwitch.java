// Stand-in for com.yanzhenjie recyclerview-swipe's SwipeSwitch (the served 1.1.4 is built on the old support
// RecyclerView): the swipe layout of an item, which knows whether its menu is open.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeSwitch {
    boolean isMenuOpen();
}
