package com.welrovan.os14.slidingmenu;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

/** An activity whose content sits in a SlidingMenu, so that a sidebar can slide over it. */
public class BaseActivity extends AppCompatActivity {
    /** Whether the sidebar is on: while it is, touches on the dock can open it. */
    public static boolean isSideBar;
    private SlidingMenu mSlidingMenu;
    /** Finishes this activity when the settings' exit item asks the launcher to exit. */
    private final app.receiver.DispatchReceiver mExitReceiver = new app.receiver.DispatchReceiver(this, 10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlidingMenu = new SlidingMenu(this);
        compat.ReceiverCompat.registerReceiver(this, mExitReceiver, new android.content.IntentFilter("com.welrovan.os14.launcher.broadcast.action_exit_launcher"), 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mExitReceiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        mSlidingMenu.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mSlidingMenu, true);
        super.setContentView(mSlidingMenu);
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }
}
