/*
 * Turns an inflated view into its generated binding for the three layouts registered here, and
 * names two other mappers to consult for the rest. getDataBinder looks the id up in layoutIds,
 * checks the view's tag against the expected layout tag, builds the binding from the views that
 * mapBindings collects, and marks it fully dirty so the first pass binds every value. The
 * multi-view variant never builds a binding.
 */
package com.midelor.wallpaperwall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;

import app.ads.StringUtils;

import java.util.ArrayList;
import java.util.List;

import bindings.WallpaperWallGuideLayoutBinding;
import bindings.WallpaperWallPreviewImageItemBinding;
import bindings.WallpaperWallPreviewLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each supported id to a case number from 1 to 3 for the switch in getDataBinder; an
     * absent id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(2131559287, 1);
        layoutIds.put(2131559288, 2);
        layoutIds.put(2131559289, 3);
    }

    /**
     * Lists the base adapters mapper and the util mapper so that ids missing here can be resolved
     * by them.
     */
    @Override
    public final List collectDependencies() {
        final ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(final int n, final View view) {
        // Zero means the id is not registered here, so null is returned and no tag is required.
        final int n2 = DataBinderMapperImpl.layoutIds.get(n);
        if (n2 > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (n2) {
                default: {
                    return null;
                }
                case 3: {
                    if ("layout/wallpaper_wall_preview_layout_0".equals(tag)) {
                        // Gathers the layout's 16 bound views into an array whose slot 0 is the
                        // root and slot 1 the surface view passed to the binding.
                        final Object[] mapBindings = ViewDataBinding.mapBindings(view, 16, null, WallpaperWallPreviewLayoutBinding.viewsWithIds);
                        final WallpaperWallPreviewLayoutBinding binding = new WallpaperWallPreviewLayoutBinding(null, view, (WallGLSurfaceView) mapBindings[1]);
                        // All bits set marks every binding expression as changed, so invalidateAll
                        // and the first rebind update everything.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) mapBindings[0]).setTag(null);
                        // Clearing the root's layout tag and storing the binding on the view tie
                        // the view to this binding instance.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Any other tag for this id means the view came from a different layout, so it
                    // is rejected rather than cast.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_wall_preview_layout is invalid. Received: "));
                }
                case 2: {
                    if ("layout/wallpaper_wall_preview_image_item_0".equals(tag)) {
                        final Object[] mapBindings2 = ViewDataBinding.mapBindings(view, 3, null, WallpaperWallPreviewImageItemBinding.viewsWithIds);
                        final WallpaperWallPreviewImageItemBinding binding = new WallpaperWallPreviewImageItemBinding(null, view, (ImageView) mapBindings2[2], (ShapeableImageView) mapBindings2[1]);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) mapBindings2[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_wall_preview_image_item is invalid. Received: "));
                }
                case 1: {
                    if ("layout/wallpaper_wall_guide_layout_0".equals(tag)) {
                        final Object[] mapBindings3 = ViewDataBinding.mapBindings(view, 15, null, WallpaperWallGuideLayoutBinding.viewsWithIds);
                        final WallpaperWallGuideLayoutBinding binding = new WallpaperWallGuideLayoutBinding(null, view, (TextView) mapBindings3[11], (TextView) mapBindings3[10], (TextView) mapBindings3[12], (LinearLayout) mapBindings3[14], (ConstraintLayout) mapBindings3[0], (RecyclerView) mapBindings3[7], (TextView) mapBindings3[6], (TextView) mapBindings3[13]);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // Unlike the other two cases, this one attaches the binding to the view
                        // with a keyed tag instead of setRootTag.
                        view.setTag(2131362450, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for wallpaper_wall_guide_layout is invalid. Received: "));
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(final int n, final View[] array) {
        // Returns null for an empty array, an unregistered id or a tagged first view; a known id
        // with an untagged first view throws.
        if (array.length == 0 || DataBinderMapperImpl.layoutIds.get(n) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
