/*
 * Finds the shared BottomActionBar once the fragment's view exists, resets it, and then hands it
 * to initBottomBar for setup. When the host activity is a PickerBarHost, the bar comes from the
 * CustomizationPickerActivity; otherwise it is looked up in this fragment's own layout. The reset
 * removes listeners, contents and the selection left by an earlier fragment. Subclasses add their
 * own setup by overriding initBottomBar.
 */
package app.picker.customization;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import bottombar.BarAction;
import pickerbar.PickerBarHost;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.R;

import app.util.DispatchConsumer;


import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;

import app.listener.ClickRouter;

import app.launcher.task.ActionBarConsumer;

/** Fragment that has access to the BottomActionBar. */
public class BottomBarFragment extends Fragment {
  public BottomActionBar actionBar;

  /**
   * Empty hook that subclasses may override.
   */
  public void onBottomBarReady() {}

  /**
   * Overrides should call super, because this method stores the bar and routes its back button to
   * a ClickRouter over the activity.
   */
  public void initBottomBar(BottomActionBar bar) {
    this.actionBar = bar;

    final FragmentActivity activity = getActivity();
    bar.findViewById(R.id.action_bar_back)
        .setOnClickListener(new ClickRouter(activity, 7));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final FragmentActivity activity = getActivity();
    if (activity instanceof PickerBarHost) {
      // Assumes that every PickerBarHost is a CustomizationPickerActivity; any other
      // implementation throws ClassCastException here.
      actionBar = ((CustomizationPickerActivity) (PickerBarHost) activity).actionBar;
    } else {
      final View fragmentView = getView();
      // If the fragment's layout has no bottom bar, `actionBar` stays null and neither the reset
      // nor initBottomBar runs.
      actionBar =
          fragmentView != null ? fragmentView.findViewById(R.id.bottom_actionbar) : null;
    }

    if (actionBar != null) {
      // The bar starts hidden, and nothing in this method shows it again.
      actionBar.setVisibility(View.GONE);

      // Reset the bar to a clean state before this fragment sets it up.
      BarAction[] noActions = new BarAction[0];
      HashSet visibleActions = new HashSet<>(Arrays.asList(noActions));
      EnumMap actionMap = actionBar.actionMap;
      actionMap.keySet().forEach(new ActionBarConsumer(2, actionBar, visibleActions));
      // Looks up every BarAction value in `actionMap`; an enum value with no view in the map would
      // throw NullPointerException.
      for (BarAction action : BarAction.values()) {
        ((View) actionMap.get(action)).setEnabled(true);
      }
      // Kind 1 clears the click listener of every action view.
      actionMap.values().forEach(new SwitchConsumer(1));
      // The back listener is cleared here and then set again by initBottomBar below.
      actionBar.findViewById(R.id.action_bar_back).setOnClickListener(null);
      actionMap.keySet().forEach(new DispatchConsumer(actionBar, 6));
      // Clears listeners, content views, items and the selection, so nothing registered by an
      // earlier fragment survives.
      actionBar.visibilityListeners.clear();
      actionBar.actionListeners.clear();
      actionBar.contentContainer.removeAllViews();
      actionBar.actionState.items.clear();
      actionBar.selectedAction = null;

      // Runs last, so subclass setup always starts from the reset bar.
      initBottomBar(actionBar);
    }
  }
}
