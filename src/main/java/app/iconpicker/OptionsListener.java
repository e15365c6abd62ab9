/*
 * Relays decoration-picker events to its IconSectionController. Slider changes write the scale,
 * vertical offset or horizontal offset into the currently selected IconDecOption and schedule a
 * refresh. A loaded list replaces the chosen decorations. A successful load posts a
 * CallbackRunnable to the section view, which sets the presenter's setter enabled from the stored
 * config.
 */
package app.iconpicker;

import com.welrovan.os14.launcher.R;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.task.ConfigInit;
import app.layout.base.ListCallback;
import app.layout.base.LoadCallback;
import app.picker.customization.SliderCallback;

import com.android.customization.model.decorator.IconDecOption;

import java.util.List;

import limits.IconLimits;

public final class OptionsListener implements SliderCallback, LoadCallback, ListCallback {
    public final int mode;
    public final IconSectionController owner;


    public OptionsListener(IconSectionController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void ignoreError(Throwable throwable) {}

    private void ignoreFailure(Throwable throwable) {}

    @Override
    public void onScaleChanged(float scale) {
        IconDecOption option = this.owner.selectedOption;
        if (option != null) {
            option.decScale = scale;
            IconSectionController.scheduleUpdate(this.owner);
        }
    }

    @Override
    public void onOffsetChanged(float offset) {
        IconDecOption option = this.owner.selectedOption;
        if (option != null) {
            option.offsetY = offset;
            IconSectionController.scheduleUpdate(this.owner);
        }
    }

    @Override
    public void onItemsLoaded(List list) {
        IconSectionController owner = this.owner;
        // The stored decorations (icon_decorator_name) become the chosen ones and the first of
        // them the current one. An empty list keeps the previous current option.
        owner.selectedOptions.clear();
        owner.selectedOptions.addAll(list);
        if (owner.selectedOptions.size() > 0) {
            owner.selectedOption = (IconDecOption) owner.selectedOptions.get(0);
        }
        RecyclerView.Adapter adapter = owner.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The count text, for example 2 chosen of a limit of 3, is refreshed only when more than
        // one decoration may be chosen.
        if (IconLimits.getDecoratorLimit(owner.context) > 1) {
            String string = owner.context.getResources().getString(R.string.decorator_selection_count,
                    owner.selectedOptions.size(), IconLimits.getDecoratorLimit(owner.context));
            owner.countText.setText(string);
        }
    }

    /**
     * Modes 1 and 2 drop errors silently; other modes log only non-null causes, so onError(null)
     * from IconDecoratorStore leaves no log.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (this.mode) {
            case 2: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                if (throwable == null) break;
                Log.e("OptionsFecthedListener", "Error loading options", throwable);
            }
        }
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
            case 1: {
                if (this.owner.presenter == null) break;
                boolean enabled = ConfigInit.getInstance().getConfig(this.owner.sectionView.getContext()).isEnabled();
                this.owner.sectionView.post(new CallbackRunnable(this, enabled, 0));
                break;
            }
            default: {
                if (this.owner.presenter == null) break;
                boolean enabled = ConfigInit.getInstance().getConfig(this.owner.sectionView.getContext()).isEnabled();
                this.owner.sectionView.post(new CallbackRunnable(this, enabled, 1));
            }
        }
    }

    @Override
    public void onAmountChanged(float amount) {
        IconDecOption option = this.owner.selectedOption;
        if (option != null) {
            option.offsetX = amount;
            IconSectionController.scheduleUpdate(this.owner);
        }
    }
}
