/*
 * Draws a vertical ruler of locale-chosen letters and scrolls a RecyclerView to the touched
 * letter. The constructor picks the letter set and prepares the paint and filters. onSizeChanged
 * spreads spare height as spacing between letters, or leaves the content taller than the view so
 * it can scroll. onDraw paints the letters shifted by scrollOffset, with the highlightStart to
 * highlightEnd range brighter. onTouchEvent updates scrollOffset and touchPosition, and
 * scrollToTouchedLetter maps that position to a letter and looks it up in the listener's
 * letterPositions.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.OnRulerChangeListener;

import com.welrovan.select.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.util.HashMap;
import java.util.Locale;

public class RulerView extends View {
	/** 垂直滚动的距离 */
	public float scrollOffset = 0f;
	/** 触摸的位置 */
	public float touchPosition = 0f;
	/**
	 * Each move scrolls by lastY minus downY, the distance from the previous move.
	 */
	public float downY = 0f;
	public float lastY = 0f;
	/**
	 * Height inside the vertical padding, set by onSizeChanged; it bounds both touch positions and
	 * scrolling.
	 */
	public float usableHeight;
    public String ruleLetters;
    /**
     * Height of one letter slot before spacing, and the text size.
     */
    public final float ruleSize;
    public float ruleSpacing = 0.0f;
    /**
     * Inclusive range of highlighted letter indexes; -1 for both highlights nothing.
     */
    public int highlightStart = -1;
	public int highlightEnd = -1;
	public OnRulerChangeListener rulerChangeListener;
	public final Bitmap indicatorBitmap;
    public final Paint paint;
    /**
     * Total ruler height: letter count times ruleSize, or usableHeight once spacing fills the
     * view.
     */
    public float contentLength;
    /**
     * SRC_IN recolors the indicator bitmap: the plain text color for highlighted entries and the
     * same color at alpha 100 for the others.
     */
    public final PorterDuffColorFilter selectedFilter;
    public final PorterDuffColorFilter dimFilter;
	public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(
			Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);

	public RulerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

    	Resources resources = context.getResources();
		indicatorBitmap = BitmapFactory.decodeResource(resources,
                R.drawable.select_ruler_view_bg);
		// Korean and Russian locales get their own letter sets; every set begins with @ and #.
		String language = Locale.getDefault().getLanguage();
		if (language.equals(Locale.KOREA.getLanguage())) {
			ruleLetters =
                          "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
		} else if (language.equals("ru")) {
			ruleLetters =
                          "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
		} else {
			ruleLetters =
                          "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		}

		int color;
		TypedArray ta = context.obtainStyledAttributes(
				new int[] { android.R.attr.textColorPrimary });
		color = ta.getColor(0, 0);
		ta.recycle();

		ruleSize = resources.getDimension(R.dimen.select_ruler_text_size);
		Integer.toHexString(color);
		paint = new Paint();
		paint.setAntiAlias(true); // 设置抗炬齿
		paint.setColor(color); // 设置画笔颜色
		paint.setTextAlign(Paint.Align.CENTER);
		// Base alpha 100; highlighted letters are drawn at 255 and then reset to it.
		paint.setAlpha(100);
		selectedFilter = new PorterDuffColorFilter(color,
				PorterDuff.Mode.SRC_IN);
		color = Color.argb(100, Color.red(color), Color.green(color),
				Color.blue(color));
		dimFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

		contentLength = ruleLetters.length() * ruleSize;
		paint.setTextSize(ruleSize);
	}

    private int getRuleLength() {
    	return ruleLetters.length();
	}
    
    public int[] getPosition() {
    	return new int[] { getWidth(), (int)touchPosition };
    }

	@Override
	public final void onDraw(Canvas canvas) {
		float centerX = getWidth() >> 1,
			y = getPaddingTop();
        final int width = getWidth();
        final int lineWidth = getHeight() - getPaddingBottom();
        canvas.save();
        // Clips to the padded area, then shifts by scrollOffset, which is zero or negative.
        canvas.clipRect(0, y, width, lineWidth);
        canvas.translate(0, scrollOffset);

        final Paint paint = this.paint;
		// Subtracting the ascent moves the first baseline down so the glyph tops sit at the top
		// padding.
		y += -paint.ascent();
		for(int i=0;i < ruleLetters.length();i++){
			String text = ruleLetters.substring(i, i+1);
			// A "1" entry draws the indicator bitmap at 0.8 scale around the horizontal center
			// instead of text, and advances by the bitmap height.
			if("1".equals(text)){
				canvas.scale(.8f, .8f, width / 2, 0);
				DrawFilter old = canvas.getDrawFilter();
				canvas.setDrawFilter(drawFilter);
				final Bitmap indicatorBitmap = this.indicatorBitmap;
				if (i >= highlightStart && i <= highlightEnd) {
					paint.setColorFilter(selectedFilter);
					paint.setAlpha(255);
					Bitmap indicatorBitmapTmp = indicatorBitmap;
                    canvas.drawBitmap(indicatorBitmapTmp, (width - indicatorBitmapTmp.getWidth()) / 2, y - indicatorBitmapTmp.getHeight() / 2, paint);
					paint.setAlpha(100);
					paint.setColorFilter(null);
				} else {
					paint.setColorFilter(dimFilter);
                    canvas.drawBitmap(indicatorBitmap, (width - indicatorBitmap.getWidth()) / 2, y - indicatorBitmap.getHeight() / 2, paint);
					paint.setColorFilter(null);
				}
		        canvas.setDrawFilter(old);
		        canvas.restoreToCount(1);
				y += ruleSpacing + indicatorBitmap.getHeight();
			}else{
				if (i >= highlightStart && i <= highlightEnd) {
					paint.setAlpha(255);
                    canvas.drawText(text, centerX, y, paint);
					paint.setAlpha(100);
				}else{
                    canvas.drawText(text, centerX, y, paint);
				}
				y += ruleSpacing + ruleSize;
			}
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		contentLength = ruleSize * ruleLetters.length();
		if (contentLength < usableHeight && ruleLetters.length() > 0) {
			// Example: 600 px usable and 28 letters of 20 px fill 560, so each letter gets 40/28 ≈
			// 1.43 px extra and contentLength becomes 600; if the letters overflow, spacing is 0
			// and the ruler scrolls.
			ruleSpacing = (usableHeight - contentLength) / ruleLetters.length();
			contentLength = usableHeight;
		} else {
			ruleSpacing = 0.0f;
		}

		invalidate();
	}

	private int getNewScrubberPosition() {
		// Divides touchPosition by the per-letter step, truncates, and clamps to the letter range:
		// with ruleSize 20 and no spacing, 45 gives 2, the A in the default set.
		int eventPosition = (int) ((touchPosition) / (ruleSize + ruleSpacing));
		
		if(eventPosition < 0) {
			eventPosition = 0;
		} else if(eventPosition >= getRuleLength()) {
			eventPosition = getRuleLength() - 1;
		}
		
		return eventPosition;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return true;
		}

		invalidate();
		// Down and move go on to scroll. Up, cancel and other actions reset the drag origin and
		// pressed state and return early.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			lastY = event.getY();
			setPressed(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// The previous move becomes downY, so moveY below is the distance since the last
			// event; on a down event it is 0.
			downY = lastY;
			lastY = event.getY();
			setPressed(true);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			this.downY = 0f;
			this.lastY = 0f;
			setPressed(false);
			return true;
		default:
			this.downY = 0f;
			this.lastY = 0f;
			setPressed(false);
			return true;
		}
		float moveY = lastY - downY;
		this.scrollOffset -= moveY;
		// scrollOffset stays between usableHeight - contentLength and 0. With content 700 and
		// usable 600 the range is -100..0, and when the content fits the limits meet and scrolling
		// stays at 0.
		if (scrollOffset > 0) {
			scrollOffset = 0;
		} else if (scrollOffset < usableHeight - contentLength) {
			scrollOffset = usableHeight - contentLength;
		}
		// Clamped to the visible ruler, then shifted by the scroll so it measures into the whole
		// content.
		this.touchPosition = event.getY() - getPaddingTop();
		if (touchPosition <= 0) {
			touchPosition = 0;
		} else if (touchPosition >= usableHeight) {
			touchPosition = usableHeight;
		}
		// Position within the scrolled ruler content
		this.touchPosition -= scrollOffset;

		scrollToTouchedLetter();
		return true;
	}

	private void scrollToTouchedLetter() {
		int eventPosition = getNewScrubberPosition();
		OnRulerChangeListener listener = rulerChangeListener;
		if (listener != null) {
			int nextIdx = eventPosition + 1;
			// The guard keeps the substring inside the letter set; an empty key simply finds no
			// entry.
			String scrubberText =
					eventPosition >= 0 && nextIdx <= ruleLetters.length() ?
							ruleLetters.substring(eventPosition, nextIdx) : "";
			// The listener must be a ChoseAppsActivity and its layout manager a
			// LinearLayoutManager, since both are cast. A letter missing from the map does
			// nothing; a found one scrolls that adapter position to the top with offset 0.
			HashMap letterPositions =
					((ChoseAppsActivity) listener).letterPositions;
			Integer idx = (Integer)letterPositions.get(scrubberText);
			if(idx != null){
				RecyclerView recyclerView = ((ChoseAppsActivity) listener).recyclerView;
				if (recyclerView != null &&
						recyclerView.getLayoutManager() != null) {
					((LinearLayoutManager) ((ChoseAppsActivity) listener).
							recyclerView.getLayoutManager()).
							scrollToPositionWithOffset(idx, 0);
				}
			}
		}
	}

	public void setOnRulerChangeListener(OnRulerChangeListener listener) {
		this.rulerChangeListener = listener;
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
	}
}
