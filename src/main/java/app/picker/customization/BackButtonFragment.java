package app.picker.customization;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.android.wallpaper.widget.BottomActionBar;

/**
 * {@link BottomBarFragment} that shows the back button of the bottom action bar.
 */
public abstract class BackButtonFragment extends BottomBarFragment
    implements Toolbar.OnMenuItemClickListener {
  public Toolbar toolbar;
  public TextView titleView;

  /**
   * Back button is shown before super runs, and the final modifier keeps subclasses from skipping
   * it.
   */
  @Override
  public final void initBottomBar(BottomActionBar bar) {
    bar.setBackButtonVisibility(View.VISIBLE);

    super.initBottomBar(bar);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast when the host activity is not a PickerHost.
    PickerHost host = (PickerHost) context;
  }

  /**
   * Returning false leaves every toolbar menu click unhandled, so it passes on to other handlers.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    return false;
  }
}
