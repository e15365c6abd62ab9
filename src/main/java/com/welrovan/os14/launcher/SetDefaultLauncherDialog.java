package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog asking to make the launcher the default home app; its go button (Hotseat$3 kind 9) closes
 * the dialog and starts the default-launcher prompt.
 */
public class SetDefaultLauncherDialog extends Dialog {
    /** The listener that owns the dialog (Launcher's go-button listener). */
    public interface OnGoButtonOnclickListener { }

    protected final Object holder;

    public SetDefaultLauncherDialog(Context context, OnGoButtonOnclickListener holder) { this(context, (Object) holder); }

    protected SetDefaultLauncherDialog(Context context, Object holder) {
        super(context);
        this.holder = holder;
    }

    public static OnGoButtonOnclickListener getHolder(SetDefaultLauncherDialog dialog) { return (OnGoButtonOnclickListener) dialog.holder; }

    protected int tipsText() { return R.string.set_default_launcher_tips; }

    protected View.OnClickListener goListener() { return new Hotseat$3(this, 9); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText(tipsText());
        root.addView(text);
        Button go = new Button(getContext());
        go.setText(android.R.string.ok);
        go.setOnClickListener(goListener());
        root.addView(go);
        setContentView(root);
    }
}
