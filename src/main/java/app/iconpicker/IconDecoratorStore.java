/*
 * Persists the chosen icon decorations through a content provider. saveDecOptions turns each
 * IconDecOption into a JSON object and joins them into one array string. It writes that string
 * under a preview or live key and reports the outcome to a LoadCallback. getInstance lazily builds
 * one shared store on the application context, with an IconOptionsParser that supplies the context
 * and the provider URI builder.
 */
package app.iconpicker;

import com.welrovan.os14.launcher.R;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import app.layout.base.LoadCallback;
import app.layout.base.OptionContext;
import app.theme.util.LiveEffectHelper;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconDecoratorStore implements OptionContext {
    public final IconOptionsParser parser;
    public static IconDecoratorStore instance;
    public final Context context;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Picks the provider key in saveDecOptions: true writes icon_decorator_name_preview, false the
     * live icon_decorator_name; the constructor starts it false.
     */
    public boolean preview;
    public final ContentResolver resolver;

    /**
     * Runs on the calling thread, so the provider update finishes before the callback fires. When
     * LiveEffectHelper.isNotEmpty rejects the list, an empty array "[]" is still written.
     */
    public final void saveDecOptions(ArrayList options, LoadCallback callback) {
        boolean preview = this.preview;
        IconOptionsParser optionsParser = this.parser;
        JSONArray array = new JSONArray();
        if (LiveEffectHelper.isNotEmpty(options)) {
            // JSONObject.put rejects NaN, so an option parsed without dec_scale is left out.
            // The entries before and after it are still written.
            Iterator<IconDecOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                IconDecOption decOption = iterator.next();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dec_name", decOption.decTitle);
                    jsonObject.put("dec_scale", decOption.decScale);
                    jsonObject.put("dec_offsetX", decOption.offsetX);
                    jsonObject.put("dec_offsetY", decOption.offsetY);
                    jsonObject.put("icon_dec_index", decOption.index);
                    // The mark bean is nested via its toJson value, which parseIconDecOption reads
                    // back as a string from icon_dec_res and parses with Gson.
                    jsonObject.put("icon_dec_res", decOption.iconMarkBean.toJson());
                    array.put(jsonObject);
                } catch (JSONException ignored) {
                }
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", array.toString());
        ContentResolver contentResolver = optionsParser.context.getContentResolver();
        String key = preview ? "icon_decorator_name_preview" : "icon_decorator_name";
        int n = contentResolver.update(optionsParser.storage.buildProviderUri(key), contentValues, null, null);
        // Success means exactly one row was updated; zero or several rows both go to
        // onError(null), so the callback never receives a cause.
        if (n == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }

    public IconDecoratorStore(Context context, ContentResolver contentResolver, IconOptionsParser iconOptionsParser) {
        this.preview = false;
        this.context = context;
        this.resolver = contentResolver;
        this.parser = iconOptionsParser;
    }

    /**
     * Builds the store on first use only, so later calls ignore the context they pass and reuse
     * the first store.
     */
    public static IconDecoratorStore getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(R.string.string_info_authority);
            IconOptionsParser iconOptionsParser = new IconOptionsParser(applicationContext, 0);
            instance = new IconDecoratorStore(applicationContext, contentResolver, iconOptionsParser);
        }
        return instance;
    }
}
