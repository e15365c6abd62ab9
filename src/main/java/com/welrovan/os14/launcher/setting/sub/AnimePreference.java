/*
 * A preference whose row can blink a child view by animating its alpha. A request made before any
 * view is bound is kept in a flag and run in onBindView once the view with that id appears.
 */
package com.welrovan.os14.launcher.setting.sub;

import com.welrovan.os14.launcher.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

public class AnimePreference extends Preference {
	private View animeView;
	private View rootView;
	private boolean anime = false;

	public AnimePreference(Context activity, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(activity, attrs, defStyleAttr, defStyleRes);
	}

	public AnimePreference(Context activity, AttributeSet attrs, int defStyleAttr) {
		super(activity, attrs, defStyleAttr);
	}

	public AnimePreference(Context activity, AttributeSet attrs) {
		super(activity, attrs);
	}

	public AnimePreference(Context activity) {
		super(activity);
	}

	private static void anime(final View view) {
		// Six alpha keyframes spread over 3000 ms give five 600 ms segments: fade in, hold, fade
		// out, fade in, fade out, so the view ends transparent.
		ObjectAnimator colorAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f,1.0f, 1f, 0f, 1f, 0f);
		colorAnim.setDuration(3000);
		colorAnim.addListener(new AnimePreference$1(view));
		colorAnim.start();
	}

	public final void addAnimeOnDraw(){
		if(animeView != null){
			anime(animeView);
		}else{
			// The pending flag is cleared in onBindView only when the animated view is found, so
			// the request survives binds of layouts that lack it.
			anime = true;
		}
	}

	@Override
	public final void onBindView(View v) {
		super.onBindView(v);
		rootView = v;
		animeView = v.findViewById(R.id.anime_view);
		if(animeView != null && anime){
			anime = false;
			anime(animeView);
		}
	}
}
