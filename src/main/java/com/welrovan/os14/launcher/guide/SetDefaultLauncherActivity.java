/*
 * Shows a screen with a ripple animation that starts in onCreate and is released in onDestroy,
 * plus two clickable views whose actions are handled by ActionClickListener (code 1) and
 * ClickRouter (code 22).
 */
package com.welrovan.os14.launcher.guide;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.listener.ClickRouter;

import com.welrovan.os14.launcher.RippleAnimView;

import listener.ActionClickListener;

public class SetDefaultLauncherActivity extends Activity {
    private TextView goButton;
    public static final int defaultValue;
    private RippleAnimView rippleAnimView;

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_default_launcher_activity);
        findViewById(2131363786).setOnClickListener(new ActionClickListener(this, 1));
        goButton = (TextView) findViewById(2131363396);
        rippleAnimView = (RippleAnimView) findViewById(2131363776);
        goButton.setOnClickListener(new ClickRouter(this, 22));
        // The animation starts only after all three views are looked up; onDestroy later calls
        // destroy on the same view.
        rippleAnimView.startAnim();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        rippleAnimView.destroy();
    }
}
