/*
 * Lists the icons of the package named by the package_name extra in a four-column grid and returns
 * the tapped one as a bitmap. Drawable names come from the pack's xml drawable resource, or from
 * appfilter when the first yields none. Each name that resolves to a drawable of the pack is
 * loaded into mIcons, whose order matches the grid rows. A tap draws that drawable into a bitmap
 * and finishes with RESULT_OK.
 */
package com.welrovan.editlib;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Picks one icon of an icon pack (extras package_name, app_name): a grid of the drawables that the pack lists in
 * its res/xml drawable (or appfilter) file; the picked one goes back as the result's "icon" bitmap.
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    private final List<Drawable> mIcons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("app_name"));
        String pkg = getIntent().getStringExtra("package_name");
        // Insertion order is kept, and a repeated name is kept once.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        try {
            Resources res = getPackageManager().getResourcesForApplication(pkg);
            for (String file : new String[]{"drawable", "appfilter"}) {
                int id = res.getIdentifier(file, "xml", pkg);
                if (id == 0) continue;
                XmlResourceParser parser = res.getXml(id);
                try {
                    for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                        // Every start tag with a drawable attribute gives a name, whatever the tag
                        // is.
                        String name = e == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "drawable") : null;
                        if (name != null) names.add(name);
                    }
                } finally {
                    parser.close();
                }
                // The appfilter file is read only when drawable gave no names.
                if (!names.isEmpty()) break;
            }
            for (String name : names) {
                int id = res.getIdentifier(name, "drawable", pkg);
                // Names with no matching drawable are skipped.
                if (id != 0) mIcons.add(res.getDrawable(id, null));
            }
        } catch (Exception e) {
            // Any failure, such as an unknown package, is only printed; the grid shows the icons
            // loaded before it, possibly none.
            e.printStackTrace();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Drawable d : mIcons) {
            Map<String, Object> row = new HashMap<>();
            row.put("icon", d);
            rows.add(row);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, rows, android.R.layout.activity_list_item,
                new String[]{"icon"}, new int[]{android.R.id.icon});
        // The binder puts the Drawable on the ImageView itself and returns true, so the adapter
        // does no binding of its own.
        adapter.setViewBinder((view, data, text) -> {
            ((ImageView) view).setImageDrawable((Drawable) data);
            return true;
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Drawable d = mIcons.get(position);
            // Drawables without an intrinsic size report -1, so each side is at least 1 pixel.
            Bitmap icon = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, icon.getWidth(), icon.getHeight());
            d.draw(new Canvas(icon));
            setResult(RESULT_OK, new Intent().putExtra("icon", icon));
            finish();
        });
        setContentView(grid);
    }
}
