/*
 * Hosts a clock widget whose inner layout is chosen by its grid size and rebuilt whenever that
 * size changes. The constructor inflates the one-line layout and sets fixed padding. setTag and
 * updateAppWidgetSize each discard the children and inflate one of three layouts by the same span
 * rules. setTag reads the spans from the item record and updateAppWidgetSize reads them from the
 * cell layout parameters. Each inflation creates a new ClockView, so each path sets its theme key
 * again afterwards.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

public class ClockDateView extends LauncherKKWidgetHostView {
    public ClockDateView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }
    public ClockDateView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        LayoutInflater.from(context).inflate(R.layout.widget_clock_resize_one_line, this);

        float px_8 = getResources().getDimension(R.dimen.grid_padding_xdroid);
        int px_12 = (int) getResources().getDimension(R.dimen.grid_padding_xdroid_24);
        // 16 density-independent pixels converted with the system display density, so at density
        // 2.0 this gives 32 pixels of horizontal padding.
        int px_16 = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        setPadding( px_16, px_12, px_16, px_12 );


        ClockView clockView = findViewById(R.id.clock_view_content);
        if(clockView != null){
            clockView.setCustomThemeKey("kk_clock_theme_key_default_third");
        }
    }

    @Override
    public String getTitle(){
        return "Clock date";
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if(tag instanceof ItemInfo){
            // Children are removed first; otherwise the newly inflated layout would be added
            // beside the old one.
            removeAllViews();
            ItemInfo itemInfo = (ItemInfo) tag;
            int spanX = itemInfo.spanX;
            int spanY = itemInfo.spanY;

            // Spans up to 2×2 get the one-line layout. A row of three or more cells that is one
            // cell high gets the three-line layout. Everything else, for example 3×2 or 1×3, gets
            // the two-line layout.
            if(spanY <= 2 && spanX <= 2){
                LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_one_line, this);
            }else if(spanX >= 3 && spanY == 1){
                LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_three_line, this);
            }else{
                LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_two_line, this);
            }


            ClockView clockView = findViewById(R.id.clock_view_content);
            if(clockView != null){
                clockView.setCustomThemeKey("kk_clock_theme_key_default_third");
            }
        }
    }

    @Override
    public final void updateAppWidgetSize(Object tag, int minSpanX, int minSpanY, int maxSpanX, int maxSpanY) {
        ViewGroup.LayoutParams tempLp = getLayoutParams();
        if (!(tempLp instanceof CellLayout.LayoutParams)) {
            return;
        }

        removeAllViews();
        CellLayout.LayoutParams params = (CellLayout.LayoutParams) tempLp;

        int spanY = params.cellVSpan;
        int spanX = params.cellHSpan;

        if(spanY <= 2 && spanX <= 2){
            LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_one_line, this);
        }else if(spanX >= 3 && spanY == 1){
            LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_three_line, this);
        }else{
            LayoutInflater.from(getContext()).inflate(R.layout.widget_clock_resize_two_line, this);
        }

        ClockView clockView = findViewById(R.id.clock_view_content);
        if(clockView != null){
            clockView.setCustomThemeKey("kk_clock_theme_key_default_third");
        }
    }
}
