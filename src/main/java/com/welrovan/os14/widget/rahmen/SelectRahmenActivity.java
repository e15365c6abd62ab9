/*
 * Shows every available frame's preview in a three-column grid and hands each tap to
 * ItemClickHandler. Each row's RahmenItem pairs the frame's drawable name with its preview
 * drawable. The names come from CropPhotoActivity.getRahmenNames, so only frames that have both a
 * mask and a frame drawable are offered.
 */
package com.welrovan.os14.widget.rahmen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import widget.rahmen.ItemClickHandler;
import widget.rahmen.RahmenItem;

/** Picks the frame of the photo-frame widget widget_id: a tap saves it and asks for the photo (ItemClickHandler kind 0). */
public class SelectRahmenActivity extends Activity {
    public boolean selectionMade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<RahmenItem> items = new ArrayList<>();
        for (String name : CropPhotoActivity.getRahmenNames()) {
            RahmenItem item = new RahmenItem();
            item.resourceName = name;
            // Index 0 of getRahmenResources is the preview drawable; the mask and frame entries
            // are looked up again when the photo is fitted.
            item.resourceId = CropPhotoActivity.getRahmenResources(name)[0];
            items.add(item);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<RahmenItem>(this, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only if it is an ImageView; otherwise a new one is
                // made.
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                view.setImageResource(getItem(position).resourceId);
                view.setAdjustViewBounds(true);
                // The tag carries the row's item, so the tapped view leads back to its frame name.
                view.setTag(getItem(position));
                return view;
            }
        });
        grid.setOnItemClickListener(new ItemClickHandler(this, 0));
        setContentView(grid);
    }
}
