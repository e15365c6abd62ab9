package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's handle on AppCompat's view inflater: its full createView is package-private, so the
 * flip widget's layout inflater factory reaches it through this class of the same package.
 */
public final class AppCompatViewInflaterAccess {
    final AppCompatViewInflater inflater = new AppCompatViewInflater();

    public View createView(View parent, String name, Context context, AttributeSet attrs, boolean inheritContext,
                           boolean readAndroidTheme, boolean readAppTheme, boolean wrapContext) {
        return inflater.createView(parent, name, context, attrs, inheritContext, readAndroidTheme, readAppTheme, wrapContext);
    }
}
