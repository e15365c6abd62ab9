/*
 * Opens a stream for a wallpaper Uri according to its scheme. content Uris go through the
 * ContentResolver. file Uris are read from app assets when the path starts with android_asset, or
 * from the filesystem otherwise. http Uris go through an HttpURLConnection. It returns the stream
 * and the connection as a pair and never closes either one. The connection is non-null only for
 * http, and the stream is null whenever opening fails.
 */
package com.welrovan.os14.launcher.theme.store.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Pair;

import com.welrovan.os14.launcher.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public abstract class WallpaperUtil {
  static {
    FileUtil.getThemePath();
  }

  public static Pair<InputStream, HttpURLConnection> readWallpaper(Context context, Uri uri) {
    if (uri == null) {
      throw new IllegalArgumentException("Uri cannot be empty");
    }
    String uriScheme = uri.getScheme();
    
    InputStream in = null;
    HttpURLConnection connection = null;
    
    boolean succeed = false;
    // do/while(false) lets each scheme branch leave with break. A failed content open reaches the
    // end with a null stream, because the later scheme checks cannot match.
    do {
      if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
        try {
          in = context.getContentResolver().openInputStream(uri);
          succeed = true;
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (succeed) {
          break;
        }
      }

      if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
        List<String> paths = uri.getPathSegments();
        if (paths != null && paths.size() > 1 && "android_asset".equals(paths.get(0))) {
          AssetManager assets = context.getAssets();
          final StringBuilder sb = new StringBuilder();
          for (int i = 1, size = paths.size(); i < size; ++i) {
            if (i > 1) {
              sb.append("/");
            }
            sb.append(paths.get(i));
          }
          try {
            in = assets.open(sb.toString());
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {
          try {
            in = new FileInputStream(new File(uri.getPath()));
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          }
        }
        break;
      } 

      // Only the exact scheme "http" is handled; https and any other scheme return (null, null).
      if ("http".equals(uriScheme)) {
        URL url = null;
        try {
          url = new URL(uri.toString());
          // The connection is assigned before connect(), so a failure can return a non-null
          // connection paired with a null stream.
          connection = (HttpURLConnection) url.openConnection();
          connection.setDoInput(true);
          connection.connect();
          connection.setConnectTimeout(6000);
          in = connection.getInputStream();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    } while (false);
    return new Pair<InputStream, HttpURLConnection>(in, connection);
  }
}
