package musicplayer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The control center's mini player. The panel inflates its content and wires its views and
 * listeners; state is 2 while only the chosen audio app is known and 3 while a track shows.
 */
public class MusicControlView extends FrameLayout {
    public Context context;
    public RelativeLayout container;
    public ImageView albumCover;
    public TextView emptyText;
    public TextView titleText;
    public TextView artistText;
    public ImageButton playButton;
    public ImageButton previousButton;
    public ImageButton nextButton;
    /** Opens the control center's music page. */
    public app.tasks.Cancelable listener;
    public int state;

    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No audio app chosen: the empty text shows instead of title and artist. */
    public void clearInfo() {
        albumCover.setImageDrawable(null);
        emptyText.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        artistText.setVisibility(View.GONE);
    }

    /** Shows the chosen audio app's icon and name until a track is reported. */
    public void showAppInfo(ApplicationInfo info) {
        albumCover.setImageDrawable(info.loadIcon(context.getPackageManager()));
        emptyText.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        artistText.setVisibility(View.GONE);
        titleText.setText(info.loadLabel(context.getPackageManager()));
    }
}
