package iconstroke;

import android.content.Context;

import app.picker.IconOptionParser;

/**
 * Stores the icon stroke choice through the launcher's grid_control provider (keys
 * icon_stroke_name / icon_stroke_name_preview). One instance for the app.
 */
public final class IconStrokeSaver {
    public static IconStrokeSaver instance;

    public final IconOptionParser parser;
    public boolean preview = true;

    public IconStrokeSaver(IconOptionParser parser) {
        this.parser = parser;
    }

    public static synchronized IconStrokeSaver getInstance(Context context) {
        if (instance == null) {
            instance = new IconStrokeSaver(new IconOptionParser(context.getApplicationContext(), 2));
        }
        return instance;
    }
}
