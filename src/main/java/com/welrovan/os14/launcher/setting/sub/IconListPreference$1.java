/*
 * Adapter that builds the rows for three kinds of list dialogs, chosen by the mode given at
 * construction. Modes 0 and 1 read entries, icons, summaries and prime markers from an
 * IconListPreference through its static accessors, and any other mode reads font beans and
 * typeface infos from a FontListPreference. In every mode the row whose position equals the
 * owner's clicked dialog entry index is shown checked. Mode 0 backs the plain list from
 * showDialogSortAndStyle and mode 1 backs the single-choice list from onPrepareDialogBuilder. The
 * adapter keeps no data of its own, so each call reads the owner's current arrays.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.preference.DialogPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.data.SelfFontBean;
import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.launcher.theme.ThemeUtil;

import java.util.ArrayList;

final class IconListPreference$1 extends BaseAdapter {
    /**
     * Chooses the binding branch in every method: 0 and 1 are IconListPreference rows, and any
     * other value is a FontListPreference row.
     */
    public final int mode;
    /**
     * Cast to IconListPreference or FontListPreference to match mode, so a mode that does not fit
     * the owner's real class fails with ClassCastException on the first call.
     */
    final DialogPreference owner;

    public IconListPreference$1(DialogPreference preference, int i) {
        super();
        mode = i;
        owner = preference;
    }

    /**
     * Fallback typeface for a font row: builds a Typeface from the bean's font name, style,
     * package name, package path and font path through UserFonts. It changes the TextView only
     * when that lookup returns non-null, so a failed lookup leaves the default font in place.
     */
    private void setTextTypefaceSecondMethod(TextView textView, int position) {
        FontListPreference iconListPreference = (FontListPreference) owner;
        Typeface uf = UserFonts.getTypefaceFromSelect(iconListPreference
                        .getContext(), ((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mFontName,
                ((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mStyle,
                ((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mPackageName,
                ((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mPackagePath,
                ((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mFontPath, null);
        if (uf != null) {
            textView.setTypeface(uf,
                    UserFonts.getFontStyleInte(((SelfFontBean) FontListPreference.getFontBeans(iconListPreference).get(position)).mStyle));
        }
    }

    @Override
    public final int getCount() {
        // Row count comes from the owner's data: the entries array length for modes 0 and 1, the
        // font bean list size otherwise. The other methods index those same collections by
        // position.
        switch (mode) {
            case 0: {
                return IconListPreference.getEntries((IconListPreference) owner).length;
            }
            case 1: {
                return IconListPreference.getEntries((IconListPreference) owner).length;
            }
            default:{
                return FontListPreference.getFontBeans((FontListPreference) owner).size();
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        // Returns the label shown for the row, which is the bean's display string for fonts or the
        // entry text for icon lists, not the stored value.
        switch (mode) {
            default:{
                return ((SelfFontBean) FontListPreference.getFontBeans((FontListPreference) owner).get(position)).mShowStr;
            }
            case 0:{
                return IconListPreference.getEntries((IconListPreference) owner)[position];
            }
            case 1:{
                return IconListPreference.getEntries((IconListPreference) owner)[position];
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are simply positions in every mode, so they are stable only while the owner's arrays
        // keep their order.
        switch (mode) {
            default:{
                return position;
            }
            case 0:{
                return position;
            }
            case 1:{
                return position;
            }
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (mode) {
            default:{
                // Font row: only a view that is not a CheckedTextView, null included, causes a
                // fresh inflate. Otherwise textView stays null and the given view is returned
                // without being bound.
                boolean fontUsable = false;
                boolean bFontl = view instanceof CheckedTextView;
                if (bFontl) {
                    fontUsable = true;
                }
                TextView textView = null;
                CheckedTextView checkedTextView = null;
                FontListPreference fontListPreference = (FontListPreference) owner;
                if (!fontUsable) {
                    // The inflated layout must contain R.id.text and R.id.cb, because both are
                    // looked up and later dereferenced.
                    view = LayoutInflater.from(fontListPreference
                            .getContext()).inflate(2131558728, parent,
                            false);
                    textView = (TextView) view.findViewById(R.id.text);
                    checkedTextView = (CheckedTextView) view.findViewById(R.id.cb);
                }
                if (textView != null) {
                    textView.setText(((SelfFontBean) FontListPreference.getFontBeans(fontListPreference).get(position)).mShowStr);
                    // Precomputed typeface infos are used only when the list exists and is
                    // non-empty. Otherwise the font is built from the bean.
                    if (FontListPreference.getTypeInfos(fontListPreference) != null && !((ArrayList) FontListPreference.getTypeInfos(fontListPreference)).isEmpty() && ((ArrayList) FontListPreference.getTypeInfos(fontListPreference)).size() != 0) {
                        try {
                            textView.setTypeface(FontListPreference$TypeInfo.getTypeface(
                                            (FontListPreference$TypeInfo) ((ArrayList) FontListPreference.getTypeInfos(fontListPreference))
                                                    .get(position)),
                                    FontListPreference$TypeInfo.getStyle(
                                            (FontListPreference$TypeInfo) ((ArrayList) FontListPreference.getTypeInfos(fontListPreference))
                                                    .get(position)));
                        } catch (Exception e) {
                            // Any exception while applying the precomputed typeface, for example a
                            // typeface list shorter than the bean list, falls back to building the
                            // font from the bean.
                            setTextTypefaceSecondMethod(textView, position);
                        }
                    } else {
                        setTextTypefaceSecondMethod(textView, position);
                    }
                    fontUsable = true;
                    // Only the row at the clicked dialog entry index is checked. For example, with
                    // index 2 the rows at 0, 1 and 3 are unchecked.
                    checkedTextView.setChecked((FontListPreference.getClickedDialogEntryIndex(fontListPreference) != position ? false : fontUsable));
                    return view;
                }
                return view;
            }
            case 0:{
                boolean iconUsable = false;
                IconListPreference iconListPreference = (IconListPreference) owner;
                // Reuses the recycled row when one is given and inflates only when view is null,
                // so all child visibilities below are set on every bind to clear leftovers from an
                // earlier position.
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
                ImageView imageviewLock = (ImageView) view
                        .findViewById(R.id.iv_locked);
                // A row without R.id.text is returned as it stands, with nothing bound.
                if (textView != null) {
                    // With no icon array the icon view is hidden. With an array shorter than the
                    // entries, the extra rows get an empty drawable instead of an out-of-bounds
                    // read.
                    if (IconListPreference.getEntryIcons(iconListPreference) == null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        if (IconListPreference.getEntryIcons(iconListPreference).length > position && IconListPreference.getEntryIcons(iconListPreference)[position] != null) {
                            imageView
                                    .setImageDrawable(IconListPreference.getEntryIcons(iconListPreference)[position]);
                        } else {
                            imageView.setImageDrawable(null);
                        }
                        // Icons are tinted with the theme's primary icon color unless their
                        // position is in the owner's changeIcons list, which holds slots whose
                        // drawable was replaced with a bitmap and so keeps its own colors.
                        if (!IconListPreference.getChangeIcons(iconListPreference).contains(position))
                            imageView.setColorFilter(ThemeUtil
                                    .getIconColorPrimary(iconListPreference
                                            .getContext()), PorterDuff.Mode.SRC_IN);
                        else imageView.clearColorFilter();
                    }
                    // Safe to index because getCount equals the entries length. The summary array
                    // below, when present, must be at least that long.
                    textView.setText(IconListPreference.getEntries(iconListPreference)[position]);

                    if (IconListPreference.getEntrySummaryArray(iconListPreference) == null) {
                        textSumary.setVisibility(View.GONE);
                    } else {
                        textSumary.setVisibility(View.VISIBLE);
                        textSumary
                                .setText(IconListPreference.getEntrySummaryArray(iconListPreference)[position]);
                    }
                    // Mode 0 badge rules: for an entry marked "isPrime" while primes are enabled,
                    // a row whose label equals the default_entry string shows the lock image and
                    // any other row shows the prime badge. In every other case both images are
                    // GONE.
                    if(IconListPreference.isShowPrime(iconListPreference)){
                        if (IconListPreference.getEntryPrimes(iconListPreference) != null) {
                            if (IconListPreference.getEntryPrimes(iconListPreference)[position] != null && IconListPreference.getEntryPrimes(iconListPreference)[position]
                                    .equals("isPrime") && IconListPreference.isEnablePrimes(iconListPreference)) {
                                // Compares the displayed label text, so a row matches only when
                                // its entry text exactly equals the localized default_entry
                                // string.
                                if (textView.getText().equals(iconListPreference.getContext().getResources().getString(R.string.default_entry))) {
                                    imageviewPrime.setVisibility(View.GONE);
                                    imageviewLock.setVisibility(View.VISIBLE);
                                } else {
                                    imageviewLock.setVisibility(View.GONE);
                                    imageviewPrime.setVisibility(View.VISIBLE);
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

                    // Same check rule as the font branch: the row matching the clicked index is
                    // the only one checked.
                    iconUsable = true;
                    checkedTextView
                            .setChecked(IconListPreference
                                    .getClickedDialogEntryIndex(iconListPreference) == position ? iconUsable : false);
                }
                return view;
            }
            case 1:{
                boolean _iconUsable = false;
                IconListPreference iconListPreference = (IconListPreference) owner;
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
                if (textView != null) {
                    if (IconListPreference.getEntryIcons(iconListPreference) == null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        if (IconListPreference.getEntryIcons(iconListPreference).length > position && IconListPreference.getEntryIcons(iconListPreference)[position] != null) {
                            imageView.setImageDrawable(IconListPreference.getEntryIcons(iconListPreference)[position]);
                        } else {imageView.setImageDrawable(null);}
                       if (!IconListPreference.getChangeIcons(iconListPreference).contains(position))
                           imageView.setColorFilter(ThemeUtil.getIconColorPrimary(iconListPreference.getContext()), PorterDuff.Mode.SRC_IN);
                       else imageView.clearColorFilter();
                    }
                    textView.setText(IconListPreference.getEntries(iconListPreference)[position]);

                    if (IconListPreference.getEntrySummaryArray(iconListPreference) == null) {
                        textSumary.setVisibility(View.GONE);
                    } else {
                        textSumary.setVisibility(View.VISIBLE);
                        textSumary.setText(IconListPreference.getEntrySummaryArray(iconListPreference)[position]);
                    }
                    // Mode 1 has only the prime badge. It is VISIBLE for an "isPrime" entry with
                    // primes enabled. Otherwise it is INVISIBLE, keeping its space, when primes
                    // are enabled or the primes array is null, and GONE when primes are disabled
                    // or prime display is off.
                    if(IconListPreference.isShowPrime(iconListPreference)){
                        if (IconListPreference.getEntryPrimes(iconListPreference) != null) {
                            if (IconListPreference.getEntryPrimes(iconListPreference)[position] != null && IconListPreference.getEntryPrimes(iconListPreference)[position]
                                    .equals("isPrime") && IconListPreference.isEnablePrimes(iconListPreference)) {
                                    imageviewPrime.setVisibility(View.VISIBLE);
                            } else {
                                if (IconListPreference.isEnablePrimes(iconListPreference))
                                    imageviewPrime.setVisibility(View.INVISIBLE);
                                else imageviewPrime.setVisibility(View.GONE);
                            }
                        } else imageviewPrime.setVisibility(View.INVISIBLE);
                    } else imageviewPrime.setVisibility(View.GONE);
                    // Clears the check on recycled rows as well, because setChecked is always
                    // called with a computed value.
                    _iconUsable = true;
                    checkedTextView
                            .setChecked(IconListPreference
                                    .getClickedDialogEntryIndex(iconListPreference) == position ? _iconUsable : false);
            }
                return view;
            }
        }
    }
    
}
