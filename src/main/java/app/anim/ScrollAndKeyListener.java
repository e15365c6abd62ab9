/*
 * Stores a float offset together with a view or search activity. Both constructors fill the same
 * two fields and differ only in argument order and target type.
 */
package app.anim;

import android.view.KeyEvent;
import android.view.View;

import app.search.KeyboardChangeListener;

import com.example.search.SearchActivity;
import com.example.search.view.ObservableNestedScrollView.ScrollViewListener;

public final class ScrollAndKeyListener implements ScrollViewListener, KeyboardChangeListener {
    public final float offset;
    /**
     * View and Activity both implement KeyEvent.Callback, so this one field can hold either
     * target.
     */
    public final KeyEvent.Callback view;

    public ScrollAndKeyListener(float offset, View view) {
        this.offset = offset;
        this.view = view;
    }

    public ScrollAndKeyListener(SearchActivity searchActivity, float offset) {
        this.view = searchActivity;
        this.offset = offset;
    }
}
