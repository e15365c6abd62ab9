package androidx.coordinatorlayout.widget;

import java.io.File;
import java.util.Comparator;

/**
 * The app's merged comparators (R8 filed them here); kind picks one.
 * Kind 11: parallax layer files, back to front by their numbered names ("2.png" before "10.png").
 * Kind 9: online store themes (model.ThemeItem), most liked first (the launcher's suggestion pool).
 * Kind 6: downloaded store themes (model.ThemeItem), oldest folder first (the Mine list reverses it, newest on top).
 * Kind 19: the app picker's apps (items.IconItem), ticked ones first, then by pinyin label; kind 17: the icon
 * studio's icon picker (items.IconItem), by pinyin label.
 * Kind 8: the Latest tab's themes after the preferred ones (model.ThemeItem), newest (highest id) first.
 * Kind 10: the live wallpaper list's "sorted" choice (liveeffectlib WallpaperItem), newest update first.
 * Kind 16: wallpaper hint colours with their score (Map.Entry of colour to Double), best score first, so the
 * greedy seed pass keeps the higher scored of two close hues.
 * Kind 12 (the plugins' ServiceTarget services, which carry nothing to order by) has no order here and throws.
 */
public final class g_2 implements Comparator<Object> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 11) {
            String x = new File((String) a).getName(), y = new File((String) b).getName();
            String dx = x.replaceAll("\\D", ""), dy = y.replaceAll("\\D", "");
            if (!dx.isEmpty() && !dy.isEmpty() && dx.length() < 10 && dy.length() < 10) {
                int c = Integer.compare(Integer.parseInt(dx), Integer.parseInt(dy));
                if (c != 0) return c;
            }
            return x.compareTo(y);
        }
        if (kind == 19 || kind == 17) {
            items.IconItem x = (items.IconItem) a, y = (items.IconItem) b;
            if (kind == 19 && x.selected != y.selected) return x.selected ? -1 : 1;
            items.PinyinConverter p = items.PinyinConverter.getInstance();
            return p.toPinyin(x.getLabel()).compareToIgnoreCase(p.toPinyin(y.getLabel()));
        }
        if (kind == 6) {
            return Long.compare(((model.ThemeItem) a).lastModified, ((model.ThemeItem) b).lastModified);
        }
        if (kind == 9) {
            return Integer.compare(((model.ThemeItem) b).likeCount, ((model.ThemeItem) a).likeCount);
        }
        if (kind == 8) {
            return Integer.compare(((model.ThemeItem) b).id, ((model.ThemeItem) a).id);
        }
        if (kind == 10) {
            return Long.compare(((com.liveeffectlib.wallpaper.WallpaperItem) b).updateTime,
                    ((com.liveeffectlib.wallpaper.WallpaperItem) a).updateTime);
        }
        if (kind == 16) {
            return Double.compare((Double) ((java.util.Map.Entry) b).getValue(), (Double) ((java.util.Map.Entry) a).getValue());
        }
        throw new UnsupportedOperationException("g_2 kind " + kind + " is not written yet");
    }
}
