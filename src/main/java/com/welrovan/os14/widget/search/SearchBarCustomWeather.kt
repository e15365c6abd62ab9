/*
 * Adapts CustomInspectLiuDigitalClock for the search bar: date changes and second-update removal
 * do nothing, and text color changes are reported as unsupported.
 */
package com.welrovan.os14.widget.search

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.weather.widget.CustomInspectLiuDigitalClock

@Keep
class SearchBarCustomWeather @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomInspectLiuDigitalClock(context, attrs, defStyleAttr) {


    override fun onDateChange() {
    }

    override fun isSupportChangeTextColor(): Boolean {
        return false
    }

    override fun removeSecondUpdate() {
    }

}
