/*
 * Adapter for the premium-features header carousel, with one fixed-size ImageView page per
 * drawable id in mImages. The constructor sizes the pages from the screen metrics and attaches the
 * spacing decoration to the RecyclerView. onBindViewHolder rounds the corners and sets the image.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class ABCPrimeFeaturesPrefActivity$ViewPagerAdapter extends RecyclerView.Adapter {
    private final int[] mImages;
    private final Context mContext;
    private final int childWidth;

    /**
     * Each call adds a new PrimeFeaturesPageDecoration to parent, so building a second adapter for
     * the same RecyclerView would stack the spacing.
     */
    public ABCPrimeFeaturesPrefActivity$ViewPagerAdapter(ABCPrimeFeaturesPrefActivity prime, RecyclerView parent, int[] images) {
        mContext = parent.getContext();
        mImages = images;
        DisplayMetrics dm = prime.getResources().getDisplayMetrics();
        int leftMargin = Utilities.pxFromDp(20, dm);

        int itemGap = Utilities.pxFromDp(10, dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // In landscape the width is based on half the screen height, so pages stay modest. For
        // example, if leftMargin comes out as 60 px, a 1080 px wide portrait screen gives 1080 −
        // 240 = 840, and a 2340×1080 landscape screen gives 540 − 240 = 300.
        if (widthPixels > heightPixels) {
            childWidth = (int) (heightPixels * 0.5f - leftMargin * 4);
        } else {
            childWidth = widthPixels - leftMargin * 4;
        }
        parent.addItemDecoration(new PrimeFeaturesPageDecoration(this, leftMargin, itemGap));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView itemView = new ImageView(parent.getContext());
        parent.getMeasuredHeight();
        // The height is 0.826 of the width, so an 840 px page is 693 px tall after the cast
        // truncates 693.84.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(childWidth, (int) (childWidth * 0.826f));
        itemView.setLayoutParams(lp);
        ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder vh = new ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder(itemView);
        vh.imageView = itemView;
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder h = (ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$Holder) holder;
        ImageView imageView = h.imageView;
        int dp = 12;
        float px = Utilities.pxFromDp(dp, mContext.getResources().getDisplayMetrics());
        // Outline clipping exists only from Lollipop on. Earlier versions show square corners.
        if (Utilities.ATLEAST_LOLLIPOP) {
            imageView.setOutlineProvider(new ABCPrimeFeaturesPrefActivity$ViewPagerAdapter$2(px));
            imageView.setClipToOutline(true);
        }
        // FIT_XY stretches each drawable to fill the fixed page box whatever its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(mImages[position]);
    }

    @Override
    public final int getItemCount() {
        return mImages.length;
    }

    /**
     * PrimeFeaturesPageDecoration uses this to find the last position.
     */
    public static int[] getImages(ABCPrimeFeaturesPrefActivity$ViewPagerAdapter vpa) {
        return vpa.mImages;
    }
}
