/*
 * Keeps the alphabet ruler in step with the app list. On each scroll it takes the layout positions
 * of the first and last visible rows. It maps each to the letter whose section starts at or before
 * that row, using activity.letterPositions. It then highlights the range between those letters on
 * rulerView, redrawing only when the range changed.
 */
package launcher.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.view.RulerView;

import java.util.Set;

public final class AppListScrollListener extends RecyclerView.OnScrollListener {

    public final ChoseAppsActivity activity;

    public AppListScrollListener(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no visible children, both positions stay 0.
        int firstItemPos = 0;
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            firstItemPos = recyclerView.getChildLayoutPosition(firstChild);
        }
        int lastItemPos = firstItemPos;
        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (lastChild != null) {
            lastItemPos = recyclerView.getChildLayoutPosition(lastChild);
        }
        String firstVisibleCharacter = "1";
        // Walks back to the nearest section start. With letterPositions {A:0, B:5}, a first
        // visible row 3 falls back to 0 and gives "A", and a last visible row 7 gives "B". If no
        // section starts at or before the row, the letter stays "1".
        while (firstItemPos >= 0 && !activity.letterPositions.containsValue(firstItemPos)) {
            firstItemPos--;
        }
        if (firstItemPos >= 0) {
            // Every key is scanned, so if two letters share a position, the last one in iteration
            // order wins.
            for (String key : (Set<String>) activity.letterPositions.keySet()) {
                if (((Integer) activity.letterPositions.get(key)).intValue() == firstItemPos) {
                    firstVisibleCharacter = key;
                }
            }
        }

        String lastVisibleCharacter = "1";
        while (lastItemPos >= 0 && !activity.letterPositions.containsValue(lastItemPos)) {
            lastItemPos--;
        }
        if (lastItemPos >= 0) {
            for (String key : (Set<String>) activity.letterPositions.keySet()) {
                if (((Integer) activity.letterPositions.get(key)).intValue() == lastItemPos) {
                    lastVisibleCharacter = key;
                }
            }
        }

        RulerView rulerView = activity.rulerView;
        int firstLetter = rulerView.ruleLetters.indexOf(firstVisibleCharacter.toUpperCase());
        int lastLetter = rulerView.ruleLetters.indexOf(lastVisibleCharacter.toUpperCase());
        if (firstLetter != rulerView.highlightStart || lastLetter != rulerView.highlightEnd) {
            // A letter missing from ruleLetters (index -1) is stored as 1.
            rulerView.highlightStart = firstLetter != -1 ? firstLetter : 1;
            rulerView.highlightEnd = lastLetter != -1 ? lastLetter : 1;
            rulerView.invalidate();
        }
    }
}
