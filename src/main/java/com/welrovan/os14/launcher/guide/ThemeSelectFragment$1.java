package com.welrovan.os14.launcher.guide;

import android.view.View;

/** The guide's "go" button: the host activity's click handler takes it (it reads the picked theme). */
final class ThemeSelectFragment$1 implements View.OnClickListener {
    final ThemeSelectFragment this$0;
    final View.OnClickListener val$listener;

    ThemeSelectFragment$1(ThemeSelectFragment fragment, View.OnClickListener listener) {
        this$0 = fragment;
        val$listener = listener;
    }

    @Override
    public void onClick(View v) {
        val$listener.onClick(v);
    }
}
