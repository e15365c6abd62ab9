/*
 * Shows the current weather and a strip of six hourly slots for the saved location. onUpdated
 * reads the saved location, loads its hourly forecast on a background executor and posts
 * updateWeather back to the view; with no saved location it draws the empty state at once.
 * updateWeather fills the header, then fills the slots either from the first forecast entries
 * later than now or, when there is no hourly list, from temperatures estimated between the day's
 * low and high. Estimates are cached per hour of day in dailyTempMap, which is cleared whenever
 * the unit preference or the shown location name changes.
 */
package com.welrovan.toolboxlib.views

import toolbox.adapters.ForecastViews
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import binding.ToolboxWeatherIos14WidgetLayoutBinding
import com.welrovan.toolboxlib.R
import com.weather.widget.WidgetWeatherActivity
import androidx.databinding.DataBindingUtil
import app.launcher.task.BackgroundExecutors
import app.dialog.ActionClickListener
import app.core2.HourlyForecast
import app.core2.HourlyForecastList
import app.core2.WeatherListener
import app.core2.WeatherLocation
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class ToolboxWeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ToolboxWidgetView(context, attrs, defStyle), WeatherListener {
    companion object {
        /**
         * Used as the starting containerHeight and as the high temperature when its text cannot be
         * parsed.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Removes every 'C' and 'F' character anywhere in the string, not only a trailing unit, so
         * "23°F" becomes "23°" and "°C" becomes "°". Empty input is returned unchanged.
         */
        @JvmStatic
        fun stripTempUnit(temp: String): String {
            var temp = temp
            if (!TextUtils.isEmpty(temp)) {
                temp = temp.replace("C", "")
                temp = temp.replace("F", "")
            }
            return temp
        }
    }

    var binding: ToolboxWeatherIos14WidgetLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbox_weather_ios14_widget_layout, this, true)

    /**
     * Holds the six slot view groups, filled in init in display order from slot 1 to slot 6.
     */
    var mWeatherDailyBeans = arrayListOf<ForecastViews>()
    /**
     * Maps hour of day (0–23) to an estimated temperature. Only the path without an hourly
     * forecast fills it.
     */
    var dailyTempMap = hashMapOf<Int, Int>()

    var containerHeight: Int = DEFAULT_VALUE

    /**
     * Records which unit the cache was built in, so switching the preference clears dailyTempMap.
     */
    var mUseUnitC = false

    init {
        // Records the height of the inflated content measured with no size limits, before any
        // parent layout happens.
        this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        containerHeight = this.measuredHeight

        setOnClickListener(ActionClickListener(this, 27))
        binding.container.setBackgroundColor(resources.getColor(R.color.weatherBackground))
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour1Tv, binding.dailyHour1Iv, binding.dailyHour1Temp
            ))
        )
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour2Tv, binding.dailyHour2Iv, binding.dailyHour2Temp
            ))
        )
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour3Tv, binding.dailyHour3Iv, binding.dailyHour3Temp
            ))
        )
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour4Tv, binding.dailyHour4Iv, binding.dailyHour4Temp
            ))
        )
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour5Tv, binding.dailyHour5Iv, binding.dailyHour5Temp
            ))
        )
        mWeatherDailyBeans.add(
            (ForecastViews(
                binding.dailyHour6Tv, binding.dailyHour6Iv, binding.dailyHour6Temp
            ))
        )
        // Starts the first load while the view is being built. onUpdated ignores its argument and
        // rereads the location from preferences.
        onUpdated(null)
    }

    fun updateWeather(hourly: HourlyForecastList?, daily: WeatherLocation?) {
        // Slot labels start at the current wall-clock hour and wrap after 23, so at 22:xx the
        // labels read 22:00, 23:00, 0:00, 1:00 and so on.
        var h = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        if (daily != null) {
            binding.container.setBackgroundResource(R.drawable.tool_background1)
            binding.noDataView.visibility = View.GONE
            binding.infoView.visibility = View.VISIBLE
            binding.extraView.visibility = View.VISIBLE
            binding.weatherIcon.visibility = View.VISIBLE

            var tempUnit: String
            // The preference defaults to "F". In both branches tempUnit ends up as "°", because
            // stripTempUnit removes the letter.
            if ("C" == WidgetWeatherActivity.getWeatherPrefs(context).getString("unit", "F")) {
                tempUnit = stripTempUnit("°C")
                if (!this.mUseUnitC) {
                    this.dailyTempMap.clear()
                    this.mUseUnitC = true
                }
            } else {
                tempUnit = stripTempUnit("°F")
                if (this.mUseUnitC) {
                    this.dailyTempMap.clear()
                    this.mUseUnitC = false
                }
            }
            var cityName = daily.name
            // A different location name means the cached estimates belong to another place, so
            // they are dropped.
            if (binding.locationName.text != daily.name) {
                dailyTempMap.clear()
            }

            binding.locationName.text = cityName

            // Any failure to get or set the condition icon falls back to the cloudy drawable.
            try {
                binding.weatherIcon.setImageResource(daily.getIconRes())
            } catch (e: Throwable) {
                binding.weatherIcon.setImageResource(R.drawable.ic_72_cloudy)
            }

            binding.temperature.text = stripTempUnit(daily.temperature)

            val highTempValue = stripTempUnit(daily.hightT)
            val lowTempValue = stripTempUnit(daily.lowT)
            binding.highLowTemp.text = "$highTempValue/$lowTempValue"

            // description is nullable in the binding, so it is set only when that view exists.
            binding.description?.text = daily.weatherDesc

            // Seconds since the epoch, compared directly with each forecast entry's time.
            val currentEpoch = System.currentTimeMillis() / 1000
            if (hourly != null) {
                val forecastList: ArrayList<HourlyForecast> = hourly.forecasts
                // Finds the first entry later than now and fills slot i from entry j + i. If the
                // list runs out, the remaining slots keep their old contents. The method returns
                // in every case on this path, so the estimate path never runs when an hourly list
                // is given, even if no entry lies in the future.
                for (j in 0 until forecastList.size) {
                    if (currentEpoch < forecastList[j].time) {
                        for (i in mWeatherDailyBeans.indices) {
                            if ((j + i) >= forecastList.size) {
                                return
                            }
                            val item: HourlyForecast = forecastList[j + i]
                            val forecastViews = mWeatherDailyBeans[i]
                            // Converted with toCelsius only while the Celsius preference is
                            // active; otherwise the stored value is shown as is.
                            val temp = if (this.mUseUnitC) WidgetWeatherActivity.toCelsius(item.temp) else item.temp
                            forecastViews.tempView.text = "$temp$tempUnit"
                            // -1 means the entry has no icon of its own, so the day's icon is used
                            // instead.
                            var `res`: Int = item.getIconRes()
                            if (`res` == -1) {
                                `res` = daily.getIconRes()
                            }
                            forecastViews.logoView.setImageResource(`res`)
                            // The label comes from the running wall-clock hour, not from the
                            // entry's own time.
                            forecastViews.hourView.text = h.toString() + ":00"
                            h++
                            if (h == 24) {
                                h = 0
                            }
                        }
                        return
                    }
                }
                return
            }
            // Both values start at 0. If the low cannot be parsed, the high is never read and both
            // stay 0. If only the high fails, it becomes DEFAULT_VALUE and the parsed low is kept.
            var lowTemp = 0
            var highTemp = DEFAULT_VALUE
            try {
                var lowTempStr: String = daily.lowT
                lowTempStr = lowTempStr.replace("°C", "").replace("°F", "")
                lowTemp = lowTempStr.trim { it <= ' ' }.toInt()
                highTemp = try {
                    var highTemps: String = daily.hightT
                    highTemps = highTemps.replace("°C", "").replace("°F", "")
                    highTemps.trim { it <= ' ' }.toInt()
                } catch (e2: Exception) {
                    DEFAULT_VALUE
                }
            } catch (e: Exception) {
            }
            var tempRange = 0
            // Each slot reuses the cached value for its hour. A miss rebuilds the whole estimate
            // table from the current low and high.
            for (forecastViews in mWeatherDailyBeans) {
                val dailyKey = h % 24
                var dayTemp: Int?
                var dayTemp2 = dailyTempMap[dailyKey]
                if (dayTemp2 == null) {
                    // Estimate hourly temperatures between the day's low and high
                    tempRange = highTemp - lowTemp

                    // Hours 14 and 15, and hours 0, 1 and 23, are written only when the current
                    // slot falls on one of them. A later slot that lands on a pinned hour still
                    // missing from the map misses the cache again and triggers another rebuild,
                    // which then writes it.
                    if (dailyKey == 14 || dailyKey == 15) {
                        dailyTempMap[14] = highTemp
                        dailyTempMap[15] = highTemp
                    }
                    if (dailyKey == 0 || dailyKey == 1 || dailyKey == 23) {
                        dailyTempMap[0] = lowTemp
                        dailyTempMap[1] = lowTemp
                        dailyTempMap[23] = lowTemp
                    }

                    // The rise is spread over 13 steps from the low (hour n is n - 1 steps up, so
                    // hour 14 is the high) and the fall over 7 steps from the high (hours 16–22).
                    // For example, with low 10 and high 36, the step up is 2 and the step down is
                    // about 3.71. Hour 2 gives 12, hour 13 gives 34, hour 16 gives floor(32.29) =
                    // 32, and hour 22 gives max(10, 10) = 10.
                    val riseStep = tempRange / 13.0f
                    val fallStep = tempRange / 7.0f
                    val lowTempF = lowTemp.toFloat()
                    dailyTempMap[2] = ceil(((1.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[3] = ceil(((2.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[4] = ceil(((3.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[5] = ceil(((4.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[6] = ceil(((5.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[7] = ceil(((6.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[8] = ceil(((7.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[9] = ceil(((8.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[10] = floor(((9.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[11] = floor(((10.0f * riseStep) + lowTempF).toDouble()).toInt()
                    dailyTempMap[12] = floor(((11.0f * riseStep) + lowTempF).toDouble()).toInt()
                    // The value is capped at the high so that hour 13 never exceeds hour 14.
                    dailyTempMap[13] =
                        min(highTemp.toDouble(), floor(((12.0f * riseStep) + lowTempF).toDouble())).toInt()
                    val highTempF = highTemp.toFloat()
                    dailyTempMap[16] = floor((highTempF - (1.0f * fallStep)).toDouble()).toInt()
                    dailyTempMap[17] = floor((highTempF - (2.0f * fallStep)).toDouble()).toInt()
                    dailyTempMap[18] = floor((highTempF - (3.0f * fallStep)).toDouble()).toInt()
                    dailyTempMap[19] = ceil((highTempF - (4.0f * fallStep)).toDouble()).toInt()
                    dailyTempMap[20] = ceil((highTempF - (5.0f * fallStep)).toDouble()).toInt()
                    dailyTempMap[21] = ceil((highTempF - (6.0f * fallStep)).toDouble()).toInt()
                    // The value is held at or above the low so that hour 22 never drops below the
                    // night hours.
                    dailyTempMap[22] = max(lowTemp.toDouble(), ceil((highTempF - (7.0f * fallStep)).toDouble()))
                        .toInt()
                    dayTemp = dailyTempMap[h]
                } else {
                    dayTemp = dayTemp2
                }
                // The rebuild always writes the current slot's hour, either through the pinned
                // blocks or the computed ones, so dayTemp is set here.
                forecastViews.tempView.text = "${dayTemp!!}$tempUnit"
                // Without an hourly list, every slot shows the day's icon.
                forecastViews.logoView.setImageResource(daily.getIconRes())
                forecastViews.hourView.text = h.toString() + ":00"
                h++
                if (h == 24) {
                    h = 0
                }
            }
            return
        }
        // Empty state: the header and every slot are blanked and the no-data view is shown.
        // infoView and extraView keep whatever visibility they had before.
        binding.locationName.text = resources.getString(R.string.tool_weather_no_location)
        binding.temperature.text = ""
        binding.highLowTemp.text = ""
        binding.description?.text = ""
        for (forecastViews in mWeatherDailyBeans) {
            forecastViews.hourView.text = ""
            forecastViews.logoView.setImageDrawable(null)
            forecastViews.tempView.text = ""
        }
        binding.noDataView.visibility = View.VISIBLE
        binding.weatherIcon.visibility = View.GONE
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onUpdated(weather: WeatherLocation?) {
        // The location is reread from preferences with null as the default, so the weather
        // argument passed in plays no part.
        val location = WidgetWeatherActivity.loadLocation(WidgetWeatherActivity.getWeatherPrefs(context), null)
        if (location != null) {
            // The hourly forecast is loaded on the background executor. With no saved location,
            // the empty state is drawn directly.
            BackgroundExecutors.BACKGROUND_EXECUTOR.execute {
                val hourly = WidgetWeatherActivity.loadHourlyForecast(context, location)
                // post moves the UI update back to the view's thread after the background load.
                post { updateWeather(hourly, location) }
            }
        } else {
            updateWeather(null, null)
        }
    }
}
