/*
 * The adapter is cast according to kind, so kind must match the adapter's class or the cast throws
 * ClassCastException. Kinds 0 and 1 make the clicked option the section's only selection, call the
 * section's static refresh, then redraw every row. Every other kind hands option and position to
 * IconPackOptionAdapter.selectOption, the only branch that reads position.
 */
package app.iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IconPackOptionAdapter;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.iconpack.IconPack2Option;

import iconback.picker.IconBackSection;
import iconback.picker.IconBackPagerAdapter;

/**
 * A whole option row or tile picked in single-choice mode: kind 0 an icon decorator (IconAdapter),
 * kind 1 an icon back (IconBackPagerAdapter), kind 2 an icon pack (IconPackOptionAdapter). The
 * picked option replaces the section's selection and the page is bound again.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object option;
    public final int position;
    public final int kind;

    public OptionClickListener(RecyclerView.Adapter adapter, Object option, int position, int kind) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                IconSectionController section = ((IconAdapter) adapter).section;
                section.selectedOption = (IconDecOption) option;
                // Clearing before adding keeps exactly one entry in selectedOptions, as
                // single-choice mode needs.
                section.selectedOptions.clear();
                section.selectedOptions.add(option);
                IconSectionController.scheduleUpdate(section);
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                IconBackSection section = ((IconBackPagerAdapter) adapter).section;
                section.selectedOption = (IconBackOption) option;
                section.selectedOptions.clear();
                // This adds the same object as option, just after the cast.
                section.selectedOptions.add(section.selectedOption);
                IconBackSection.refreshOptions(section);
                adapter.notifyDataSetChanged();
                return;
            }
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                ((IconPackOptionAdapter) adapter).selectOption((IconPack2Option) option, position);
        }
    }
}
