package app.search.widget;

import android.view.View;

/**
 * Search-bar click dispatch: mode 0 = haptic feedback, then voice search;
 * 1 = launcher search; any other mode = voice search.
 */
public final class SearchBarClickListener implements View.OnClickListener {
    public final SearchWidgetView owner;
    public final int mode;

    public SearchBarClickListener(SearchWidgetView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Only mode 0 gives haptic feedback. Mode 2, which the center button uses, reaches
            // voice search through the default branch.
            case 0 -> { view.performHapticFeedback(1); owner.startVoiceSearch(); }
            case 1 -> SearchWidgetView.startLauncherSearch(owner, owner.context);
            default -> owner.startVoiceSearch();
        }
    }
}
