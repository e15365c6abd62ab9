package options;

import java.util.List;

/** Hears when a picker section's options have loaded, or that loading failed. */
public interface OptionsLoadedListener {
    void onItemsLoaded(List<?> options);

    void onError(Throwable error);
}
