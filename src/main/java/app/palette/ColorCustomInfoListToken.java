/*
 * Subclassing Gson's TypeToken keeps ArrayList<ColorCustomOption.ColorCustomInfo> available at
 * runtime for deserializing that list.
 */
package app.palette;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ColorCustomInfoListToken
        extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
