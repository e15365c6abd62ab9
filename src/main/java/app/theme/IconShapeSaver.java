/*
 * Writes the chosen icon shapes to a content provider through one shared instance that is created
 * on demand. getInstance builds that instance on its first call, and later calls return it
 * whatever context they pass. saveShapes joins each option's shape string with semicolons and
 * stores the result under a preview key or a normal key, depending on previewMode. It reports
 * success only when exactly one row was updated.
 */
package app.theme;

import com.welrovan.os14.launcher.R;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.layout.base.LoadCallback;
import app.layout.base.OptionContext;
import app.picker.IconOptionParser;

import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeSaver implements OptionContext {
    public static IconShapeSaver instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final IconOptionParser shapeProvider;
    public final Context context;
    public final ContentResolver resolver;

    /**
     * Starts false, so saves go to the normal shape key until a caller switches on preview.
     */
    public boolean previewMode = false;

    public IconShapeSaver(Context context, IconOptionParser shapeProvider, ContentResolver resolver) {
        this.shapeProvider = shapeProvider;
        this.context = context;
        this.resolver = resolver;
    }

    public static IconShapeSaver getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            appContext.getString(R.string.string_info_authority);
            IconOptionParser shapeProvider = new IconOptionParser(appContext, 1);
            ContentResolver resolver = context.getContentResolver();
            instance = new IconShapeSaver(context, shapeProvider, resolver);
        }
        return instance;
    }

    public final void saveShapes(ArrayList<IconShapeOption> options, LoadCallback callback) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            IconShapeOption shapeOption = options.get(i);
            buffer.append(shapeOption.shapeString);
            // The separator goes only between entries: shapes A, B and C give "A;B;C", and an
            // empty list stores an empty name.
            if (i != options.size() - 1) {
                buffer.append(";");
            }
        }
        String shapeNames = buffer.toString();
        ContentValues values = new ContentValues();
        values.put("name", shapeNames);
        ContentResolver contentResolver = shapeProvider.context.getContentResolver();
        String key = previewMode ? "icon_shape_name_preview" : "icon_shape_name";
        // Any other count, including zero when the provider matched nothing, is reported as an
        // error with no cause.
        if (contentResolver.update(shapeProvider.store.buildProviderUri(key), values, null, null) == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
