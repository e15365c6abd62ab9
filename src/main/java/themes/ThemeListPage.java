package themes;

import android.view.View;

/** A theme list under a header: the list's top padding is half the header's height (androidx.activity.d_2 kind 26). */
public interface ThemeListPage {
    View getListView();

    View getHeaderView();
}
