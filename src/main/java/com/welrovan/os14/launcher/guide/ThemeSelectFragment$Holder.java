/*
 * Card view holder whose itemBinding is set by the adapter right after creation and read when
 * binding and when handling clicks.
 */
package com.welrovan.os14.launcher.guide;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBinding;

final class ThemeSelectFragment$Holder extends RecyclerView.ViewHolder {
    ThemeSelectItemLayoutBinding itemBinding;

    public ThemeSelectFragment$Holder(@NonNull View itemView) {
        super(itemView);
    }
}
