package util;

import java.util.ArrayList;

import app.freestyle.FreeStyleWidgetView;

/**
 * A template that knows its widget view and the installed apps (items), so it can rebuild the view
 * when the app list or the theme colours change.
 */
public class FreeStyleWidgetStateRefresher extends FreeStyleWidgetState {
    public FreeStyleWidgetView owner;
    public ArrayList items = new ArrayList();
    /** The stored switch pattern this template was built from. */
    public final int pattern;

    public FreeStyleWidgetStateRefresher(int pattern) {
        this.pattern = pattern;
    }

    /** Rebuilds the owner from its stored settings. */
    public void refresh() {
        if (owner != null) owner.setWidgetId(owner.widgetId);
    }
}
