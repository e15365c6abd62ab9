package app.theme;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ThemeGridAdapter;
import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.panel.listeners.SwitchCheckedListener;
import app.picker.IconOptionParser;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.Gson;
import com.welrovan.os14.launcher.R;

import iconstroke.IconStrokeSaver;

import java.util.ArrayList;

/**
 * The icon shape and stroke section: pages of shape check boxes (4 x 2 a page, up to
 * maxSelection shapes), the stroke switch and the stroke colour. Shapes are saved through the
 * shape store as they change; the stroke goes to the preview key until the picker applies it.
 */
public final class GridData implements WallpaperSection {
    private static final String[] SHAPES = {"none", "circle", "squircle", "square", "square_small_corner",
            "round_pentagon", "stamp", "teardrop", "heart", "hexagon", "star"};
    private static final String[] TITLES = {"Default", "Circle", "Squircle", "Square", "Rounded square",
            "Pentagon", "Stamp", "Teardrop", "Heart", "Hexagon", "Star"};

    public final int columnCount = 4;
    public final int rowCount = 2;
    public final IconShapeSaver shapeStore;
    public final PreviewViewModel callback;
    public final ArrayList<IconShapeOption> items = new ArrayList<>();
    public final ArrayList<IconShapeOption> selectedShapes = new ArrayList<>();
    public IconStrokeOption stroke = new IconStrokeOption();
    public int maxSelection = 4;
    /** Index of the stroke colour chosen in the colour row. */
    public int selectedIndex;
    public SectionView sectionView;
    public TextView countView;
    public RecyclerView.Adapter previewAdapter;

    public GridData(IconShapeSaver shapeStore, PreviewViewModel callback) {
        this.shapeStore = shapeStore;
        this.callback = callback;
        for (int i = 0; i < SHAPES.length; i++) {
            items.add(new IconShapeOption(TITLES[i], 0, SHAPES[i]));
        }
        selectedShapes.add(items.get(0));
    }

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_shape_section_view, null);
        // Picks go to the preview key until the picker applies them (as the icon back and decoration sections do).
        shapeStore.previewMode = true;
        countView = sectionView.findViewById(R.id.tv_section_selected_wallpaper_count);
        ViewPager2 pager = sectionView.findViewById(R.id.viewpager);
        pager.setAdapter(new ThemeGridAdapter(1, this, context));
        // the stroke applied before (its stored key): the switch and the next Apply start from it
        try (Cursor saved = context.getContentResolver().query(IconStrokeSaver.getInstance(context).parser.store.buildProviderUri("icon_stroke_name"), null, null, null, null)) {
            IconStrokeOption applied = saved != null && saved.moveToFirst() ? IconOptionParser.parseStroke(saved.getString(0)) : null;
            if (applied != null) stroke = applied;
        }
        // the shapes applied before (their stored key, names joined by ";"): the check boxes and the next Apply start from them
        try (Cursor saved = context.getContentResolver().query(shapeStore.shapeProvider.store.buildProviderUri("icon_shape_name"), null, null, null, null)) {
            String applied = saved != null && saved.moveToFirst() ? saved.getString(0) : null;
            if (applied != null && !applied.isEmpty()) {
                selectedShapes.clear();
                for (String name : applied.split(";")) for (IconShapeOption item : items) if (item.shapeString.equals(name)) selectedShapes.add(item);
            }
        }
        CompoundButton strokeSwitch = sectionView.findViewById(R.id.icon_stroke_switch);
        strokeSwitch.setChecked(stroke.strokeShape);
        strokeSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        RecyclerView colors = sectionView.findViewById(R.id.icon_stroke_colors);
        colors.setAdapter(new OptionAdapter(this, context));
        return sectionView;
    }

    /** Shows the current stroke in the launcher preview (the stroke's preview key). */
    public static void refreshPreview(GridData gridData) {
        IconStrokeSaver saver = IconStrokeSaver.getInstance(gridData.shapeStore.context);
        ContentValues values = new ContentValues();
        values.put("name", new Gson().toJson(gridData.stroke));
        saver.parser.context.getContentResolver().update(
                saver.parser.store.buildProviderUri("icon_stroke_name_preview"), values, null, null);
        if (gridData.previewAdapter != null) {
            gridData.previewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void release() {
    }
}
