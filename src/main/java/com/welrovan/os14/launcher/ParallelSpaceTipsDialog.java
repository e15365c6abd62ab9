package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;

/** Tips about apps cloned in a parallel space; its go button (Hotseat$2 kind 10) closes it. */
public class ParallelSpaceTipsDialog extends SetDefaultLauncherDialog {
    public interface OnGoButtonOnclickListener { }

    public ParallelSpaceTipsDialog(Context context, OnGoButtonOnclickListener holder) { super(context, (Object) holder); }

    public static OnGoButtonOnclickListener getHolder(ParallelSpaceTipsDialog dialog) { return (OnGoButtonOnclickListener) dialog.holder; }

    @Override
    protected int tipsText() { return R.string.parallel_space_tips; }

    @Override
    protected View.OnClickListener goListener() { return new Hotseat$2(this, 10); }
}
