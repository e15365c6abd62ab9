package com.welrovan.os14.launcher;

import android.view.View;

/** A view that items are dragged out of; it hears where its drag ended. */
public interface DragSource {
    boolean supportsFlingToDelete();

    void onFlingToDeleteCompleted();

    /** target took (success) or refused the drop of d; isFlingToDelete when the item was flung away. */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete, boolean success);
}
