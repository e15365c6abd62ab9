/*
 * A launcher widget host view that draws a search bar in one of several layouts chosen by three
 * stored settings: background style, color and logo. The constructor inflates the layout, collects
 * the child views and attaches click listeners for launcher search, all apps and voice search,
 * then calls updateSearchBar. updateSearchBar hides every panel, re-reads the settings into
 * fields, and shows at most one panel styled from those fields. When attached, the view registers
 * as a preference listener and, for the clock styles 3 and 4, posts a refresh task and registers a
 * date/time receiver. Detaching undoes these steps, and changes to the three search-bar preference
 * keys rerun updateSearchBar.
 */
package app.search.widget;

import com.welrovan.os14.launcher.R;
import app.launcher.task.SharedHolder;
import app.listener.CheckedChangeListener;
import app.receiver.DispatchReceiver;
import app.ripple.RippleCompleteDispatcher;
import app.core2.ClockHandsTask;
import androidx.core.graphics.drawable.DrawableCompat;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.search.view.RippleView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.SearchDrawable;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.widget.search.SearchPictureView;
import com.weather.widget.CustomInspectLiuDigitalClock;

import java.util.Calendar;

public final class SearchWidgetView extends LauncherKKWidgetHostView implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Background style from SettingData: 6 or 7 shows the picture, 3 or 4 the clock panel, 5 the
     * preset buttons, and any other value the plain bar. updateDateAndClock also picks its date
     * format from this value.
     */
    public int searchBarBg;

    public final View widgetBackground;

    public final ImageView logoIcon;

    public final ImageView voiceIcon;

    public final View presetPanel;

    public final ImageView leftButtonView;

    public final ImageView centerButtonView;

    public final ImageView rightButtonView;

    public final SearchPictureView searchPicture;

    /**
     * Drawable ids from R.array.search_widget_logos, indexed by the logo setting; an item that is
     * not a resource is stored as 0.
     */
    public final int[] iconResIds;

    /**
     * Ids from R.array.search_widget_voice_icons, indexed by the same logo setting; used for the
     * plain bar's voice icon and the center preset button.
     */
    public final int[] backgroundResIds;

    public final TextView dateText;

    public final TextView weekdayText;

    public final View clockPanel;

    public final CustomInspectLiuDigitalClock digitalClock;

    public final View backgroundView;

    public final View voiceButton;

    /**
     * Color used as the tint for preset drawables and as the text color in the clock panel;
     * refreshed by every updateSearchBar call.
     */
    public int searchBarColor;

    /**
     * Logo setting, used as an index into both id arrays; in the plain bar, 4 selects a separate
     * drawable for the logo icon.
     */
    public int searchBarLogo;

    /**
     * The context given at construction; every click listener and launch helper reads this field,
     * and the Launcher-only actions need it to be a Launcher.
     */
    public final Context context;

    public final Handler handler;

    /**
     * Posted when a clock style is active at attach time, and removed on detach.
     */
    public final ClockHandsTask refreshRunnable;

    public final DispatchReceiver dateTimeReceiver;

    /**
     * Guards against registering the receiver twice and against unregistering one that was never
     * registered, which makes unregisterReceiver throw IllegalArgumentException.
     */
    public boolean receiverRegistered;

    /**
     * Sets recent apps on the launcher's search page, then opens the search; does nothing when the
     * context is not a Launcher.
     */
    public static void startLauncherSearch(SearchWidgetView view, Context context) {
        if (context instanceof Launcher) {
            ((Launcher) context).setRecentAppsToSearchPage();
            ((Launcher) context).startSearch(null, false, null, true);
        }
    }

    /**
     * Children are looked up only after inflation, and updateSearchBar runs last because it reads
     * nearly every field assigned here.
     */
    public SearchWidgetView(Context context) {
        super(context, null);

        // One instance is shared by the three ripples; it returns false, so none of them consumes
        // a long press.
        NoOpLongClickListener longClickListener = new NoOpLongClickListener();

        this.dateTimeReceiver = new DispatchReceiver(
            this, 23);

        this.context = context;

        ((LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_widget_layout, 
            this);

        // Each of the three ripple areas acts when its ripple animation completes rather than on a
        // plain click.
        RippleView searchRipple = findViewById(R.id.search_widget_search);
        searchRipple.setOnLongClickListener(longClickListener);
        searchRipple.setOnRippleCompleteListener(
            new CheckedChangeListener(context, 4));

        RippleView actionRipple = findViewById(R.id.search_widget_clock_search);
        actionRipple.setOnLongClickListener(longClickListener);
        actionRipple.setOnRippleCompleteListener(
            new SharedHolder(this, context, false));

        RippleView logoRipple = findViewById(R.id.search_widget_logo);
        logoRipple.setOnLongClickListener(longClickListener);
        logoRipple.setOnRippleCompleteListener(
            new RippleCompleteDispatcher(8, this, context));

        // Mode 0 gives haptic feedback before starting voice search.
        voiceButton = findViewById(R.id.search_widget_voice);
        voiceButton.setOnClickListener(new SearchBarClickListener(this, 0));

        // new Handler() binds to the calling thread's Looper, so the view must be built on a
        // thread that has one, normally the main thread.
        this.handler = new Handler();
        this.refreshRunnable = new ClockHandsTask(this, 15);

        this.searchPicture = findViewById(R.id.search_widget_picture);
        
        backgroundView = findViewById(R.id.search_widget_bar);
        
        clockPanel = findViewById(R.id.search_widget_clock_panel);
        
        presetPanel = findViewById(R.id.search_widget_preset);
        
        dateText = findViewById(R.id.search_widget_date);
        
        weekdayText = findViewById(R.id.search_widget_weekday);
        
        digitalClock = findViewById(R.id.search_widget_clock);

        widgetBackground = findViewById(R.id.search_widget_clock_bg);

        logoIcon = logoRipple.findViewById(R.id.search_widget_logo_icon);

        voiceIcon = voiceButton.findViewById(R.id.search_widget_voice_icon);

        leftButtonView = findViewById(R.id.search_widget_preset_left);
        
        centerButtonView = findViewById(R.id.search_widget_preset_center);
        
        rightButtonView = findViewById(R.id.search_widget_preset_right);

        // Both arrays are read once, and position i in each holds the entry for logo setting i;
        // each TypedArray is recycled after reading.
        TypedArray typedArray = getResources().obtainTypedArray(
                R.array.search_widget_logos);
        int length = typedArray.length();
        
        iconResIds = new int[length];
        for (int i = 0; i < length; i++) {
            iconResIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();

        TypedArray typedArray2 = getResources().obtainTypedArray(
            R.array.search_widget_voice_icons);
    
        int length2 = typedArray2.length();
    
        backgroundResIds = new int[length2];
        for (int i = 0; i < length2; i++) {
            backgroundResIds[i] = typedArray2.getResourceId(i, 0);
        }
        typedArray2.recycle();
    
        // These children may be missing from the layout, hence the null checks. Modes: picture 1 =
        // launcher search, left 1 = launcher search, right 0 = all apps, center 2 = voice search.
        if (this.searchPicture != null) {
            this.searchPicture.setOnClickListener(
                new SearchBarClickListener(this, 1));
        }
    
        if (this.leftButtonView != null) {
            this.leftButtonView.setOnClickListener(
                new LauncherAppsClickListener(this, 1));
        }
    
        if (this.rightButtonView != null) {
            this.rightButtonView.setOnClickListener(
                new LauncherAppsClickListener(this, 0));
        }
    
        if (this.centerButtonView != null) {
            this.centerButtonView.setOnClickListener(
                new SearchBarClickListener(this, 2));
        }

        // First render with the current settings.
        updateSearchBar();
    }


    /**
     * Fills the three preset buttons for logo index logo; an index past the end of either array
     * leaves the buttons unchanged. Logos 0 and 2 use their drawables as they are, with the plain
     * "more" drawable on the right. Any other logo gets all three drawables tinted with
     * searchBarColor, and the tinted "more" drawable on the right. Example: logo 1 puts
     * iconResIds[1] on the left and backgroundResIds[1] in the center, both tinted.
     */
    private void setPreNobg(int logo) {
        if (logo < iconResIds.length && logo < backgroundResIds.length) {
            Drawable leftDrawable = ContextCompat.getDrawable(context, iconResIds[logo]);
            Drawable centerDrawable = ContextCompat.getDrawable(context, backgroundResIds[logo]);
            if (logo != 0 && logo != 2) {
                // other logos are tinted with the search bar color
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.search_widget_preset_more_tinted);
                // DrawableCompat.wrap makes setTint work on older API levels as well.
                Drawable tintedLeft = DrawableCompat.wrap(leftDrawable);
                tintedLeft.setTint(searchBarColor);
                leftButtonView.setBackgroundDrawable(tintedLeft);
                Drawable tintedCenter = DrawableCompat.wrap(centerDrawable);
                tintedCenter.setTint(searchBarColor);
                centerButtonView.setBackgroundDrawable(tintedCenter);
                Drawable tintedRight = DrawableCompat.wrap(rightDrawable);
                tintedRight.setTint(searchBarColor);
                rightButtonView.setBackgroundDrawable(tintedRight);
            } else {
                Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.search_widget_preset_more);
                leftButtonView.setBackgroundDrawable(leftDrawable);
                centerButtonView.setBackgroundDrawable(centerDrawable);
                rightButtonView.setBackgroundDrawable(rightDrawable);
            }
        }
    }

    /**
     * Rebuilds the date line and recolors the clock-panel texts. Only styles 3 and 4 build a date
     * string; for any other style str stays null, and setText(null) clears the date view.
     */
    public final void updateDateAndClock() {
        TextView weekdayView = this.weekdayText;
        TextView dateView = this.dateText;
        CustomInspectLiuDigitalClock clock = this.digitalClock;
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2, 5 and 7 are YEAR, MONTH (0-based), DAY_OF_MONTH and DAY_OF_WEEK
        // (1-based, Sunday = 1).
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        int dayOfWeek = instance.get(7);
        String str = null;
        if (this.searchBarBg == 3) {
            // DAY_OF_WEEK needs the - 1 to index the weekday array, while MONTH already starts at
            // 0. For a Wednesday in March, dayOfWeek 4 gives index 3 and month 2 gives index 2.
            String[] stringArray = getResources().getStringArray(R.array.weekdays_full);
            String[] stringArray2 = getResources().getStringArray(R.array.months_full);
            str = String.format(getResources().getString(R.string.search_widget_month_day), stringArray2[month], Integer.valueOf(day));
            // formatted but not displayed
            String.format(getResources().getString(R.string.search_widget_weekday_year), stringArray[dayOfWeek - 1], Integer.valueOf(year));
        } else if (searchBarBg == 4) {
            String[] stringArray = getResources().getStringArray(R.array.weekday_names);
            String[] stringArray2 = getResources().getStringArray(R.array.months_full);
            str = String.format(getResources().getString(R.string.search_widget_weekday_day), stringArray[dayOfWeek - 1], Integer.valueOf(day));
            // formatted but not displayed
            String.format(getResources().getString(R.string.search_widget_year_month), Integer.valueOf(year), stringArray2[month]);
        }
        dateView.setText(str);
        
        dateView.setTextColor(searchBarColor);
        weekdayView.setTextColor(searchBarColor);
        // Text size follows the launcher's icon label size in pixels (unit 0 is
        // TypedValue.COMPLEX_UNIT_PX); any exception thrown here leaves the current sizes.
        try {
            float textSize = Launcher.getLauncher(context).getDeviceProfile().iconTextSizePx;
            weekdayView.setTextSize(0, textSize);
            TextView temperatureTv = clock.temperatureTv;
            if (temperatureTv != null) {
                temperatureTv.setTextSize(0, textSize);
            }
        } catch (Exception e) {
            // keep the default text size
        }
        // The recoloring below runs only when the clock view exists, and each optional child is
        // checked before use.
        if (clock != null) {
            clock.updateTextColor(searchBarColor);
            TextView viewById = (TextView) clock.findViewById(R.id.search_clock_date_text);
            if (viewById != null) {
                viewById.setTextColor(searchBarColor);
            }
            TextView viewById2 = (TextView) clock.findViewById(R.id.search_clock_weather_text);
            if (viewById2 != null) {
                viewById2.setTextColor(searchBarColor);
            }
        }
        TextView findViewById2 = (TextView) findViewById(R.id.search_widget_hint_text);
        if (findViewById2 != null) {
            findViewById2.setTextColor(searchBarColor);
        }
    }

    /**
     * Starts the intent from the stored context and returns true on success. A SecurityException
     * shows a toast and logs, a NullPointerException is printed, and both return false.
     * ActivityNotFoundException is not caught here and reaches the caller, and startVoiceSearch
     * relies on that to fall back.
     */
    public final boolean launchIntent(View view, Intent intent, Object obj) {
        // FLAG_ACTIVITY_NEW_TASK lets the start also work from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = this.context;
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {
            Toast.makeText(context, R.string.app_cannot_open, Toast.LENGTH_SHORT).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. tag=onClickVoiceButton intent=" + intent, e);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * First sends the web-search intent limited to the global search activity's package, when one
     * exists. If no activity handles it, the request is retried without a package, and a toast
     * appears when the retry also throws or returns false.
     */
    public final void startVoiceSearch() {
        Context context = this.context;
        try {
            ComponentName globalSearchActivity = ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE))
                    .getGlobalSearchActivity();
            Intent intent = new Intent("android.speech.action.WEB_SEARCH");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (globalSearchActivity != null) {
                intent.setPackage(globalSearchActivity.getPackageName());
            }
            launchIntent(null, intent, "onClickVoiceButton");
        } catch (ActivityNotFoundException e) {
            // retry without restricting to the global search package
            Intent intent = new Intent("android.speech.action.WEB_SEARCH");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Stays false when the retry throws ActivityNotFoundException, which leads to the
            // toast.
            boolean launched = false;
            try {
                launched = launchIntent(null, intent, "onClickVoiceButton");
            } catch (ActivityNotFoundException ignored) {
            }
            if (!launched) {
                Toast.makeText(context, R.string.app_cannot_open, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Re-reads the three settings and shows at most one of the four panels. All four are hidden
     * first, so switching styles never leaves an old panel visible. Returns early when the clock
     * panel is missing from the layout.
     */
    public final void updateSearchBar() {
        View topRightButton = this.clockPanel;
        if (topRightButton == null) {
            return;
        }
        searchPicture.setVisibility(View.GONE);
        topRightButton.setVisibility(View.GONE);
        presetPanel.setVisibility(View.GONE);
        backgroundView.setVisibility(View.GONE);
        // The fields are set before SearchDrawable, setPreNobg and updateDateAndClock run, because
        // all three read them.
        this.searchBarBg = SettingData.getSearchBarBg(getContext());
        this.searchBarColor = SettingData.getSearchBarColor(getContext());
        this.searchBarLogo = SettingData.getSearchBarLogo(getContext());
        // This single drawable is the background for both the clock panel and the plain bar.
        SearchDrawable searchDrawable = new SearchDrawable(getContext(), this.searchBarBg, this.searchBarColor, this.searchBarLogo);
        int bgStyle = this.searchBarBg;
        if (bgStyle == 6 || bgStyle == 7) {
            this.searchPicture.setVisibility(View.VISIBLE);
            this.searchPicture.applyColorMode(this.searchBarBg, this.searchBarColor);
        } else if (bgStyle == 3 || bgStyle == 4) {
            // Logos 2 and 3 set the clock background's width to 100 dp, converted to pixels for
            // the display density; other logos leave the current width unchanged.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.widgetBackground.getLayoutParams();
            int logoStyle = this.searchBarLogo;
            if (logoStyle >= 2 && logoStyle <= 3) {
                layoutParams2.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
            }
            updateDateAndClock();
            this.widgetBackground.setBackgroundDrawable(searchDrawable);
            this.clockPanel.setVisibility(View.VISIBLE);
        } else if (bgStyle == 5) {
            setPreNobg(this.searchBarLogo);
            this.presetPanel.setVisibility(View.VISIBLE);
        } else {
            View view = this.backgroundView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                this.backgroundView.setBackgroundDrawable(searchDrawable);
            }
            ImageView imageView = this.logoIcon;
            if (imageView != null) {
                // Logo 4 uses its own drawable instead of an iconResIds entry, but the voice icon
                // below still indexes backgroundResIds with the same value.
                if (this.searchBarLogo == 4) {
                    imageView.setImageResource(R.drawable.search_widget_logo_other);
                } else {
                    imageView.setImageResource(this.iconResIds[this.searchBarLogo]);
                }
            }
            ImageView imageView2 = this.voiceIcon;
            if (imageView2 != null) {
                imageView2.setImageResource(this.backgroundResIds[this.searchBarLogo]);
            }
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.search_widget_title);
    }

    /**
     * The clock style is checked only here, at attach time; styles 3 and 4 get the refresh task
     * and the date/time receiver. The preference listener is registered for every style.
     */
    @Override
    public final void onAttachedToWindow() {
        if (SettingData.getSearchBarBg(getContext()) == 3 || SettingData.getSearchBarBg(getContext()) == 4) {
            Handler handler = this.handler;
            if (handler != null) {
                ClockHandsTask runnable = this.refreshRunnable;
                if (runnable != null) {
                    handler.post(runnable);
                }
            }
            // These actions cover a new day, a manual clock change and a time zone change, all of
            // which can change the displayed date.
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("android.intent.action.DATE_CHANGED");
            intentfilter.addAction("android.intent.action.TIME_SET");
            intentfilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            if (!this.receiverRegistered) {
                Context context = getContext();
                // 2 is Context.RECEIVER_EXPORTED. Broadcasts are delivered on this view's
                // handler.
                context.registerReceiver(this.dateTimeReceiver, intentfilter, null, getHandler(), 2);
                this.receiverRegistered = true;
            }
        }
        // Paired with the unregister in onDetachedFromWindow, so a detached widget stops
        // rebuilding on preference changes.
        PreferenceManager.getDefaultSharedPreferences(this.context).registerOnSharedPreferenceChangeListener(this);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.receiverRegistered) {
            getContext().unregisterReceiver(this.dateTimeReceiver);
            this.receiverRegistered = false;
        }
        // removeCallbacks does nothing when the task was never posted, so it runs without checking
        // the style.
        Handler handler = this.handler;
        if (handler != null) {
            ClockHandsTask runnable = this.refreshRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(this.context).unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }
    
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three search-bar keys trigger a rebuild; TextUtils.equals also accepts a null
        // key without throwing.
        if (TextUtils.equals(key, "pref_search_bar_background") ||
            TextUtils.equals(key, "pref_search_bar_color") || TextUtils.equals(key, "pref_search_bar_logo")
        ) {
            updateSearchBar();
        }
    }
}
