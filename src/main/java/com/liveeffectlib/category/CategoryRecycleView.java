package com.liveeffectlib.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/** The live wallpaper category list: each category's English label keys its wallpapers. */
public class CategoryRecycleView extends RecyclerView {
    public final HashMap<String, ArrayList> wallpapersByCategory = new HashMap<>();
    public final ArrayList categories = new ArrayList();

    public CategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
