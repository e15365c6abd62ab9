package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.app.Activity;

/** The screen that takes another app's request to pin a shortcut on the home screen. */
public class AddItemActivity extends Activity {
}
