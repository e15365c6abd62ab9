/*
 * Fragment of the setup guide that lists the themes available in this build and lets the user pick
 * one. onCreateView rebuilds the theme list for the current build flag, starts background work and
 * attaches the carousel adapter. The adapter reads the list and the selected index through the
 * static accessors here. copyThemes copies the bundled theme files by name and sets loaded when it
 * finishes. getThemeSelected returns the entry at the selected index.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBinding;
import com.welrovan.os14.launcher.util.FileUtil;

import java.util.ArrayList;

import adconfig.ConfigLoadTask;
import app.executor.ExecutorHolder;
import app.launcher.task.MultiTaskRunnable;

public class ThemeSelectFragment extends Fragment {

    /**
     * Live list that the adapter reads through getThemeInfoList; its order is the carousel order.
     */
    private final ArrayList<ThemeSelectFragment$ThemeInfo> themeInfoList = new ArrayList<>();
    ThemeSelectLayoutBinding binding;
    /**
     * Index into themeInfoList, starting at 0 so the first theme is preselected.
     */
    private int selected = 0;
    /**
     * Set only by copyThemes after its copies run, and read through isLoaded.
     */
    private boolean loaded = false;

    @Nullable
    public final ThemeSelectFragment$ThemeInfo getThemeSelected() {
        // Returns null when the index is past the end, for example when no theme was added.
        if (selected < themeInfoList.size()) {
            return themeInfoList.get(selected);
        }
        return null;
    }

    /**
     * In the lover build, a failed copy skips the remaining copies and leaves loaded false, with
     * the error printed by the outer catch. In the os14 build each copy has its own catch, so one
     * failure skips only that theme and loaded is still set. In other builds nothing is copied and
     * loaded is set at once. Themes that onCreateView identifies by a package string are not
     * copied.
     */
    public static void copyThemes(ThemeSelectFragment f, @NonNull Context context) {
        try {
            if (Utilities.IS_LOVER_LAUNCHER) {
                FileUtil.copyTheme(context, "Nature love");
                FileUtil.copyTheme(context, "Neon love");
                FileUtil.copyTheme(context, "Pink love");
            } else if (Utilities.IS_OS14_LAUNCHER) {
                try {
                    FileUtil.copyTheme(context, "Black & purple gradient");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Black & color");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Black & white");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Purple jigsaw");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Neon Dark");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Sun and mountains");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Tulip");
                } catch (Exception ignored) {
                }
                try {
                    FileUtil.copyTheme(context, "Tropical");
                } catch (Exception ignored) {
                }
            }
            f.loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLoaded(ThemeSelectFragment f) {
        return f.loaded;
    }

    public static int getSelectedPosition(ThemeSelectFragment f) {
        return f.selected;
    }

    /**
     * Hands out the field itself, so callers see, and can change, the live list.
     */
    public static ArrayList getThemeInfoList(ThemeSelectFragment f) {
        return f.themeInfoList;
    }

    /**
     * There is no range check; the value is stored as given.
     */
    public static void setSelectedPosition(ThemeSelectFragment f, int selected) {
        f.selected = selected;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        binding = (ThemeSelectLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, container, false);
        // Cleared first so that a recreated view does not add the same themes twice.
        themeInfoList.clear();
        if (Utilities.IS_LOVER_LAUNCHER) {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.androidL", "Colorful love", "wallpaper_internal_thumbnail_1", R.drawable.wallpaper_internal_preview_1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Nature love", "Nature love", "wallpaper_internal_thumbnail_2", R.drawable.wallpaper_internal_preview_2));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Neon love", "Neon love", "wallpaper_internal_thumbnail_3", R.drawable.wallpaper_internal_preview_3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Pink love", "Pink love", "wallpaper_internal_thumbnail_4", R.drawable.wallpaper_internal_preview_4));
        } else if (Utilities.IS_OS14_LAUNCHER) {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Purple jigsaw", "Purple jigsaw", "wallpaper_internal_preview_5", R.drawable.wallpaper_internal_preview_5));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Neon Dark", "Neon Dark", "wallpaper_internal_preview_6", R.drawable.wallpaper_internal_preview_6));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Tropical", "Tropical", "wallpaper_internal_preview_7", R.drawable.wallpaper_internal_preview_7));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Tulip", "Tulip", "wallpaper_internal_preview_8", R.drawable.wallpaper_internal_preview_8));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Sun and mountains", "Sun and mountains", "wallpaper_internal_preview_9", R.drawable.wallpaper_internal_preview_9));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & purple gradient", "Black & purple gradient", "wallpaper_internal_preview_2", R.drawable.wallpaper_internal_preview_2));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.ios", "Black & light texture", "wallpaper_internal_preview_1", R.drawable.wallpaper_internal_preview_1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & color", "Black & color", "wallpaper_internal_preview_3", R.drawable.wallpaper_internal_preview_3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("Black & white", "Black & white", "wallpaper_internal_preview_4", R.drawable.wallpaper_internal_preview_4));
        } else {
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.wallpaper_adapter1", "Cherry", "wallpaper_internal_preview_1", R.drawable.wallpaper_adapter1));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.wallpaper_adapter2", "Forest Green", "wallpaper_internal_preview_2", R.drawable.wallpaper_adapter2));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.wallpaper_adapter3", "Royal Blue", "wallpaper_internal_preview_3", R.drawable.wallpaper_adapter3));
            themeInfoList.add(new ThemeSelectFragment$ThemeInfo("com.welrovan.os14.launcher.wallpaper_adapter4", "Violet", "wallpaper_internal_preview_4", R.drawable.wallpaper_adapter4));
            // Only this branch also starts a ConfigLoadTask.
            ExecutorHolder.execute(new ConfigLoadTask(context, 3));
        }
        // Copies the bundled themes in the background
        ExecutorHolder.execute(new MultiTaskRunnable(19, this, context));
        // The adapter registers itself on selectRv in its constructor, so there is no need to keep
        // the reference.
        new ThemeSelectFragment$Adapter(this, binding.selectRv);
        // The host activity must implement View.OnClickListener, or this cast throws
        // ClassCastException. The goto button wraps the listener with this fragment in
        // ThemeSelectFragment$1.
        View.OnClickListener ocl = ((View.OnClickListener) this.getActivity());
        binding.themeSelectGoto.setOnClickListener(new ThemeSelectFragment$1(this, ocl));
        return binding.getRoot();
    }
}
