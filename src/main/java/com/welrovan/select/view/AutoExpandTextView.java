/*
 * Spreads a single line of section letters across the view's width. layoutLetters runs on text,
 * width, line or precision changes and binary-searches a letter spacing with findLetterSpacing.
 * Where UiUtils.supportsLetterSpacing is true, that spacing is applied and the normal draw path is
 * used. Otherwise charOffsets gets one x position per character in equal slots, and draw paints
 * each character itself. setSections builds the text from each label's first character and records
 * its selected flag in letterHighlights, which draw uses to pick full or dimmed alpha.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.ItemState;

import com.welrovan.select.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui2.UiUtils;

/**
 * A text view which auto-expands letter spacing to match the container width on a single line.
 */
public class AutoExpandTextView extends AppCompatTextView {
    /**
     * Search tolerance: findLetterSpacing stops once its interval is narrower than this. It is
     * read from the styled attribute at index 1 and defaults to 0.01.
     */
    public float precision;
    public TextPaint paint;
    /**
     * One x coordinate per character of the last laid-out text. It is null until layoutLetters
     * runs with non-empty text and a positive width, and setSections resets it; while null, draw
     * uses the default path.
     */
    public float[] charOffsets;

    /**
     * Bounds of the first character only, measured on the first custom draw and reused for the
     * baseline afterwards.
     */
    public Rect textBounds;

    /**
     * Width inside the horizontal padding, set by layoutLetters; a value of zero or less stops the
     * layout.
     */
    public int availableWidth = 0;

    /**
     * Keys are the first characters of section labels from setSections, matching the single
     * characters that draw looks up.
     */
    public final HashMap letterHighlights = new HashMap();

    public int letterColor = Color.BLACK;
    public int highlightColor = 0xFFFFB733;

