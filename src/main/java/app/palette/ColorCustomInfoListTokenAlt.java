/*
 * Captures the same ArrayList<ColorCustomOption.ColorCustomInfo> type as ColorCustomInfoListToken,
 * through Gson's TypeToken.
 */
package app.palette;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ColorCustomInfoListTokenAlt
        extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
