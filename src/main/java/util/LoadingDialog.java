package util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/** A progress dialog that shows contentLayout, when one is set, in place of the standard content. */
public class LoadingDialog extends ProgressDialog {
    public int contentLayout;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayout != 0) setContentView(contentLayout);
    }
}
