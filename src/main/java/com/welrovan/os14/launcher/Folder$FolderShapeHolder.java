/*
 * Holds one RecyclerView item view. The constructor leaves the ImageView field iv null, so it must
 * be assigned before it is read.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class Folder$FolderShapeHolder extends RecyclerView.ViewHolder {
    public ImageView iv;

    public Folder$FolderShapeHolder(View itemView) {
        super(itemView);
    }
}
