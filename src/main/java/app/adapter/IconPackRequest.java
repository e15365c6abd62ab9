/*
 * Holds the manager, context, parsed icon pack bean and result callback for one download in final
 * fields, so a zip callback can reach them all when the download ends.
 */
package app.adapter;

import android.content.Context;

import app.wrapper.MultiTypeWrapper;

import com.android.wallpaper.util.IconAdapterBeanV2;

// Request data for an icon pack download
public final class IconPackRequest {
    public final Context context;
    public final IconAdapterBeanV2 iconPackBean;
    public final MultiTypeWrapper callback;
    public final IconPackManager manager;

    public IconPackRequest(IconPackManager manager, Context context, IconAdapterBeanV2 iconPackBean, MultiTypeWrapper callback) {
        this.manager = manager;
        this.context = context;
        this.iconPackBean = iconPackBean;
        this.callback = callback;
    }
}
