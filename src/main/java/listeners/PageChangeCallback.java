package listeners;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;

/**
 * Page listener of a draggable grid; kind picks its screen. Kind 13: the drawer sorting screen, which shows
 * no page marks, so page changes need no answer there.
 */
public final class PageChangeCallback implements DraggableGridViewPager.OnPageChangeListener {
    public final int kind;

    public PageChangeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
