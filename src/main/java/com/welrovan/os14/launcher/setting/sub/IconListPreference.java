/*
 * A dialog-based list preference whose entries can carry icons, summaries and "isPrime" markers,
 * with its value persisted as a string in SharedPreferences. showDialog, showDialogSortAndStyle
 * and onPrepareDialogBuilder each first set mClickedDialogEntryIndex from the current value and
 * then build a list whose adapter and click handlers read and update this object through static
 * accessors. The click handlers store the chosen index. onDialogClosed then maps that index to an
 * entry value, asks the change listener and calls setValue, which persists the value and shows the
 * matching entry as the summary. When bound, the preference also puts an icon or color swatch in
 * the widget frame and can give the row a tinted card background.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import state.ActivityStateChecker;
import dialog.PositiveClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.os14.launcher.DismissDialogClickListener;
import com.welrovan.os14.launcher.DismissDialogListener;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.theme.ThemeUtil;

import java.util.ArrayList;

public class IconListPreference extends DialogPreference {
    /**
     * Mode value for the plain icon list adapter.
     */
    public static final int defaultMode = 0;
    private final boolean cardBottom;
    private final boolean cardTop;
    /**
     * Defaults to true. When false, prime entries get no badge and are not treated as prime in the
     * adapter.
     */
    private boolean isEnablePrimes = true;
    /**
     * Derived in the constructor: true only if at least one entry of the primes array equals
     * "isPrime". The click handlers check the lock only when it is true.
     */
    private boolean isShowPrime = false;
    /**
     * Position chosen in the dialog, or -1 when the current value matches no entry value. The
     * adapter reads it to decide which row is checked.
     */
    private int mClickedDialogEntryIndex;
    private CharSequence[] mEntries, mEntryValues, mEntrySummarys;
    private CharSequence[] mEntryPrimes;
    /**
     * Final array, but its slots can change: mEntryIconsChange swaps in a new drawable at index 6.
     */
    private final Drawable[] mEntryIcons;
    /**
     * Screen density, used to turn dp sizes into pixels for the widget frame padding and the
     * swatch.
     */
    private float mDensity = 0.0f;

    private boolean mShowPositiveButton = false;
    private String mValue;
    private int mPreviewColor = 0;
    /**
     * Last view given to onBindView. The preview methods do nothing until it is set.
     */
    View mView;
    /**
     * Icon positions that must not be tinted. Only index 6 is ever added, and duplicates from
     * repeated calls do not change the contains checks.
     */
    private final ArrayList<Integer> changeIcons = new ArrayList<>();

    public IconListPreference(Context context) {
        this(context, null);
    }


    /**
     * Reads the custom attributes by styleable index: 3 entries, 6 summaries, 7 values, 4 icons, 5
     * prime markers, 2 primes-enabled flag (default true), 1 and 0 the card flags.
     */
    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconListPreference, 0, 0);
        mEntries = a.getTextArray(3);
        mEntrySummarys = a.getTextArray(6);
        mEntryValues = a.getTextArray(7);
        TypedValue tv = new TypedValue();
        Drawable[] drawables = null;
        // The icon attribute is a reference to a typed array. Each element with resource id 0
        // becomes a null slot, so the icon array length always equals the referenced array's
        // length.
        if (a.getValue(4, tv)) {
            TypedArray _a = a.getResources().obtainTypedArray(tv.resourceId);
            int _length = _a.length();

            drawables = new Drawable[_length];
            for (int i = 0; i < _length; i++) {
                int id = _a.getResourceId(i, 0);
                if (id != 0) {
                    drawables[i] = a.getResources().getDrawable(id);
                } else {
                    drawables[i] = null;
                }
            }
            // Recycling both TypedArrays hands them back to the framework's pool. Neither may be
            // read after these calls.
            _a.recycle();
        }
        mEntryIcons = drawables;
        mEntryPrimes = a.getTextArray(5);
        isEnablePrimes = a.getBoolean(2, true);
        cardTop = a.getBoolean(1, false);
        cardBottom = a.getBoolean(0, false);
        isShowPrime = false;
        // Stops at the first "isPrime" marker, since one is enough to turn on prime handling.
        if (mEntryPrimes != null) {
            for (int f = 0; f < mEntryPrimes.length; f++) {
                if (mEntryPrimes[f] != null && mEntryPrimes[f].equals("isPrime")) {
                    isShowPrime = true;
                    break;
                }
            }
        }
        a.recycle();
        mDensity = getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Click handler used while the dialog stays open. A prime entry is ignored while
     * ActivityStateChecker reports the prime feature locked, so the index and the value stay
     * unchanged. Otherwise the index is stored and either the adapter refreshes its check marks,
     * when a positive button is shown, or the choice is committed as positive and the dialog
     * dismissed.
     */
    public static void handleItemClick(IconListPreference iconListPreference, BaseAdapter arrayAdapter, DialogInterface dialogInterface, int position) {
        if (iconListPreference.isShowPrime && iconListPreference.mEntryPrimes != null && iconListPreference.mEntryPrimes[position] != null && iconListPreference.mEntryPrimes[position].equals("isPrime")) {
            // Needs the preference's Context to be an Activity, or the cast throws.
            if (ActivityStateChecker.isPrimeLocked((Activity) iconListPreference.getContext())) {
                return;
            }
        } else if (iconListPreference.mEntryPrimes != null && "isPrime".equals(iconListPreference.mEntryPrimes[position]) && iconListPreference.mEntries != null && !iconListPreference.mEntries[position].toString().isEmpty()) {
            // Values are read but not used
            iconListPreference.getKey();
            iconListPreference.mEntries[position].toString();
            iconListPreference.getContext();
            CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
        }
        // Set before any commit, because onDialogClosed reads this index to pick the value.
        iconListPreference.mClickedDialogEntryIndex = position;
        if (iconListPreference.mShowPositiveButton) {
            arrayAdapter.notifyDataSetChanged();
        } else {
            iconListPreference.onClick(null, DialogInterface.BUTTON_POSITIVE);
            dialogInterface.dismiss();
        }
    }

    /**
     * Single-choice handler that always commits: after the same prime lock check it records the
     * index, marks the result positive, dismisses the dialog and calls onDialogClosed(true) itself
     * to apply the value.
     */
    public static void handleChoiceClick(IconListPreference iconListPreference, DialogInterface dialogInterface, int position) {
        if (iconListPreference.isShowPrime && iconListPreference.mEntryPrimes != null && iconListPreference.mEntryPrimes[position] != null && iconListPreference.mEntryPrimes[position].equals("isPrime")) {
            if (ActivityStateChecker.isPrimeLocked((Activity) iconListPreference.getContext())) {

                return;
            }
        } else if (iconListPreference.mEntryPrimes != null && "isPrime".equals(iconListPreference.mEntryPrimes[position]) && iconListPreference.mEntries != null && !iconListPreference.mEntries[position].toString().isEmpty()) {
            // Values are read but not used
            iconListPreference.getKey();
            iconListPreference.mEntries[position].toString();
            iconListPreference.getContext();
            CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
        }
        iconListPreference.mClickedDialogEntryIndex = position;
        iconListPreference.onClick(null, DialogInterface.BUTTON_POSITIVE);
        dialogInterface.dismiss();
        iconListPreference.onDialogClosed(true);
    }

    public static ArrayList getChangeIcons(IconListPreference iconListPreference) {
        return iconListPreference.changeIcons;
    }

    public static boolean isEnablePrimes(IconListPreference iconListPreference) {
        return iconListPreference.isEnablePrimes;
    }

    public static boolean isShowPrime(IconListPreference iconListPreference) {
        return iconListPreference.isShowPrime;
    }

    public static int getClickedDialogEntryIndex(IconListPreference iconListPreference) {
        return iconListPreference.mClickedDialogEntryIndex;
    }

    public static CharSequence[] getEntries(IconListPreference iconListPreference) {
        return iconListPreference.mEntries;
    }

    public static Drawable[] getEntryIcons(IconListPreference iconListPreference) {
        return iconListPreference.mEntryIcons;
    }

    public static CharSequence[] getEntryPrimes(IconListPreference iconListPreference) {
        return iconListPreference.mEntryPrimes;
    }

    public static CharSequence[] getEntrySummaryArray(IconListPreference iconListPreference) {
        return iconListPreference.mEntrySummarys;
    }

    public static CharSequence[] getEntryValueArray(IconListPreference iconListPreference) {
        return iconListPreference.mEntryValues;
    }

    public static void setClickedDialogEntryIndex(IconListPreference iconListPreference, int position) {
        iconListPreference.mClickedDialogEntryIndex = position;
    }

    /**
     * Shows the icon for the persisted value in the widget frame. The frame's children are removed
     * first so repeated binds never stack icons. The right padding is 8dp, for example 16px at
     * density 2.0.
     */
    private void setPreviewIcon() {
        if (mView == null) return;
        ImageView imageView = new ImageView(getContext());
        int iconSize = getContext().getResources().getDimensionPixelOffset(R.dimen.preference_icon_size);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(iconSize, iconSize);

        LinearLayout widgetFrameView = ((LinearLayout) mView
                .findViewById(android.R.id.widget_frame));
        if (widgetFrameView == null) return;
        widgetFrameView.setVisibility(View.VISIBLE);
        widgetFrameView
                .setPadding(
                        widgetFrameView.getPaddingLeft(),
                        widgetFrameView.getPaddingTop(),
                        (int) (8 * mDensity),
                        widgetFrameView.getPaddingBottom());

        int count = widgetFrameView.getChildCount();

        if (count > 0) {
            widgetFrameView.removeViews(0, count);
        }

        widgetFrameView.addView(imageView, lp);

        widgetFrameView.setMinimumWidth(0);

        String value = getSharedPreferences().getString(getKey(), null);
        // An unknown or missing value gives -1, which the bounds check below turns into an empty
        // preview.
        int index = findIndexOfValue(value);

        if (mEntryIcons != null) {
            if (mEntryIcons.length > index && index >= 0) {
                if (!changeIcons.contains(index))
                    imageView.setColorFilter(ThemeUtil.getIconColorPrimary(getContext()), PorterDuff.Mode.SRC_IN);
                else imageView.clearColorFilter();
                imageView.setImageDrawable(mEntryIcons[index]);
            }
        }
    }

    /**
     * Scans from the end, so with duplicate values the last match wins. For example, values
     * {"a","b","a"} with "a" give 2. A null value or a null values array gives -1.
     */
    public final int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (mEntryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final CharSequence[] getEntrySummarys() {
        return mEntrySummarys;
    }

    /**
     * Replaces the icon at index 6 only when the array has at least seven slots, and records 6 in
     * changeIcons so the new bitmap keeps its own colors. The preview is refreshed either way.
     */
    public final void mEntryIconsChange(BitmapDrawable icon) {
        if (mEntryIcons.length > 6) {
            mEntryIcons[6] = icon;
            changeIcons.add(6);
        }
        setPreviewIcon();
    }


    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        mView = view;
        // Color preview runs after the icon preview and removes all frame children, so a non-zero
        // preview color replaces the icon.
        setPreviewIcon();
        refreshPreviewColor();
        // Card background choice: both flags give pref_card_single_bg, only cardTop gives
        // pref_card_middle_bg, and only cardBottom gives pref_card_top_bg. The drawable is then
        // tinted with the theme color attribute.
        if (cardTop || cardBottom) {
            if (cardTop && cardBottom)
                view.setBackgroundResource(R.drawable.pref_card_single_bg);
            else if (cardTop)
                view.setBackgroundResource(R.drawable.pref_card_middle_bg);
            else if (cardBottom)
                view.setBackgroundResource(R.drawable.pref_card_top_bg);
            else
                view.setBackgroundResource(R.drawable.pref_card_bottom_bg);
            Drawable colorDraw = view.getBackground();
            if (colorDraw != null) {
                int color = ThemeUtil.getColorAttr(getContext());
                colorDraw.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Applies the value only for a positive result with a chosen index. The change listener
        // can veto it by returning false, which leaves the stored value unchanged.
        if (positiveResult && mClickedDialogEntryIndex >= 0 && mEntryValues != null) {
            String value = mEntryValues[mClickedDialogEntryIndex].toString();
            if (callChangeListener(value)) {
                if (value != null) {
                    setValue(value);
                }
            }
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Used only when the framework builds the dialog. It wires the mode 1 adapter with the
        // current value preselected and removes the positive button.
        super.onPrepareDialogBuilder(builder);
        if (mEntries == null || mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        // -1 when the value matches no entry, which leaves every row unchecked.
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        builder.setSingleChoiceItems(
                new IconListPreference$1(this, 1), mClickedDialogEntryIndex,
                new FontListPreference$2(this, 1));
        builder.setPositiveButton(null, null);
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a state of exactly this SavedState class is unwrapped. Anything else, including
        // subclasses and null, goes to the superclass unchanged.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValue(myState.value);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference keeps its value in SharedPreferences, so only the superclass
        // state is saved.
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.value = mValue;
        return myState;
    }

    @Override
    public final void onSetInitialValue(boolean restore, Object defaultValue) {
        // On restore the persisted string is read, falling back to the current mValue. Otherwise
        // the default from onGetDefaultValue is cast to String.
        setValue(restore ? getPersistedString(mValue) : (String) defaultValue);
    }

    public final void refreshPreviewColor() {
        // Does nothing while the color is 0 or the view is unbound, so a color set before binding
        // appears on the next onBindView.
        if (mPreviewColor != 0 && mView != null) {

            LinearLayout widgetFrameView = ((LinearLayout) mView
                    .findViewById(android.R.id.widget_frame));
            if (widgetFrameView == null) return;
            widgetFrameView.setVisibility(View.VISIBLE);
            widgetFrameView
                    .setPadding(
                            widgetFrameView.getPaddingLeft(),
                            widgetFrameView.getPaddingTop(),
                            (int) (8 * mDensity),
                            widgetFrameView.getPaddingBottom());
            widgetFrameView.removeAllViews();

            ImageView imageView = new ImageView(getContext());
            // Swatch side is 31dp, for example 62px square at density 2.0. The background drawable
            // gets a 5dp size argument.
            int widthPixels = (int) (31 * mDensity);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPixels, widthPixels);
            widgetFrameView.addView(imageView, params);
            widgetFrameView.setMinimumWidth(0);

            imageView
                    .setBackgroundDrawable(new com.android.colorpicker.a_2(
                            (int) (5 * mDensity), 0));

            imageView.setImageDrawable(new ColorDrawable(mPreviewColor));
        }
    }

    public final void setEntries(int entriesResId) {
        mEntries = getContext().getResources().getTextArray(entriesResId);
    }

    public final void setEntryPrimes(CharSequence[] entryPrimes) {
        this.mEntryPrimes = entryPrimes;
    }

    public final void setEntrySummarys(CharSequence[] entrys) {
        this.mEntrySummarys = entrys;
    }

    public final void setEntryValues(int entryValuesResId) {
        mEntryValues = getContext().getResources().getTextArray(entryValuesResId);
    }

    public final void setShowPositiveButton() {
        mShowPositiveButton = true;
    }

    /**
     * Persists first, then updates the summary. A value with no matching entry, or an index past
     * the entries array, leaves the old summary in place.
     */
    public final void setValue(String value) {
        mValue = value;
        persistString(mValue);
        int index = findIndexOfValue(mValue);
        if (index >= 0 && index < mEntries.length) {
            setSummary(mEntries[index]);
        }
    }

    public final void setmPreviewColor(int mPreviewColor) {
        this.mPreviewColor = mPreviewColor;
    }

    @Override
    public final void showDialog(Bundle state) {
        if (mEntries == null || mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        getContext().getTheme();
        TypedValue out = new TypedValue();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), 2132017563);
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        IconListDialogAdapter arrayAdapter = new IconListDialogAdapter(this);
        builder.setSingleChoiceItems(arrayAdapter, mClickedDialogEntryIndex, new DialogClickDispatcher(0, this, arrayAdapter));
        builder.setTitle(getDialogTitle()).setOnDismissListener(this).setMessage(getDialogMessage())
                .setNegativeButton(2131951842, new DismissDialogListener(3));
        if (mShowPositiveButton) {
            builder.setPositiveButton(R.string.got_it, new PositiveClickListener(this, 1));
        }
        // Rounds the dialog corners with alert_corner_radius only when the builder's background is
        // a MaterialShapeDrawable.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getContext().getResources().getDimension(R.dimen.alert_corner_radius));
        }
        builder.show();
        // Records negative as the button clicked, so DialogPreference treats a later dismiss as
        // negative unless a click handler reports positive first.
        onClick((DialogInterface) null, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Plain, non-single-choice list using the mode 0 adapter. Unlike showDialog, it sets no
     * dismiss listener on the dialog.
     */
    public final void showDialogSortAndStyle() {
        if (mEntries == null || mEntryValues == null) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array and an entryValues array.");
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), 2132017563);
        mClickedDialogEntryIndex = findIndexOfValue(mValue);
        builder.setAdapter(new IconListPreference$1(this, 0), new DialogClickListener(this, 0));
        builder.setTitle(getDialogTitle()).setMessage(getDialogMessage())
                .setNegativeButton(2131951842, new DismissDialogClickListener(3));
        builder.show();
        onClick((DialogInterface) null, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Keeps the selected value across instance-state saves when the preference is not persistent.
     * The value string is written after the superclass state and read back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new IconListPreference$SavedState$1();
        String value;

        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeString(value);
        }

    }

}
