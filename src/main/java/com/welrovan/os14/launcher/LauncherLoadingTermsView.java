/*
 * Shows a terms screen with a go button. When the button's ripple finishes without being
 * cancelled, the view records acceptance in the launcher model, hides itself, reveals the sibling
 * passed to setBrother and notifies the launcher. onFinishInflate wires the views: it turns the
 * words Terms and Privacy in the terms string into coloured, underlined links that open the
 * sliding menu's pages, and it makes the exit link finish the activity. setBrother, setLauncher
 * and setSlidingMenuView must be called before the user taps, because the listeners read those
 * fields.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.search.view.RippleView;
import com.example.search.view.RippleView.OnRippleCompleteListener;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

public class LauncherLoadingTermsView extends RelativeLayout {
	public final static int DEFAULT_VALUE = 0;
	
	private SlidingMenu mSlidingMenu;
	private Activity mLauncher;
	
	private View logo;
	private RippleView go;
	private TextView detail;
	private TextView exit;
	private View brother;
	
	public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Hides the given view at once; it stays hidden until the go ripple completes.
	 */
	public void setBrother(View view){
		brother = view;
		brother.setVisibility(View.GONE);
	}
	public void setLauncher(Activity activity){
		mLauncher = activity;
	}
	
	public void setSlidingMenuView(SlidingMenu slidingMenu){
		mSlidingMenu = slidingMenu;
	}

	/** The activity set by setLauncher (Hotseat$2 kind 7 finishes it from the exit link). */
	public static Activity getLauncher(LauncherLoadingTermsView view) {
		return view.mLauncher;
	}
	
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		logo = findViewById(R.id.logo);
		go = (RippleView)findViewById(R.id.go);
		// Outside the OS14 build the go button is drawn at 90% of its size.
		if(!Utilities.IS_OS14_LAUNCHER){
			go.setScaleX(0.9f);
			go.setScaleY(0.9f);
		}
		TextView title = (TextView)findViewById(R.id.details_title);
		detail = (TextView)findViewById(R.id.details);
		exit = (TextView)findViewById(R.id.exit);
		// Adds the underline flag to the existing paint flags instead of replacing them.
		exit.getPaint().setFlags(exit.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// Registers the ripple listener, so it must follow the lookup of go above.
		click();
		String terms = getContext().getResources().getString(R.string.terms);
		
		// Links are black on the OS14 build and white otherwise.
		int color = Utilities.IS_OS14_LAUNCHER? Color.BLACK:Color.WHITE ;
		SpannableStringBuilder style = new SpannableStringBuilder(terms);
		// The terms string must contain "Terms": if it does not, indexOf gives -1 and setSpan
		// throws for the negative start. The 5 in each end index is the length of that word.
		int indexOfTerms = terms.indexOf("Terms");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				mSlidingMenu.showTerms();
			}
		}, indexOfTerms, indexOfTerms + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置文本颜色
		style.setSpan(new ForegroundColorSpan(color), indexOfTerms, indexOfTerms +5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置下划线
        style.setSpan(new UnderlineSpan(), indexOfTerms, indexOfTerms + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
        // The same is done for "Privacy", which is 7 characters long; only the first occurrence of
        // each word becomes a link.
        int indexOfPrivacy = terms.indexOf("Privacy");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				mSlidingMenu.showPrivacyPolicy();
			}
		}, indexOfPrivacy, indexOfPrivacy + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(color), indexOfPrivacy, indexOfPrivacy + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置下划线
        style.setSpan(new UnderlineSpan(), indexOfPrivacy, indexOfPrivacy + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Without LinkMovementMethod the clickable spans would not receive taps.
		detail.setMovementMethod(LinkMovementMethod.getInstance());
        detail.setText(style);  
        
        // Casts to Launcher, so the activity passed to setLauncher must be a Launcher when exit is
        // tapped.
        exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Launcher) mLauncher).finish();
			}
		});
	}
	private void click(){
		go.setOnRippleCompleteListener(new OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView, boolean isCancelled, float lastX, float lastY) {
				// A cancelled ripple leaves everything unchanged.
				if(!isCancelled){
					LauncherAppState.getInstance(mLauncher).getModel().agressLoadingAnimal = true;
					setVisibility(View.GONE);
					brother.setVisibility(View.VISIBLE);
					// Only a Launcher is notified, but any activity still gets the switch between
					// views.
					if (mLauncher instanceof Launcher) ((Launcher) mLauncher).onTermsAccepted();
				}
			}
		});
	}
}
