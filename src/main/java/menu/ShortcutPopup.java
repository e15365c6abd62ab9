/*
 * The constructor builds an empty vertical list inside a wrap-content window, each addItem call
 * appends one icon-and-text row in call order, and show places the window.
 */
package menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup list of actions for an app entry, shown under the anchor's screen bounds; a tap hands the
 * item id to the listener and closes the popup.
 */
public class ShortcutPopup {
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public final Context context;
    public final Rect anchorRect;
    public final View anchor;
    public final OnItemClickListener listener;
    public final LinearLayout list;
    public final PopupWindow window;

    public ShortcutPopup(Context context, Rect anchorRect, View anchor, OnItemClickListener listener) {
        this.context = context;
        this.anchorRect = anchorRect;
        this.anchor = anchor;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The last argument makes the window focusable, so it takes key input and the back key
        // closes it.
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void addItem(int id, int iconRes, int textRes) {
        TextView item = new TextView(context);
        item.setText(textRes);
        item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        // This is 12dp in pixels; at density 2.0 the padding and the icon gap are each 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setCompoundDrawablePadding(pad);
        item.setOnClickListener(v -> {
            // The window is dismissed before the listener runs, so whatever the listener opens
            // appears after this popup is gone.
            window.dismiss();
            listener.onItemClick(id);
        });
        list.addView(item);
    }

    public void show() {
        // The offsets are measured from the window's top-start corner, so in a left-to-right
        // layout the popup's corner sits at the rect's bottom-left.
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, anchorRect.left, anchorRect.bottom);
    }
}
