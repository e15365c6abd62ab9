package com.solririo.iconshape.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.adaptive.AdaptiveIconShape;
import app.ui2.UiUtils;
import app.wrapper.IconShapeUtils;
import items.IconItem;

/**
 * The icon shape setting: a switch that turns icon shapes on or off over a preview of the
 * launchable apps' icons. Its roles in the hubs (default kinds): ClockHandsTask loads each item's
 * icon into iconBitmaps, then calls showIcons(); CheckedChangeListener saves the switch, sets
 * settingsChanged and calls updateViews(); ActionClickListener is the back button;
 * ActionClickListener2 toggles the switch from its row; DispatchRunnable rebuilds the icons for a
 * new shape through iconProcessor.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    /** The previewed apps, in the order their icons are loaded. */
    public static final ArrayList<IconItem> iconItems = new ArrayList<>();
    public boolean shapeChanged;
    public boolean settingsChanged;
    /** Loaded icons, one per item; showIcons() keeps them as the originals. */
    public final ArrayList<Bitmap> iconBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> originalIcons = new ArrayList<>();
    /** Icons already processed, by item index; where none is, the original is used. */
    public final ArrayList<Bitmap> processedIcons = new ArrayList<>();
    public final IconProcessor iconProcessor = new IconProcessor();
    public ShapeSettings shapeSettings;
    private LinearLayout iconsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        shapeSettings = new ShapeSettings(new LinearLayout(this), new Switch(this));
        TextView title = new TextView(this);
        title.setText(R.string.icon_shape_section_title);
        shapeSettings.root.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        shapeSettings.root.addView(shapeSettings.switchView);
        root.addView(shapeSettings.root);
        iconsView = new LinearLayout(this);
        root.addView(iconsView);
        setContentView(root);
        if (iconItems.isEmpty()) {
            PackageManager pm = getPackageManager();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
                IconItem item = new IconItem();
                item.title = String.valueOf(info.loadLabel(pm));
                item.packageName = info.activityInfo.packageName;
                item.intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
                item.defaultIcon = UiUtils.renderDrawableToBitmap(pm.getDefaultActivityIcon(), this);
                iconItems.add(item);
            }
        }
        updateViews();
    }

    /** The loaded icons become the originals and the items' icons, then the page shows them. */
    public void showIcons() {
        runOnUiThread(() -> {
            originalIcons.clear();
            originalIcons.addAll(iconBitmaps);
            for (int i = 0; i < iconItems.size() && i < iconBitmaps.size(); i++) {
                iconItems.get(i).icon = iconBitmaps.get(i);
            }
            updateViews();
        });
    }

    /** The switch follows the saved choice; the preview shows each item's current icon. */
    public void updateViews() {
        shapeSettings.switchView.setChecked(IconShapeUtils.getUseIconShape(this));
        iconsView.removeAllViews();
        for (IconItem item : iconItems) {
            if (item.icon == null) continue;
            ImageView view = new ImageView(this);
            view.setImageBitmap(item.icon);
            iconsView.addView(view);
        }
    }

    /** The row that holds the shape switch. */
    public static final class ShapeSettings {
        public final LinearLayout root;
        public final Switch switchView;

        public ShapeSettings(LinearLayout root, Switch switchView) {
            this.root = root;
            this.switchView = switchView;
        }
    }

    /** Draws icons inside an icon shape. */
    public static final class IconProcessor {
        /**
         * The icon, scaled by scale about its centre, inside the shape's outline (its 0-100 path
         * stretched over the icon). The names, callback and flags are not read here.
         */
        public Bitmap createIcon(String packageName, String className, Bitmap icon, AdaptiveIconShape shape,
                                 Object callback, float scale, int flags) {
            int w = icon.getWidth(), h = icon.getHeight();
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Path path = shape.getPath();
            Matrix matrix = new Matrix();
            matrix.setScale(w / 100f, h / 100f);
            path.transform(matrix);
            canvas.clipPath(path);
            canvas.scale(scale, scale, w / 2f, h / 2f);
            canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }
    }
}
