package util;

import android.content.Context;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/**
 * A free style template chosen from the catalogue: it keeps its own app count and icon scale, and
 * draws the style's picture (its catalogue preview, downloaded when the style list showed it).
 */
public class WeatherCard extends FreeStyleWidgetStateRefresher {
    public final FreeStyleItemBean bean;
    final Context context;

    public WeatherCard(Context context, FreeStyleItemBean bean) {
        super(0);
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void prepare() {
        String url = bean.getPreview_url();
        if (picture == null && url != null && !url.isEmpty()) {
            picture = com.lib.request.Request.Companion.loadBitmap(context, bean.getPreview_name(), url);
        }
    }
}
