package com.welrovan.os14.launcher.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import theme.ThemePaths;

/** Theme files: the theme folder, assets read as text, built-in themes copied out of the assets. */
public final class FileUtil {
    private FileUtil() {}

    /** The theme folder (made when missing). */
    public static String getThemePath() {
        new File(ThemePaths.themePath).mkdirs();
        return ThemePaths.themePath;
    }

    /** An asset as UTF-8 text; null when it can't be read. */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The package names of the asset rank_pkg.txt, one a line, in rank order (empty when missing). */
    public static List<String> readAssetsRankPkgFile(Context context) {
        List<String> list = new ArrayList<>();
        String text = readAssetFile(context, "rank_pkg.txt");
        if (text != null) {
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) list.add(line.trim());
            }
        }
        return list;
    }

    /** Copies the built-in theme (an asset folder under the theme's name) into the theme folder. */
    public static void copyTheme(Context context, String themeName) throws IOException {
        copyAssets(context.getAssets(), themeName, new File(getThemePath(), themeName));
    }

    private static void copyAssets(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) copyAssets(assets, path + "/" + child, new File(target, child));
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            out.write(in.readAllBytes());
        }
    }

    /** The named file in the app's external files folder, else in its files folder; null when neither has it. */
    public static File findFile(Context context, String name) {
        File external = context.getExternalFilesDir(null);
        if (external != null && new File(external, name).isFile()) return new File(external, name);
        File internal = new File(context.getFilesDir(), name);
        return internal.isFile() ? internal : null;
    }

    /** The file as UTF-8 text; null when it can't be read. */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
