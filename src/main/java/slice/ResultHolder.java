package slice;

import java.util.ArrayList;

import app.adapter.DeferredUiUpdate;
import app.adapter.TileAction;
import app.colorpicker.ColorGridController;
import app.layout.base.LoadCallback;

/**
 * Waits for an icon pack option to be applied; on success the grid selects the option and the
 * owner's page at the previous index is refreshed (DeferredUiUpdate kind 0, posted to the grid).
 */
public final class ResultHolder implements LoadCallback {
    public final Object owner;
    public final TileAction option;
    public final ColorGridController grid;
    public final int previousIndex;

    public ResultHolder(Object owner, TileAction option, ColorGridController grid, int previousIndex) {
        this.owner = owner;
        this.option = option;
        this.grid = grid;
        this.previousIndex = previousIndex;
    }

    @Override
    public void onSuccess() {
        ArrayList<Object> selected = new ArrayList<>();
        selected.add(option);
        grid.recyclerView.post(new DeferredUiUpdate(this, grid, selected, option, previousIndex));
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
