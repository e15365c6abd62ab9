package com.android.wallpaper.widget;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import bottombar.BarAction;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

/**
 * The picker's bottom bar: a back button (id R.id.action_bar_back), one view per action, and a content
 * container for the selected action's sheet. BottomBarFragment resets it for each fragment.
 */
public class BottomActionBar extends FrameLayout {
    public static int defaultState = View.VISIBLE;

    /** Items the bar shows for its current state. */
    public static final class ActionState {
        public final ArrayList<Object> items = new ArrayList<>();
    }

    public final EnumMap<BarAction, View> actionMap = new EnumMap<>(BarAction.class);
    public final ArrayList<Object> visibilityListeners = new ArrayList<>();
    public final HashMap<BarAction, Object> actionListeners = new HashMap<>();
    public final ActionState actionState = new ActionState();
    public FrameLayout contentContainer;
    public BarAction selectedAction;

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentContainer = new FrameLayout(context);
    }

    public void setBackButtonVisibility(int visibility) {
        View back = findViewById(R.id.action_bar_back);
        if (back != null) {
            back.setVisibility(visibility);
        }
    }

    /** Marks one action's view selected or not; the selected action is remembered. */
    public void setActionSelected(BarAction action, boolean selected) {
        View view = actionMap.get(action);
        if (view != null) {
            view.setSelected(selected);
        }
        if (selected) {
            selectedAction = action;
        } else if (selectedAction == action) {
            selectedAction = null;
        }
    }
}
