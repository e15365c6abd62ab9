/*
 * Per-thread holder whose type chooses the object each thread gets: canvas, paint, rect, strict
 * UTC date format, random generator or a three-double array. Canvas and paint lookups through get
 * reset their state on every call, so callers receive them in a known configuration.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class ThreadLocalCanvasPaint extends ThreadLocal {
	public final int type;
	
	public ThreadLocalCanvasPaint(int type) {
		super();
		this.type = type;
	}
	
	public Canvas getCanvas() {
		// Reads super.get directly because the overridden get would call back here.
		final Canvas canvas = (Canvas) super.get();
		
		// Forces anti-aliasing and bitmap filtering onto everything drawn through this canvas.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		
		return canvas;
	}
	
	public Paint getPaint() {
		final Paint paint = (Paint) super.get();
		
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(0xFFFFFFFF);
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setXfermode(null);
		
		return paint;
	}
	
	public Rect getRect(int w, int h) {
		// Valid only when type is 2; the thread's single rect is reused, so callers must not keep
		// it across calls.
		final Rect rect = (Rect) super.get();
		rect.set(0, 0, w, h);
		
		return rect;
	}
	
	@Override
	public final Object initialValue() {
		switch (type) {
			case 0: {
				return new Canvas();
			}
			case 1: {
				return new Paint();
			}
			case 2: {
				return new Rect();
			}
			case 3: {
				final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				format.setLenient(false);
				format.setTimeZone(Util.UTC);
				
				return format;
			}
			case 4: {
				return new Random();
			}
			default: {
				return new double[3];
			}
		}
	}
	
	@Override
	public Object get() {
		switch (type) {
			case 0: {
				return getCanvas();
			}
			case 1: {
				return getPaint();
			}
			default: {
				return super.get();
			}
		}
	}
}
