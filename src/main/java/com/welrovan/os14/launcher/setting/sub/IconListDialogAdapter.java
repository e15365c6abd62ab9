/*
 * Supplies the rows of an IconListPreference's single-choice list, reading every array through
 * IconListPreference's static accessors. Row count and item text come from the entries. Each row
 * is filled with its icon (tinted or not), text, optional summary, prime or lock badge, and check
 * mark. The check mark follows the preference's clicked index, so changing that index and
 * notifying the adapter moves it.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.theme.ThemeUtil;

/**
 * Adapter for the single-choice list in showDialog. Rows are drawn like mode 0 of
 * IconListPreference$1, including the lock icon for a marked row whose text equals the given
 * string resource.
 */
final class IconListDialogAdapter extends BaseAdapter {
    final IconListPreference owner;

    public IconListDialogAdapter(IconListPreference preference) {
        super();
        owner = preference;
    }

    /**
     * The row count follows mEntries; summaries, and primes when shown, are indexed with the same
     * position.
     */
    @Override
    public final int getCount() {
        return IconListPreference.getEntries(owner).length;
    }

    @Override
    public final Object getItem(int position) {
        // The item is the entry text at that position, not an index.
        return IconListPreference.getEntries(owner)[position];
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so ids stay stable only while the entries array is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        boolean iconUsable = false;
        IconListPreference iconListPreference = owner;
        // A recycled row is reused as it is, so every branch below sets each view's state
        // explicitly; otherwise a reused row would keep the icon, badge or check from the row it
        // showed before.
        if (view == null) {
            view = LayoutInflater.from(
                            iconListPreference.getContext())
                    .inflate(2131559162, parent, false);
        }
        ImageView imageView = (ImageView) view
                .findViewById(R.id.icon);
        TextView textView = (TextView) view
                .findViewById(R.id.text);
        TextView textSumary = (TextView) view
                .findViewById(R.id.text_sumary);
        CheckedTextView checkedTextView = (CheckedTextView) view
                .findViewById(R.id.cb);
        ImageView imageviewPrime = (ImageView) view
                .findViewById(R.id.iv_prime);
        ImageView imageviewLock = (ImageView) view.findViewById(R.id.iv_locked);
        // When the layout has no text view, the row is returned unfilled.
        if (textView != null) {
            if (IconListPreference.getEntryIcons(iconListPreference) == null) {
                imageView.setVisibility(View.GONE);
            } else {
                // The icon array may be shorter than the entries; with 3 icons and 5 entries, rows
                // 3 and 4 get no drawable. Clearing it also wipes an icon left on a recycled view.
                if (IconListPreference.getEntryIcons(iconListPreference).length > position && IconListPreference.getEntryIcons(iconListPreference)[position] != null)
                    imageView.setImageDrawable(IconListPreference.getEntryIcons(iconListPreference)[position]);
                else imageView.setImageDrawable(null);
                // Positions listed in the change-icons set keep their own colours. Every other
                // icon is repainted in the theme's primary icon colour with SRC_IN, which keeps
                // the icon's shape and alpha but replaces its colours.
                if (!IconListPreference.getChangeIcons(iconListPreference).contains(position))
                    imageView.setColorFilter(ThemeUtil
                        .getIconColorPrimary(iconListPreference
                                .getContext()), PorterDuff.Mode.SRC_IN);
                else imageView.clearColorFilter();
            }
            textView.setText(IconListPreference.getEntries(iconListPreference)[position]);

            // Without a summary array the second line is hidden; with one, it is read at the same
            // position as the entry.
            if (IconListPreference.getEntrySummaryArray(iconListPreference) == null) {
                textSumary.setVisibility(View.GONE);
            } else {
                textSumary.setVisibility(View.VISIBLE);
                textSumary
                        .setText(IconListPreference.getEntrySummaryArray(iconListPreference)[position]);
            }
            if(IconListPreference.isShowPrime(iconListPreference)){
                if (IconListPreference.getEntryPrimes(iconListPreference) != null) {
                    // A badge appears only when this entry's prime tag is exactly "isPrime" and
                    // primes are enabled; a null tag falls through to hiding both badges.
                    if (IconListPreference.getEntryPrimes(iconListPreference)[position] != null && IconListPreference.getEntryPrimes(iconListPreference)[position]
                            .equals("isPrime") && IconListPreference.isEnablePrimes(iconListPreference)) {
                        // Compares the row text with a string resource; a match swaps the prime
                        // badge for the lock icon.
                        if (textView.getText().equals(iconListPreference.getContext().getResources().getString(R.string.default_entry))) {
                            imageviewPrime.setVisibility(View.GONE);
                            imageviewLock.setVisibility(View.VISIBLE);
                        } else {
                            imageviewPrime.setVisibility(View.VISIBLE);
                            imageviewLock.setVisibility(View.GONE);
                        }
                    } else {
                        if (IconListPreference.isEnablePrimes(iconListPreference)) {
                            imageviewPrime.setVisibility(View.GONE);
                            imageviewLock.setVisibility(View.GONE);
                        } else {
                            imageviewLock.setVisibility(View.GONE);
                            imageviewPrime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    imageviewLock.setVisibility(View.GONE);
                    imageviewPrime.setVisibility(View.GONE);
                }
            } else {
                imageviewLock.setVisibility(View.GONE);
                imageviewPrime.setVisibility(View.GONE);
            }

            // Only the row at the clicked index is checked. When the positive button is shown,
            // handleItemClick updates that index and calls notifyDataSetChanged to move the check.
            iconUsable = true;
            checkedTextView
                    .setChecked(IconListPreference
                            .getClickedDialogEntryIndex(iconListPreference) == position ? iconUsable : false);
        }
        return view;
    }
}
