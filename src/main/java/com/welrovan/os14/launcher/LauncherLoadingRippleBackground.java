/*
 * Runs a looping three-ring ripple behind a centre image. init looks up the four child images and
 * builds one repeating grow-and-fade set per ring. showWaveAnimation starts the first ring at once
 * and posts delayed messages, which the main-thread handler turns into starts for the second and
 * third rings. clearWaveAnimation stops all rings and drops any pending starts, and a tap on the
 * centre image switches between these two calls, tracked by animationStatus.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LauncherLoadingRippleBackground extends RelativeLayout {
	
	private ImageView mWave1;
	private ImageView mWave2;
	private ImageView mWave3;
	private ImageView mNormal;
	
	private AnimationSet mAnimationSet1;
	private AnimationSet mAnimationSet2;
	private AnimationSet mAnimationSet3;
	/**
	 * Starts true, so the first tap on the centre image calls clearWaveAnimation; init itself does
	 * not start the rings.
	 */
	private boolean animationStatus = true;
	/**
	 * Built in a field initializer, which runs after the superclass constructor, so getContext()
	 * is already available; message code 2 starts the second ring and 3 the third, and any other
	 * code is ignored.
	 */
	private final Handler mHandler = new Handler(this.getContext().getMainLooper()) {
		 @Override
         public void handleMessage(Message msg) {
			 switch (msg.what) {
                 case 2:
                	 mWave2.startAnimation(mAnimationSet2);
                     break;
                 case 3:
                	 mWave3.startAnimation(mAnimationSet3);
                     break;
			 }
		 }
	};

	public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LauncherLoadingRippleBackground(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@SuppressWarnings("deprecation")
	public final void init(){
		mNormal = (ImageView) findViewById(R.id.ripple_bg_normal);
		mWave1 = (ImageView)findViewById(R.id.ripple_bg_wave1);
		mWave2 = (ImageView)findViewById(R.id.ripple_bg_wave2);
		mWave3 = (ImageView)findViewById(R.id.ripple_bg_wave3);
		mAnimationSet1 = initAnimationSet();
		mAnimationSet2 = initAnimationSet();
		mAnimationSet3 = initAnimationSet();
		mNormal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (LauncherLoadingRippleBackground.this.animationStatus) {
					clearWaveAnimation();
					LauncherLoadingRippleBackground.this.animationStatus = false;
				} else {
					showWaveAnimation();
					LauncherLoadingRippleBackground.this.animationStatus = true;
				}
			}
		});
	}
	
	public final void clearWaveAnimation(){
		mWave1.clearAnimation();
		mWave2.clearAnimation();
		mWave3.clearAnimation();
		// Pending delayed starts are removed as well; otherwise a ring could start again up to
		// 4000 ms after the clear.
		mHandler.removeMessages(2);
		mHandler.removeMessages(3);
	}
	
	public final void showWaveAnimation(){
		mWave1.startAnimation(mAnimationSet1);
		// Staggers the rings: ring two starts 2000 ms and ring three 4000 ms after ring one.
		mHandler.sendEmptyMessageDelayed(2, 2000);
		mHandler.sendEmptyMessageDelayed(3, 4000);
	}
	
	public static AnimationSet initAnimationSet(){
		// The set shares its interpolator with both children; each ring scales from 1.0 to 1.9
		// about its own centre (pivot 0.5, 0.5 relative to self) and fades alpha from 1 to 0 over
		// 4000 ms, with a repeat count of -1 so it repeats without end.
		AnimationSet set = new AnimationSet(true);
		Animation scaleAnimation = new ScaleAnimation(1.0f, 1.9f, 1.0f, 1.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(4000);
		scaleAnimation.setRepeatCount(-1);
		Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(4000);
		alphaAnimation.setRepeatCount(-1);
		set.addAnimation(scaleAnimation);
		set.addAnimation(alphaAnimation);
		return set;
	}

	/**
	 * Static accessors for the same flag that the centre-image tap listener flips.
	 */
	public static boolean getAnimationStatus(LauncherLoadingRippleBackground view) {
		return view.animationStatus;
	}

	public static void setAnimationStatus(LauncherLoadingRippleBackground view, boolean status) {
		view.animationStatus = status;
	}
}
