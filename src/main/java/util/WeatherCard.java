package util;

import android.content.Context;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/** A free style template chosen from the catalogue: it keeps its own app count and icon scale. */
public class WeatherCard extends FreeStyleWidgetStateRefresher {
    public final FreeStyleItemBean bean;

    public WeatherCard(Context context, FreeStyleItemBean bean) {
        super(0);
        this.bean = bean;
    }
}
