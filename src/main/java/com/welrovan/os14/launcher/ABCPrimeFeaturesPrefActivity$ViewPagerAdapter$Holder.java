/*
 * RecyclerView holder for one carousel page; imageView stays null until onCreateViewHolder assigns
 * the created ImageView.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder extends RecyclerView.ViewHolder {
    ImageView imageView;

    public ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder(@NonNull View itemView) {
        super(itemView);
    }
}
