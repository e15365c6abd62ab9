package app.core2;

import android.content.Context;
import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

/**
 * The weather screen's list of places found for a search (shown through ItemListAdapter): a tap on
 * one makes it the screen's place and loads its weather, which comes back as message 105.
 */
public final class LocationPicker implements View.OnClickListener {
    public final WidgetWeatherActivity activity;
    public final Context context;
    public ArrayList locations;

    public LocationPicker(WidgetWeatherActivity activity, ArrayList locations) {
        this.activity = activity;
        this.context = activity;
        this.locations = locations;
    }

    @Override
    public void onClick(View view) {
        WeatherLocation place = (WeatherLocation) view.getTag();
        activity.city = place;
        activity.locationKey = place.cityId;
        activity.loadData();
    }
}
