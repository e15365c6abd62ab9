/*
 * Shows the owner's location list as one "city,country" text row per entry and sends every row
 * click to the owner.
 */
package app.core2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    public final LocationPicker owner;

    public ItemListAdapter(LocationPicker owner) {
        this.owner = owner;
        // An empty list is created when the owner has none, so getCount and getItem never read a
        // null list.
        if (owner.locations == null) {
            owner.locations = new ArrayList(1);
        }
    }

    @Override
    public final int getCount() {
        return this.owner.locations.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.owner.locations.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LocationPicker owner = this.owner;
        // A recycled row is reused as is, and a new one is inflated only when none is passed in.
        if (view == null) {
            view = LayoutInflater.from(owner.context).inflate(R.layout.weather_location_item, viewGroup, false);
        }
        WeatherLocation weatherLocation = (WeatherLocation) owner.locations.get(i);
        TextView textView = (TextView) view.findViewById(R.id.weather_location_item_tv);
        textView.setText(weatherLocation.city + "," + weatherLocation.country);
        // The tag carries the location, so the owner's click handler can tell which row was
        // tapped.
        textView.setTag(weatherLocation);
        textView.setOnClickListener(owner);
        return view;
    }
}
