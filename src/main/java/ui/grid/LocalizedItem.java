/*
 * Item record with English and Chinese labels. localizedLabel returns the Chinese label when the
 * default locale's display language or its language code zh marks Chinese. Otherwise it returns
 * the English label.
 */
package ui.grid;

import android.text.TextUtils;

import java.util.Locale;

public final class LocalizedItem {
    public String key;
    public String englishLabel;
    public String chineseLabel;
    public String subtitle;
    public int sortOrder;

    public final String localizedLabel() {
        Locale locale = Locale.getDefault();
        if (TextUtils.equals(locale.getDisplayLanguage(), "中文") || TextUtils.equals(locale.getLanguage(), "zh")) {
            return this.chineseLabel;
        }
        return this.englishLabel;
    }
}
