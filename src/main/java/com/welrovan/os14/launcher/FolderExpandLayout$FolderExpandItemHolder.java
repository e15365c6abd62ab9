/*
 * Holds one expanded-folder cell; the adapter sets bubbleTextView after construction and binds
 * through it.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class FolderExpandLayout$FolderExpandItemHolder extends RecyclerView.ViewHolder {
    BubbleTextView bubbleTextView;

    public FolderExpandLayout$FolderExpandItemHolder(View view) {
        super(view);
    }
}
