package app.theme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

/** Icon collage widget: a large collage (iconView) beside three smaller icons, the upper two of them collages too. */
public class IconViews extends LauncherKKWidgetHostView {
    public final ImageView iconView, primaryIcon, secondaryIcon, tertiaryIcon;

    public IconViews(Context context) {
        super(context, null);
        LinearLayout row = new LinearLayout(context), col = new LinearLayout(context);
        col.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        primaryIcon = new ImageView(context);
        secondaryIcon = new ImageView(context);
        tertiaryIcon = new ImageView(context);
        row.addView(iconView, new LinearLayout.LayoutParams(0, -1, 2));
        for (ImageView v : new ImageView[]{primaryIcon, secondaryIcon, tertiaryIcon}) col.addView(v, new LinearLayout.LayoutParams(-1, 0, 1));
        row.addView(col, new LinearLayout.LayoutParams(0, -1, 1));
        addView(row, new LayoutParams(-1, -1));
        // the three icons at once (WallpaperTask 4), the collages built off the UI thread (ActionRunnable 3)
        post(new wallpaper2.WallpaperTask(this, 4));
        new android.os.Handler(com.welrovan.os14.launcher.LauncherModel.sWorkerThread.getLooper()).post(new app.ui2.ActionRunnable(this, 3));
    }

    @Override
    public String getTitle() {
        return "Icons";
    }

    /** Draws the bitmaps side by side at the first one's height into one bitmap; null when none is decodable. */
    public Bitmap buildCollage(ArrayList<Bitmap> bitmaps) {
        int h = 0, w = 0;
        for (Bitmap b : bitmaps) if (b != null && h == 0) h = b.getHeight();
        if (h == 0) return null;
        for (Bitmap b : bitmaps) if (b != null) w += b.getWidth() * h / b.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        int x = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            int bw = b.getWidth() * h / b.getHeight();
            c.drawBitmap(Bitmap.createScaledBitmap(b, bw, h, true), x, 0, null);
            x += bw;
        }
        return out;
    }
}
