package util;

import java.util.ArrayList;

/**
 * A free style widget's template: the apps it shows (FreeStyleAppInfo, in slot order), how many
 * slots it has and whether app titles are drawn. Subclasses place the slots.
 */
public class FreeStyleWidgetState {
    public ArrayList apps = new ArrayList();
    public int appsCount = 10;
    public boolean showAppTitle;
    public float scale = 1f;
    /** The style's picture, drawn under the slots; null for the built-in patterns. */
    public android.graphics.Bitmap picture;

    /** Called before the template is handed to a ShapeView. */
    public void prepare() {
    }

    public void setAppsCount(int appsCount) {
        this.appsCount = appsCount;
    }

    public void setApps(ArrayList apps) {
        this.apps = apps == null ? new ArrayList() : apps;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShowAppTitle(boolean showAppTitle) {
        this.showAppTitle = showAppTitle;
    }

    /** The template's own picture, 0 for none. */
    public int imageResource() {
        return 0;
    }

    /** Centre of slot i of n as fractions of the view's width and height: a ring by default. */
    public float[] slotCenter(int i, int n) {
        double a = 2 * Math.PI * i / Math.max(1, n) - Math.PI / 2;
        return new float[]{(float) (0.5 + 0.38 * Math.cos(a)), (float) (0.5 + 0.38 * Math.sin(a))};
    }
}
