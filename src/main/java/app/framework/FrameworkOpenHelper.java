/*
 * Holds the context, database name, callback and two option flags given at construction, all
 * public and final; the class declares no methods of its own.
 */
package app.framework;

import android.content.Context;

import app.config.LayoutListener;
import app.view.ScrubHelper;

/** The framework database helper of one named database, with its callback and options. */
public final class FrameworkOpenHelper implements LayoutListener {
    public final Context context;
    public final String name;
    public final ScrubHelper callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * Each argument is stored as given, with no null or empty-name check.
     */
    public FrameworkOpenHelper(Context context, String name, ScrubHelper callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
