/*
 * Collects flow values for the MainActivity in one of two modes, chosen by kind at construction.
 * With kind 0, each non-null String is a source: it builds a new IconPackState, titles it from the
 * current IconConfig and publishes it to the icon pack manager flow. Any other kind treats values
 * as IconItem and shows the item's bitmap in the preview image. Each path that acts then calls
 * refreshIfDue, and emit returns Unit without suspending.
 */
package app.icon.load;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import items.IconItem;
import app.iconpack.IconPackState;

import java.util.Objects;

public final class MainEmitter implements FlowCollector<Object> {

    public final int kind;
    public final MainActivity activity;

    public MainEmitter(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                String source = (String) value;

                // A null source is ignored: no state is built, nothing is published and no refresh
                // is requested.
                if (source != null) {
                    MainActivity main = this.activity;
                    MutableStateFlow manager = main.getIconPackManagerState();
                    IconPackState state = new IconPackState(main);
                    state.setSource(source);
                    state.setIconPack(source);
                    IconConfig config = (IconConfig) main.iconConfigFlow.getValue();
                    String title;
                    // A missing config, or a config with a null title, gives the state an empty
                    // title, so setTitle never receives null.
                    if (config == null || (title = config.getTitle()) == null) {
                        title = "";
                    }
                    state.setTitle(title);
                    // The state is bound and published to the manager flow before the screen is
                    // refreshed, so the preview (drawn off the main thread) draws with it.
                    state.bind(main);
                    manager.setValue(state);
                    main.refreshIfDue();
                }
                return Unit.INSTANCE;
            default:
                IconItem item = (IconItem) value;
                MainActivity main = this.activity;
                String logTag = main.getTag();
                Object preview = main.previewState.getValue();
                Objects.toString(item);
                Objects.toString(preview);
                // Items that are null or have no bitmap leave the current preview image as it is.
                if ((item != null ? item.bitmap : null) != null) {
                    main.getBinding().previewImage.setImageBitmap(item.bitmap);
                    main.refreshIfDue();
                }

                return Unit.INSTANCE;
        }

    }
}
