package suggest;

import com.example.search.SearchActivity;

/** The search screen's top-sites loader: ClockHandsTask kind 4 fills activity's top-sites row from TopSites.txt. */
public final class SuggestionListener {
    public final SearchActivity activity;

    public SuggestionListener(SearchActivity activity) {
        this.activity = activity;
    }
}
