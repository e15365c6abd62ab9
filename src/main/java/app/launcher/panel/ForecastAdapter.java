/*
 * RecyclerView adapter that shows one row per ForecastDay: the summary, the high and low with a
 * degree sign, and an icon taken by index from the shared forecast icon table. With no list set it
 * reports zero rows. Temperatures pass through toCelsius when useFahrenheit is set, and
 * darkBackground is read only when a holder is created.
 */
package app.launcher.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.widget.WidgetWeatherActivity;

import app.core2.HourlyForecastList;

import java.util.ArrayList;
import com.welrovan.os14.launcher.R;

public final class ForecastAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public boolean useFahrenheit;
    public boolean darkBackground;
    public LayoutInflater inflater;

    public int getItemCount() {
        ArrayList arr = this.items;
        if (arr == null) {
            return 0;
        }

        return arr.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForecastViewHolder forecastHolder = (ForecastViewHolder) holder;
        // The position must lie within items, which getItemCount keeps true for the RecyclerView.
        ForecastDay day = (ForecastDay) this.items.get(position);
        String tempHigh = day.highTemp;
        String tempLow = day.lowTemp;
        // The conversion happens at bind time, so flipping useFahrenheit takes effect on the next
        // notifyDataSetChanged.
        if (this.useFahrenheit) {
            tempHigh = WidgetWeatherActivity.toCelsius(tempHigh);
            tempLow = WidgetWeatherActivity.toCelsius(day.lowTemp);
        }

        forecastHolder.highView.setText(tempHigh + "°");
        forecastHolder.lowView.setText(tempLow + "°");
        String summary = day.summary;
        forecastHolder.titleView.setText(summary);
        int[] icons = HourlyForecastList.getIcons();
        int iconNumber = day.iconIndex;
        // An out-of-range index clears the icon, so a recycled holder does not keep its earlier image.
        if (iconNumber >= 0 && iconNumber < icons.length) {
            int iconRes = icons[iconNumber];
            forecastHolder.iconView.setImageResource(iconRes);
        } else {
            forecastHolder.iconView.setImageDrawable(null);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.weather_forecast_item, parent, false);
        ForecastViewHolder holder = new ForecastViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.forecast_title);
        holder.iconView = (ImageView) view.findViewById(R.id.forecast_icon);
        holder.lowView = (TextView) view.findViewById(R.id.forecast_low);
        holder.highView = (TextView) view.findViewById(R.id.forecast_high);
        // As an ARGB int, -1 is opaque white. Holders created before a theme change keep their
        // colors, because onBindViewHolder never sets text color.
        if (!this.darkBackground) {
            holder.titleView.setTextColor(-1);
            holder.lowView.setTextColor(-1);
            holder.highView.setTextColor(-1);
        }

        return holder;
    }
}
