/*
 * Holds the hour, icon and temperature views of one forecast row.
 */
package toolbox.adapters

import android.widget.ImageView
import android.widget.TextView

class ForecastViews(val hourView: TextView, val logoView: ImageView, val tempView: TextView)