    public AutoExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AutoExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /** Binary search for the letter spacing between the two bounds that fits the target width. */
    public static float findLetterSpacing(CharSequence text, TextPaint paint, float targetWidth,
            float currentPrecision, float val, float startSpacing) {
        // currentPrecision is the lower bound and val the upper bound, and each call measures the
        // text at their midpoint. Example from layoutLetters: bounds 0 and 100 give 50; if the
        // text is then too wide the search continues in 0..50, and if too narrow in 50..100.
        float midSpacing = (currentPrecision + val) / 2;
        // Without letter spacing support the paint is not changed, so the measured width does not
        // depend on the spacing; the result is then not applied by layoutLetters.
        if (UiUtils.supportsLetterSpacing) {
            paint.setLetterSpacing(midSpacing);
        }
        float desiredWidth = paint.measureText(text, 0, text.length());
        // Once the interval is narrower than startSpacing, the midpoint is kept only when it fits
        // and the lower bound is returned otherwise; an exact width match returns the midpoint at
        // once.
        if (val - currentPrecision < startSpacing) {
            return (desiredWidth < targetWidth) ? midSpacing : currentPrecision;
        }
        if (desiredWidth > targetWidth) {
            return findLetterSpacing(text, paint, targetWidth, currentPrecision, midSpacing, startSpacing);
        } else if (desiredWidth < targetWidth) {
            return findLetterSpacing(text, paint, targetWidth, midSpacing, val, startSpacing);
        }
        return midSpacing;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (UiUtils.supportsLetterSpacing) {
            super.draw(canvas);
        } else {
            getContext().getResources();
            if (charOffsets != null) {
                paint.setColor(letterColor);
                CharSequence text = getText();

                if (textBounds == null) {
                    textBounds = new Rect();
                    paint.getTextBounds(text.toString(), 0, 1, textBounds);
                }
                // Both operands are ints, so the result is truncated: bounds height 20 in a 61 px
                // view gives a baseline of 40.
                float baseline = (textBounds.height() + getHeight()) / 2;
                for (int i = 0; i < text.length(); i++) {
                    String key = String.valueOf(text.charAt(i));
                    // Letters flagged selected draw at full alpha; unselected letters and letters
                    // with no entry draw at 76 of 255.
                    if (letterHighlights.size() > 0 && letterHighlights.containsKey(key)) {
                        if (((Boolean) letterHighlights.get(key)).booleanValue()) {
                            paint.setAlpha(255);
                        } else {
                            paint.setAlpha(76);
                        }
                    } else {
                        paint.setAlpha(76);
                    }
                    canvas.drawText(text, i, i + 1, charOffsets[i], baseline, paint);
                }
                return;
            }
            super.draw(canvas);
        }
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        float precision = 0.01F;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.AutoExpandTextView, defStyle, 0);
            precision = a.getFloat(1, precision);
            a.recycle();
        }

        // paint must exist before setPrecision, because a changed precision calls layoutLetters,
        // which copies the view's paint into it.
        paint = new TextPaint();
        setPrecision(precision);

        TypedValue typedValue = new TypedValue();
        int colorAccent = letterColor;
        try {
            Resources.Theme theme = getContext().getTheme();
            // Only integer-typed theme values, i.e. colors, replace the default; a missing
            // attribute or any exception leaves the existing letterColor.
            if (theme != null &&
                    theme.resolveAttribute(R.attr.ampPrimaryText, typedValue, true) &&
                    typedValue.type >= TypedValue.TYPE_FIRST_INT &&
                    typedValue.type <= TypedValue.TYPE_LAST_INT) {
                colorAccent = typedValue.data;
            }
        } catch (Exception ex) {
        }
        highlightColor = getResources().getColor(R.color.select_regular_bg);
        letterColor = colorAccent;
    }

    public final void layoutLetters() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        TransformationMethod transformationMethod = getTransformationMethod();
        if (transformationMethod != null) {
            text = transformationMethod.getTransformation(text, this);
        }

        availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }

        // Copying the view's paint makes the measurements match the typeface and flags TextView
        // draws with.
        paint.set(getPaint());
        paint.setTextSize(getTextSize());

        float letterSpacing = findLetterSpacing(text, paint, availableWidth,
                0.0F, 100.0F, precision);

        if (UiUtils.supportsLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
        // Offsets accumulate: the first is half the first character's width and each later one
        // adds that character's full width. For example, widths 10 and 20 give offsets 5 and 25.
        charOffsets = new float[text.length()];
        for (int i = 0; i < text.length(); i++) {
            if (i == 0) {
                charOffsets[0] = paint.measureText(text, 0, 1) / 2;
            } else {
                charOffsets[i] = charOffsets[i - 1] +
                        paint.measureText(text, i, i + 1);
            }
        }
        if (!UiUtils.supportsLetterSpacing && charOffsets.length > 0) {
            float[] charOffsetsOrig = charOffsets.clone();
            float lastCharOffset = charOffsets[charOffsets.length - 1];
            // Integer division: fitWidth is availableWidth over the character count. Each
            // character's width is recovered from the accumulated offsets, doubling the first, and
            // the character is placed so it is centered in its equal slot. For example, width 100
            // with character widths 10 and 20 gives fitWidth 50 and offsets 20 and 65.
            float fitWidth = availableWidth / charOffsets.length;
            for (int i = 0; i < charOffsets.length; i++) {
                charOffsets[i] = fitWidth * i + (fitWidth - (i == 0 ?
                        charOffsetsOrig[i] * 2 : (charOffsetsOrig[i] - charOffsetsOrig[i - 1]))) / 2;
            }
        }
        // Applying the spacing to the view itself lets the regular TextView drawing use it.
        if (UiUtils.supportsLetterSpacing) {
            super.setLetterSpacing(letterSpacing);
        }
    }

    public float getPrecision() {
        return precision;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only width affects the spacing, so height-only changes skip the layout.
        if (w != oldw) {
            layoutLetters();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        layoutLetters();
    }

    public void setLetterColor(int color) {
        letterColor = color;
        invalidate();
    }

    @Override
    public void setLines(int lines) {
        // The line count is forced to 1 whatever is requested, since the layout measures the text
        // as a single line.
        super.setLines(1);
        layoutLetters();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(1);
        layoutLetters();
    }

    public void setPrecision(float precision) {
        if (precision != this.precision) {
            this.precision = precision;
            layoutLetters();
        }
    }

    public void setSections(ArrayList<ItemState> sections) {
        // Clearing the offsets sends draw to the default path until setText below triggers
        // onTextChanged and a new layout.
        charOffsets = null;
        if (sections == null || sections.size() == 0) {
            setText("");
            return;
        }

        Context context = getContext();
        context.getResources();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (ItemState is : sections) {
            if (!TextUtils.isEmpty(is.label)) {
                // Only the first character of each label is shown; the highlight is stored under
                // that character.
                SpannableString ss = new SpannableString(is.label.substring(0, 1));
                letterHighlights.put(is.label.substring(0, 1), is.selected);
                // Unselected letters keep letterColor's RGB with alpha at most 0x4c, matching the
                // 76 used by draw.
                ss.setSpan(new ForegroundColorSpan(is.selected ? highlightColor : (0x4cffffff & letterColor)),
                        0, ss.length(), 0);
                ssb.append(ss);
            }
        }
        setText(ssb);
    }
}
