/*
 * Holds the views of the toolbox weather card as final fields, so code that fills the card reads
 * each slot, label and image directly instead of looking it up. The constructor only stores what
 * it is given.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Binding of the toolbox weather card: six hourly slots (icon, temperature, hour), description, high/low, the card root, forecast row, icon, info block, place, temperature and the no-data image (views found by their "binding_N" tags). */
public class ToolboxWeatherIos14WidgetLayoutBinding extends ToolboxBinding {
    /**
     * No entry is added to this map in this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The six hourly slots share one pattern: the Iv field is the slot's image, Temp its
     * temperature text and Tv its hour text, numbered 1 to 6 in field order.
     */
    public final ImageView dailyHour1Iv;
    public final TextView dailyHour1Temp;
    public final TextView dailyHour1Tv;
    public final ImageView dailyHour2Iv;
    public final TextView dailyHour2Temp;
    public final TextView dailyHour2Tv;
    public final ImageView dailyHour3Iv;
    public final TextView dailyHour3Temp;
    public final TextView dailyHour3Tv;
    public final ImageView dailyHour4Iv;
    public final TextView dailyHour4Temp;
    public final TextView dailyHour4Tv;
    public final ImageView dailyHour5Iv;
    public final TextView dailyHour5Temp;
    public final TextView dailyHour5Tv;
    public final ImageView dailyHour6Iv;
    public final TextView dailyHour6Temp;
    public final TextView dailyHour6Tv;
    public final TextView description;
    public final TextView highLowTemp;
    /**
     * container and extraView are both ConstraintLayouts, so the compiler cannot catch the two
     * being passed to the constructor in swapped order.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout extraView;
    public final ImageView weatherIcon;
    public final LinearLayout infoView;
    public final TextView locationName;
    public final TextView temperature;
    public final ImageView noDataView;

    /**
     * Each argument is stored in the field of the same name, in the order the fields are declared.
     * Many neighbouring arguments share a type, so passing two TextViews in swapped order still
     * compiles and binds the wrong view.
     */
    public ToolboxWeatherIos14WidgetLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView dailyHour1Iv, TextView dailyHour1Temp, TextView dailyHour1Tv, ImageView dailyHour2Iv, TextView dailyHour2Temp, TextView dailyHour2Tv, ImageView dailyHour3Iv, TextView dailyHour3Temp, TextView dailyHour3Tv, ImageView dailyHour4Iv, TextView dailyHour4Temp, TextView dailyHour4Tv, ImageView dailyHour5Iv, TextView dailyHour5Temp, TextView dailyHour5Tv, ImageView dailyHour6Iv, TextView dailyHour6Temp, TextView dailyHour6Tv, TextView description, TextView highLowTemp, ConstraintLayout container, ConstraintLayout extraView, ImageView weatherIcon, LinearLayout infoView, TextView locationName, TextView temperature, ImageView noDataView) {
        // root goes only to the base binding and is not kept here; the card root reaches this
        // class through the separate container argument.
        super(bindingComponent, root);
        this.dailyHour1Iv = dailyHour1Iv;
        this.dailyHour1Temp = dailyHour1Temp;
        this.dailyHour1Tv = dailyHour1Tv;
        this.dailyHour2Iv = dailyHour2Iv;
        this.dailyHour2Temp = dailyHour2Temp;
        this.dailyHour2Tv = dailyHour2Tv;
        this.dailyHour3Iv = dailyHour3Iv;
        this.dailyHour3Temp = dailyHour3Temp;
        this.dailyHour3Tv = dailyHour3Tv;
        this.dailyHour4Iv = dailyHour4Iv;
        this.dailyHour4Temp = dailyHour4Temp;
        this.dailyHour4Tv = dailyHour4Tv;
        this.dailyHour5Iv = dailyHour5Iv;
        this.dailyHour5Temp = dailyHour5Temp;
        this.dailyHour5Tv = dailyHour5Tv;
        this.dailyHour6Iv = dailyHour6Iv;
        this.dailyHour6Temp = dailyHour6Temp;
        this.dailyHour6Tv = dailyHour6Tv;
        this.description = description;
        this.highLowTemp = highLowTemp;
        this.container = container;
        this.extraView = extraView;
        this.weatherIcon = weatherIcon;
        this.infoView = infoView;
        this.locationName = locationName;
        this.temperature = temperature;
        this.noDataView = noDataView;
    }
}
