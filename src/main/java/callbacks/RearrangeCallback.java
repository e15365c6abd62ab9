package callbacks;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;

/** Rearrange listener of a draggable grid; kind 23: the drawer sorting screen moves the app to its new place. */
public final class RearrangeCallback implements DraggableGridViewPager.OnRearrangeListener {
    public final Object target;
    public final int kind;

    public RearrangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        if (kind != 23) return;
        DraggableGridViewPagerTestActivity a = (DraggableGridViewPagerTestActivity) target;
        a.apps.add(newIndex, a.apps.remove(oldIndex));
        a.adapter.notifyDataSetChanged();
    }
}
