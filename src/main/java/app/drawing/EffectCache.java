/*
 * Lazily creates and caches effect objects keyed by integer effect ids, behind a single static
 * instance. getInstance makes the instance on first use or, when asked, empties its cache, and
 * getEffect returns the cached effect for an id or builds, stores and returns a new one. The
 * no-argument constructor sets up the map together with a matrix, a camera and a two-float scratch
 * array; the int constructor fills the same fields with canvas and paint objects instead.
 */
package app.drawing;

import com.welrovan.os14.launcher.R;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.welrovan.os14.launcher.LauncherApplication;

import java.util.HashMap;

import app.effect.Effect;
import app.effect.EffectParams;
import app.effect.FlagEffect;
import app.effect.FlagModeEffect;
import app.effect.IndexedEffect;
import app.effect.InterpolatedEffect;
import app.effect.SimpleEffect;
import app.effect.TypedEffect;

public final class EffectCache {
	public static EffectCache instance;
	
	public final int size;
	public final Object cache;
	
	public static EffectCache getInstance(boolean clearing) {
		EffectCache cache = instance;
		
		if (cache == null) {
			instance = new EffectCache();
		}
		else if (clearing) {
			((HashMap<Integer, Effect>) cache.cache).clear();
		}
		
		return instance;
	}
	
	public EffectCache(int cellSpan2) {
		new Rect();
		matrix = new int[2];
		size = cellSpan2;
		cache = new Canvas();
		scratch = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		((Paint) scratch).setMaskFilter(new BlurMaskFilter(cellSpan2 * 0.010416667f, BlurMaskFilter.Blur.NORMAL));
		camera = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}
	
	public EffectCache() {
		matrix = new Matrix();
		camera = new Camera();
		scratch = new float[2];
		size = LauncherApplication.getContext().getResources().getInteger(R.integer.effect_cache_size);
		cache = new HashMap<Integer, Effect>(1);
	}
	
	public Effect getEffect(int eft) {
		final HashMap<Integer, Effect> m = (HashMap<Integer, Effect>) cache;
		
		Effect eff = m != null?
				m.get(eft)
				: null;
				
		if (eff != null) {
			return eff;
		}
		// The recognised ids lie between 0x1000 and 0x1017 but skip 0x100A to 0x100F; any other id
		// leaves eff null.
		switch (eft) {
			case 0x1005: {
				eff = new FlagModeEffect(true, 1);
				break;
			}
			case 0x1010: {
				eff = new FlagModeEffect(false, 0);
				break;
			}
			case 0x1001: {
				eff = new IndexedEffect(4);
				break;
			}
			case 0x1002: {
				eff = new TypedEffect(1);
				break;
			}
			case 0x1003: {
				eff = new FlagModeEffect(true, 2);
				break;
			}
			case 0x1004: {
				eff = new FlagModeEffect(false, 2);
				break;
			}
			case 0x1000: {
				eff = new IndexedEffect(2);
				break;
			}
			case 0x1011: {
				eff = new IndexedEffect(3);
				break;
			}
			case 0x1012: {
				eff = new IndexedEffect(1);
				break;
			}
			case 0x1013: {
				// This is the only effect configured after construction: a factor of one half plus
				// separate ease-in and ease-out curves.
				final InterpolatedEffect effect = new InterpolatedEffect();
				eff = effect;
				final EffectParams params = new EffectParams();
				params.factor = 0.5f;
				effect.params = params;
				effect.easeInInterpolator = new AccelerateInterpolator(0.9f);
				effect.easeOutInterpolator = new DecelerateInterpolator(4.0f);
				break;
			}
			case 0x1006: {
				eff = new FlagModeEffect(false, 1);
				break;
			}
			case 0x1007: {
				eff = new FlagEffect(true);
				break;
			}
			case 0x1008: {
				eff = new FlagEffect(false);
				break;
			}
			case 0x1014: {
				eff = new IndexedEffect(0);
				break;
			}
			case 0x1015: {
				eff = new TypedEffect(2);
				break;
			}
			case 0x1016: {
				eff = new TypedEffect(0);
				break;
			}
			case 0x1009: {
				eff = new FlagModeEffect(true, 0);
				break;
			}
			case 0x1017: {
				eff = new SimpleEffect();
				break;
			}
		}
		
		// Unknown ids return null and are not cached, so each call for them runs the switch again.
		if (eff != null) {
			if (m != null) {
				m.put(eft, eff);
			}
		}
		
		return eff;
	}
	
	public final Object matrix;
	public final Object camera;
	public final Object scratch;
}
