/*
 * Captures List<? extends WidgetApplyInfo> as a runtime type through Gson's TypeToken, beyond what
 * erasure keeps.
 */
package app.palette;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WidgetApplyInfoListToken
        extends TypeToken<List<? extends WidgetApplyInfo>> {
}
