/*
 * Shows one round color swatch with an optional check mark and reports its color when tapped. The
 * constructor inflates the layout, paints the image with a style-0 SwatchDrawable and registers
 * itself as its own click listener.
 */
package app.ui;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ColorSwatchView extends FrameLayout implements View.OnClickListener {

    public final int color;

    public final ColorSelectListener listener;

    public final ImageView swatchImage;

    public final ImageView checkIcon;

    public ColorSwatchView(Context context, int color, boolean withCheckIcon, ColorSelectListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.color_swatch_view, this);
        swatchImage = findViewById(R.id.popup_color_picker_color_view);
        checkIcon = findViewById(R.id.popup_color_picker_check_view);

        setColor(color);
        setChecked(withCheckIcon);
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // With a null listener, clicks do nothing.
        if (listener != null) {
            listener.onColorSelected(this.color);
        }
    }

    /**
     * Replaces only the drawn swatch. The color field stays final, so clicks still report the
     * color given to the constructor.
     */
    public void setColor(int color) {
        SwatchDrawable swatch = new SwatchDrawable(getResources(), color, 0);
        swatchImage.setImageDrawable(swatch);
    }

    private void setChecked(boolean checked) {
        checkIcon.setVisibility(checked ? VISIBLE : GONE);
    }
}
