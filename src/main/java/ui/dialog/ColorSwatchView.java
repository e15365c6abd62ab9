/*
 * A single tappable colour swatch for the palette dialog. It inflates its own layout, paints its
 * colour into the swatch image and shows a check mark when selected. A tap sends the colour it was
 * built with to the owning ColorPickerDialogFragment's onColorSelected, which marks that colour
 * and opens the free-form picker.
 */
package ui.dialog;

import com.welrovan.os14.launcher.R;
import app.ui.SwatchDrawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ColorSwatchView extends FrameLayout implements View.OnClickListener {

    public final int color;
    public final ColorPickerDialogFragment listener;
    public final ImageView swatchView;
    public final ImageView checkView;


    public ColorSwatchView(Context context, int color, boolean checked, ColorPickerDialogFragment pickerDialog) {
        super(context);
        this.color = color;
        this.listener = pickerDialog;
        LayoutInflater.from(context).inflate(R.layout.color_swatch_view, this);
        this.swatchView = (ImageView) findViewById(R.id.popup_color_picker_color_view);
        this.checkView = (ImageView) findViewById(R.id.popup_color_picker_check_view);
        this.setColor(color);
        this.setChecked(checked);
        this.setOnClickListener(this);
    }

    /**
     * Checked state only switches the check image between VISIBLE and GONE; GONE also frees the
     * image's layout space.
     */
    private final void setChecked(boolean value) {
        ImageView imageView;
        if (value) {
            imageView = this.checkView;
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView = this.checkView;
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialogFragment pickerDialog = this.listener;
        if (pickerDialog != null) {
            pickerDialog.onColorSelected(this.color);
        }

    }

    /**
     * Replaces only the drawn swatch. The final color field, and so the value a tap reports, stays
     * the one given to the constructor.
     */
    public void setColor(int color) {
        Drawable swatchDrawable = new SwatchDrawable(this.getResources(), color, 1);
        ImageView swatch = this.swatchView;
        swatch.setImageDrawable(swatchDrawable);
    }
}
