/*
 * Turns stored JSON strings back into icon option objects. Stroke settings go through Gson onto
 * IconStrokeOption, while mask settings are read field by field and resolved to a drawable
 * resource in this package. Both parsers are static and return a fallback instead of throwing; an
 * instance only holds a context and a GridControlProvider.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import app.palette.GridControlProvider;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class IconOptionParser {

    public final Context context;
    public final GridControlProvider store;

    public IconOptionParser(Context context, int variant) {
        // Every variant is initialised the same way.
        new ArrayList<String>();
        this.store = new GridControlProvider(context);
        this.context = context;
    }

    /**
     * Any failure, including malformed JSON, yields a default IconStrokeOption rather than null.
     */
    public static IconStrokeOption parseStroke(String json) {
        try {
            return new Gson().fromJson(json, IconStrokeOption.class);
        } catch (Exception e) {
            return new IconStrokeOption();
        }
    }

    /**
     * Returns null for "none", for an empty or missing name, for a name with no matching drawable,
     * or for invalid JSON. Missing numeric fields come back from optDouble as NaN. The resource
     * name serves as both title and mask key.
     */
    public static IconMaskOption parseMask(Context context, String json) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            String maskName = jSONObject.optString("mask_name");
            float scale = (float) jSONObject.optDouble("mask_scale");
            float offsetX = (float) jSONObject.optDouble("mask_offsetX");
            float offsetY = (float) jSONObject.optDouble("mask_offsetY");
            // getIdentifier returns 0 when no drawable has this name, which the check below treats
            // as no mask.
            int resId = context.getResources().getIdentifier(maskName, "drawable", context.getPackageName());
            if (TextUtils.equals("none", maskName) || TextUtils.isEmpty(maskName) || resId == 0) {
                return null;
            }
            IconMaskOption iconMaskOption = new IconMaskOption(maskName, resId, maskName);
            iconMaskOption.scale = scale;
            iconMaskOption.offsetX = offsetX;
            iconMaskOption.offsetY = offsetY;
            return iconMaskOption;
        } catch (JSONException e) {
            return null;
        }
    }
}
