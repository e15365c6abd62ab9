/*
 * Turns stored JSON strings back into lists of icon-back and icon-decoration options. Each list
 * parser first reads the text as an array of objects and, if that throws, retries it as a single
 * object. Each object goes through a per-type builder that returns null when the entry has no
 * name, and such entries are dropped. Mark beans nested in each entry are parsed with Gson. An
 * instance only carries the context and a GridControlProvider, which IconDecoratorStore uses to
 * build provider URIs.
 */
package app.iconpicker;

import android.content.Context;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.palette.GridControlProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconOptionsParser {
    public ArrayList options;
    public final GridControlProvider storage;
    public final Context context;

    /**
     * Never returns null. For "[{...},5,{...}]" it keeps the two objects and skips 5. Text that is
     * neither an array nor an object yields an empty list. If an entry fails partway through an
     * array, the entries already added are kept, because the fallback fails on array text and
     * returns the same list.
     */
    public static ArrayList parseIconBackOptions(String jsonData) {
        final ArrayList backsCollection = new ArrayList();
        try {
            // 1. Try to parse as a JSON array
            final JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    final IconBackOption item = parseIconBackOption(jsonObject);
                    if (item != null) {
                        backsCollection.add(item);
                    }
                }
            }
            return backsCollection;
        } catch (final JSONException | JsonParseException unused) {
            try {
                // 2. Fallback: Try parsing the entire string as a single JSON object
                final JSONObject jsonObject = new JSONObject(jsonData);
                final IconBackOption item = parseIconBackOption(jsonObject);
                if (item != null) {
                    backsCollection.add(item);
                }
            } catch (final JSONException | JsonParseException unused2) {
                // 3. Failure: Both parsing attempts failed
            }
            return backsCollection;
        }
    }

    /**
     * Follows the same two-step parse as parseIconBackOptions, but catches every Exception, so
     * runtime failures while building an entry also end in the list collected so far.
     */
    public static ArrayList parseIconDecOptions(String jsonData) {
        ArrayList decsCollection = new ArrayList();
        try {
            // 1. Try to parse as a JSON array
            final JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    final IconDecOption item = parseIconDecOption(jsonObject);
                    if (item != null) {
                        decsCollection.add(item);
                    }
                }
            }
            return decsCollection;
        } catch (final Exception unused) {
            // 2. Fallback: Try parsing the entire string as a single JSON object
            try {
                final JSONObject jsonObject = new JSONObject(jsonData);
                final IconDecOption item = parseIconDecOption(jsonObject);
                if (item != null) {
                    decsCollection.add(item);
                }
                return decsCollection;
            } catch (final Exception unused2) {
                // 3. Failure: Both parsing attempts failed
                return decsCollection;
            }
        }
    }

    public static IconBackOption parseIconBackOption(JSONObject jsonObject) {
        final String title = jsonObject.optString("iconback_name");
        // optDouble without a fallback yields NaN for a missing or non-numeric key, so scale and
        // both offsets can be NaN.
        final float scale = (float) jsonObject.optDouble("iconback_scale");
        final float offsetX = (float) jsonObject.optDouble("iconback_offsetX");
        final float offsetY = (float) jsonObject.optDouble("iconback_offsetY");
        // A missing mask scale defaults to 1.0 and a missing index to -1.
        final float maskScale = (float) jsonObject.optDouble("iconback_by_mask_scale", 1.0);
        final int index = jsonObject.optInt("iconback_index", -1);
        final String iconMarkJson = jsonObject.optString("icon_back_res");

        // optString returns "" for a missing key, so an entry without iconback_name is rejected
        // even though its other fields were already read.
        if (TextUtils.isEmpty(title)) return null;

        final Gson gsonParser = new Gson();
        // An absent icon_back_res gives "", and Gson returns null for empty input, so the option
        // can carry a null mark bean.
        final IconMarkBean markBean = gsonParser.fromJson(iconMarkJson, IconMarkBean.class);

        final IconBackOption newOption = new IconBackOption(title, markBean);
        newOption.scale = scale;
        newOption.offsetX = offsetX;
        newOption.offsetY = offsetY;
        newOption.maskScale = maskScale;
        newOption.index = index;

        return newOption;
    }

    /**
     * Mirrors parseIconBackOption for the dec_ keys that saveDecOptions writes, without a mask
     * scale; the same NaN, -1 and null-bean cases apply.
     */
    public static IconDecOption parseIconDecOption(JSONObject jsonObject) {
        final String title = jsonObject.optString("dec_name");
        final float scale = (float) jsonObject.optDouble("dec_scale");
        final float offsetX = (float) jsonObject.optDouble("dec_offsetX");
        final float offsetY = (float) jsonObject.optDouble("dec_offsetY");
        final int index = jsonObject.optInt("icon_dec_index", -1);
        final String iconMarkJson = jsonObject.optString("icon_dec_res");

        if (TextUtils.isEmpty(title)) return null;
        final Gson gsonParser = new Gson();
        final IconMarkBean markBean = gsonParser.fromJson(iconMarkJson, IconMarkBean.class);

        final IconDecOption newOption = new IconDecOption(title, markBean);
        newOption.decScale = scale;
        newOption.offsetX = offsetX;
        newOption.offsetY = offsetY;
        newOption.index = index;

        return newOption;

    }

    /**
     * options starts empty; the static parsers return fresh lists rather than filling it.
     */
    public IconOptionsParser(final Context context, int type) {
        switch (type) {
            case 1:
                this.context = context;
                options = new ArrayList();
                this.storage = new GridControlProvider(context);
                return;
            default:
                this.context = context;
                options = new ArrayList();
                this.storage = new GridControlProvider(context);
        }
    }
}
