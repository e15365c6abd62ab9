package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import app.layout.base.LoadCallback;
import app.layout.base.OptionContext;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welrovan.os14.launcher.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v4.ColorScheme;

/**
 * Stores the chosen colour options as the launcher's colour schemes (key
 * theme_customization_overlay_packages, or its _preview twin while previewing), which the icon
 * cache and the launcher preview read.
 */
public final class ColorManager implements OptionContext {
    public static ColorManager instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    /** Where the options come from (a ColorOptionsProvider). */
    public final Object optionsProvider;
    public final ContentResolver resolver;
    public boolean preview = true;

    public ColorManager(Context context, Object optionsProvider, ContentResolver resolver) {
        this.context = context;
        this.optionsProvider = optionsProvider;
        this.resolver = resolver;
    }

    private String key() {
        return preview ? "theme_customization_overlay_packages_preview" : "theme_customization_overlay_packages";
    }

    private SharedPreferences prefs() {
        return Utilities.getPrefs(context);
    }

    public void apply(List<? extends ColorOption> options, LoadCallback callback) {
        ArrayList<ColorScheme> schemes = new ArrayList<>();
        for (ColorOption option : options) {
            schemes.add(option.toScheme());
        }
        if (prefs().edit().putString(key(), new Gson().toJson(schemes)).commit()) {
            // as a look written through grid_control does, so the launcher reads the applied colours again
            resolver.notifyChange(android.net.Uri.parse("content://" + context.getPackageName() + ".grid_control/" + key()), null);
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }

    public boolean isApplied(ColorOption option) {
        JsonElement wanted = new Gson().toJsonTree(option.toScheme());
        try {
            // while previewing with no pick stored, the applied colours are the marked ones
            JsonElement stored = JsonParser.parseString(prefs().getString(key(), prefs().getString("theme_customization_overlay_packages", "[]")));
            return stored.isJsonArray() && ((JsonArray) stored).contains(wanted);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
