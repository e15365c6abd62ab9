package themes;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/** Loads the themes of a ThemeListView off the main thread; the view is held weakly. */
public final class ThemeLoadTask extends AsyncTask<Void, Void, Void> {
    public WeakReference<ThemeListView> viewRef;

    @Override
    protected Void doInBackground(Void... voids) {
        ThemeListView view = viewRef.get();
        if (view != null) view.loadThemes();
        return null;
    }
}
