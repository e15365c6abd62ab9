/*
 * Maps fixed integer widget ids to the launcher's built-in widget views, their preview drawables,
 * their minimum grid spans and the catalog entries that offer them. createView switches on the id,
 * then builds, configures and returns the matching host view, reading settings from SettingData.
 * For some ids it builds the view on the Launcher held in mLauncher, so that field must be
 * assigned before those ids are created. The companion object holds no state apart from shared
 * span constants. getKKWidgetInfo lists entries whose ids createView builds and getPreviewImage
 * and getKKWidgetMinSpan both recognise.
 */
package com.welrovan.os14.launcher

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.clockwidget.ClockIos4x2Widget
import app.clockwidget.ClockIos4x4Widget
import app.clockwidget.ClockSimpleWidget
import app.permission.LauncherSwitchWidgetHostView
import app.receiver.DispatchReceiver
import app.search.widget.SearchWidgetView
import app.theme.util.AgendaCalendarWidget
import app.theme.util.AnalogClockWidgetView
import app.theme.util.BatteryClockWidget
import app.theme.util.BatteryWidgetView
import app.theme.util.CalendarWidget
import app.theme.util.DigitalClockWidgetView
import app.theme.util.FlipWidgetHostView
import app.theme.util.FrameWidgetHostView
import app.theme.util.IconViews
import app.theme.util.LiveEffectHelper
import app.theme.util.NotesWidgetView
import app.theme.util.ParallaxWidgetView
import app.theme.util.WeatherClockWidgetHost
import app.theme.util.WeatherWidgetView
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.NewComposeWidgetView
import com.welrovan.os14.widget.FreeStyleWrapView
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView
import com.welrovan.os14.widget.SamsungWeatherClockView
import com.welrovan.os14.widget.clock.ClockDateView
import com.welrovan.os14.widget.clock.ClockView
import com.welrovan.os14.widget.flip.FlipWidgetView
import com.weather.widget.LiuDigtalClock
import com.weather.widget.LiuDigtalClock4x2
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget
import batterywidget.BatteryStatusWidgetView
import widget.rahmen.RahmenWidgetView
import homewidget.GalaxyWeatherHolderView
import homewidget.GoogleSearchWidgetView
import homewidget.IosSearchWidgetView
import homewidget.LiuWeatherWidgetView
import homewidget.MusicWidgetView
import homewidget.NewsWidgetView

/**
 * Holds one Launcher reference; createView is the only instance method, and the preview, span and
 * catalog lookups live in the companion object.
 */
class LauncherKKWidgetHost {

    /**
     * Must be assigned before createView is called with 8029, 8030, 8031, 8032 or 8033, which
     * build their views on this Launcher instead of the passed context; reading it unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mLauncher: Launcher

    /**
     * appWidgetId selects the view type, while appWidgetId_l is the per-instance id handed to
     * views that keep their own state; toInt() keeps only its low 32 bits. Every branch that uses
     * context applies !!, so a null context throws NullPointerException. Ids with no branch, as
     * well as 8080 and 8083, return null, so callers must handle a null view.
     */
    fun createView(context: Context?, appWidgetId: Int, appWidget: LauncherAppWidgetInfo?, appWidgetId_l: Long): LauncherKKWidgetHostView? {
        var launcherKKWidgetHostView: LauncherKKWidgetHostView? = null
        when(appWidgetId){
            8015 -> launcherKKWidgetHostView = ClockSimpleWidget(context!!)
            8016 -> launcherKKWidgetHostView = ClockIos4x2Widget(context!!)
            8017 -> launcherKKWidgetHostView = ClockIos4x4Widget(context!!)
            8018 -> launcherKKWidgetHostView = DigitalClockWidgetView(context!!, null)
            8019 -> launcherKKWidgetHostView = BatteryClockWidget(context!!, null)
            8020 -> launcherKKWidgetHostView = WeatherWidgetView(context!!, null)
            // The agenda view starts with an empty event list at position 0.
            8021 -> launcherKKWidgetHostView = AgendaCalendarWidget(context!!, null).apply {
                events = ArrayList<Any>()
                currentPosition = 0
            }
            8022 -> launcherKKWidgetHostView = CalendarWidget(context!!)
            // These three ids share one class and pass it the long instance id unchanged; they
            // differ only in preview and minimum span.
            8023, 8024, 8025 -> launcherKKWidgetHostView = FlipWidgetHostView(context!!, appWidgetId_l)
            // 8026 to 8028 share FlipWidgetView and are told apart only by the third argument, 0,
            // 1 or 2.
            8026 -> launcherKKWidgetHostView = FlipWidgetView(context!!, appWidgetId_l.toInt(), 0)
            8027 -> launcherKKWidgetHostView = FlipWidgetView(context!!, appWidgetId_l.toInt(), 1)
            8028 -> launcherKKWidgetHostView = FlipWidgetView(context!!, appWidgetId_l.toInt(), 2)
            // The display view is inflated with attachToRoot false and then added by hand with
            // MATCH_PARENT params. An exception from the inflate, the cast or addView is only
            // logged, and the parallax view is still returned, possibly without a child.
            8029 -> {
                val parallaxWidgetView = ParallaxWidgetView(mLauncher, null)
                SettingData.getWeatherWidgetColor(parallaxWidgetView.context)
                try {
                    val displayWidgetView = (LayoutInflater.from(mLauncher).inflate(R.layout.parallax_wallpaper_displaywidget_view, parallaxWidgetView, false) as ParallaxWallpaperDisplayWidgetView).apply { parallaxWidgetView.addView(this, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
                    // The host fills the parent's width and wraps its child's height.
                    parallaxWidgetView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                launcherKKWidgetHostView = parallaxWidgetView
            }
            8030 -> launcherKKWidgetHostView = FrameWidgetHostView(mLauncher, appWidgetId_l.toInt())
            8031 -> launcherKKWidgetHostView = ClockDateView(mLauncher, null)
            8032 -> launcherKKWidgetHostView = ComposeWidgetView(mLauncher, null).apply {
                // Only on this launcher flavour, and only while no type is stored for this
                // instance, a default type is saved from the span. With spanX 2 it saves
                // "internal_md_widget_1_2"; with spanX 1 or 4 it saves "internal_md_widget_1_1".
                // appWidget is dereferenced with !! only on this path, so a null info throws here
                // and nowhere else in this branch.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    val widgetType = LiveEffectHelper.getWidgetType(mLauncher, appWidgetId_l.toInt())
                    if (TextUtils.isEmpty(widgetType)) {
                        LiveEffectHelper.setWidgetType(
                            mLauncher,
                            appWidgetId_l.toInt(),
                            if (appWidget!!.spanX == 2) "internal_md_widget_1_2" else "internal_md_widget_1_1"
                        )
                    }
                }
                // Called after the default type has been stored for this instance id.
                setAppWidget(appWidgetId_l.toInt())
            }
            8033 -> launcherKKWidgetHostView = NewComposeWidgetView(mLauncher, null).apply { setAppWidget(appWidgetId_l.toInt()) }
            8080 -> launcherKKWidgetHostView = null
            8081 -> launcherKKWidgetHostView = SearchWidgetView(context!!)
            8083 -> launcherKKWidgetHostView = null
            8087 -> launcherKKWidgetHostView = RahmenWidgetView(context!!, appWidgetId_l.toInt())
            8089 -> launcherKKWidgetHostView = LauncherSwitchWidgetHostView(context!!, null).apply {
                // The receiver is built while widgetId still holds INVALID_APPWIDGET_ID; the real
                // instance id is assigned only after DispatchReceiver(this, 12) is constructed.
                widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
                receiver = DispatchReceiver(this, 12)
                widgetId = appWidgetId_l.toInt()
                // Given a root and no attach flag, inflate attaches the layout to this view and
                // returns the root. container is therefore this view itself, not the layout's top
                // element.
                container = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.launcher_switch_widget_layout,
                    this
                ) as ViewGroup
                // Runs last, after the id, the receiver and the container are all set.
                inflateSwitches()
            }
            8090 -> launcherKKWidgetHostView = ClockView(context!!, null)
            8091 -> launcherKKWidgetHostView = FreeStyleWrapView(context!!, null).apply {
                setAppWidget(appWidgetId_l.toInt())
            }
            // Both ids build the same view, but their spans differ: 8093 has a minimum of 2x1 and
            // 8101 of 2x2, and each has its own preview.
            8093, 8101 -> launcherKKWidgetHostView = AnalogClockWidgetView(context!!, null)
            8094 -> {
                val desktopRow = SettingData.getDesktopGridRow(context)
                val appSpanY = SettingData.getDesktopGridColumn(context)

                // the weather clock takes the full desktop width
                if (appWidget != null) {
                    // appSpanY, read from getDesktopGridColumn, is written into spanX of the
                    // caller's info object, so the stored item itself changes, not a copy.
                    appWidget.spanX = appSpanY

                    // Only grids with 7 or more rows force height 2. Example: 6 rows leaves spanY
                    // as stored, while 8 rows sets it to 2. With a null info, neither span
                    // changes.
                    if(desktopRow >= 7){
                        appWidget.spanY = 2
                    }

                }

                // The clock subview class depends on the flavour flag. The colour mode is set
                // before the text colour, and only then is the clock added. Any exception is
                // logged, and the weather view is still returned, possibly with no clock attached.
                launcherKKWidgetHostView = LiuWeatherWidgetView(context!!, null).apply {
                    clockView = null
                    var mColor = SettingData.getWeatherWidgetColor(context)
                    val colorModeAuto: Boolean = SettingData.getColorModeAuto(context)
                    try {
                        if (Utilities.IS_XDROID_LAUNCHER) {
                            clockView = LiuDigtalClock4x2(context, null)
                        } else {
                            clockView = LiuDigtalClock(context)
                        }
                        clockView!!.setWeatherColorModeIsAuto(colorModeAuto)
                        clockView!!.updateTextColor(mColor)
                        addView(clockView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            8095 -> launcherKKWidgetHostView = GalaxyWeatherHolderView(context!!, null).apply {
                var weatherWidget: GalaxyWeatherWidget? = null
                val colorModeAuto = SettingData.getColorModeAuto(context)
                // Weather icons count only when the setting is on and storage permission is held.
                // updateColorMode receives true as its first argument only when auto colour mode
                // is also on. Example: auto on, icon setting on, permission missing gives false.
                val weatherIcon = SettingData.getWeatherIcon(context) && LiveEffectHelper.hasStoragePermission(context)
                val nightMode = SettingData.getNightModeEnable(context)
                weatherWidget = GalaxyWeatherWidget(context, null)
                weatherWidget!!.updateColorMode(colorModeAuto && weatherIcon, nightMode)
                // weatherView is assigned before it is added, so the holder references the same
                // widget it displays.
                weatherView = weatherWidget
                addView(weatherView)
            }
            8096 -> launcherKKWidgetHostView = BatteryStatusWidgetView(context!!)
            8097 -> {
                try {
                    // Either flavour flag picks the first class. A construction exception makes
                    // this id return null instead of propagating.
                    launcherKKWidgetHostView = if (Utilities.IS_IOS_LAUNCHER || Utilities.IS_OS14_LAUNCHER)
                        IosSearchWidgetView(context!!)
                    else
                        GoogleSearchWidgetView(context!!)
                } catch (exception: Exception) {
                    launcherKKWidgetHostView = null
                }
            }
            8098 -> launcherKKWidgetHostView = MusicWidgetView(context!!)
            // onUpdated(null) runs once at creation, before the view is returned.
            8099 -> launcherKKWidgetHostView = NewsWidgetView(context!!).apply { onUpdated(null) }
            8100 -> launcherKKWidgetHostView = BatteryWidgetView(context!!, null)
            8102 -> launcherKKWidgetHostView = NotesWidgetView(context!!, appWidgetId_l.toInt())
            // The host@ label lets the inner apply add the inflated clock to the outer host while
            // `this` refers to the clock.
            8103 -> launcherKKWidgetHostView = WeatherClockWidgetHost(context!!, null).apply host@{
                weatherClockView = null
                val color = SettingData.getWeatherWidgetColor(context)

                try {
                    // Inflated with attachToRoot false and added explicitly after its colour is
                    // set. The assignment happens only after apply finishes, so any exception in
                    // the inflate, cast, updateColor or addView leaves weatherClockView null.
                    weatherClockView = (LayoutInflater.from(context).inflate(R.layout.launcher_widget_s8_weather_clock_layout, this, false) as SamsungWeatherClockView).apply {
                        updateColor(color)
                        this@host.addView(this)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            8104 -> launcherKKWidgetHostView = IconViews(context!!)
        }

        return launcherKKWidgetHostView
    }



    companion object{

        /**
         * Only itemType 5 is looked up. Any other item type, or an id not listed, returns 0, which
         * callers must treat as no drawable. The negative ids -1000 to -1002 and 8092 have
         * previews here but no branch in createView.
         */
        @JvmStatic
        fun getPreviewImage(widgetInfo: LauncherAppWidgetInfo): Int {
            if (widgetInfo.itemType == 5) {
                when (widgetInfo.appWidgetId) {
                    8080 -> return R.drawable.widget_preview_type_8080
                    8081 -> return R.drawable.widget_preview_search_widget_view
                    8083 -> return R.drawable.widget_preview_type_8083
                    8087 -> return R.drawable.widget_preview_rahmen_widget_view
                    -1002 -> return R.drawable.widget_preview_type_minus_1002
                    -1001 -> return R.drawable.widget_preview_type_minus_1001
                    -1000 -> return R.drawable.widget_preview_type_minus_1000
                    8015 -> return R.drawable.widget_preview_clock_simple_widget
                    8016 -> return R.drawable.widget_preview_clock_ios4x2_widget
                    8017 -> return R.drawable.widget_preview_clock_ios4x4_widget
                    8018 -> return R.drawable.widget_preview_digital_clock_widget_view
                    8019 -> return R.drawable.widget_preview_battery_clock_widget
                    8020 -> return R.drawable.widget_preview_weather_widget_view
                    8021 -> return R.drawable.widget_preview_agenda_calendar_widget
                    8022 -> return R.drawable.widget_preview_calendar_widget
                    8023 -> return R.drawable.widget_preview_flip_widget_host_view
                    8024 -> return R.drawable.widget_preview_flip_widget_host_view_8024
                    8025 -> return R.drawable.widget_preview_flip_widget_host_view_8025
                    8026 -> return R.drawable.widget_preview_flip_widget_view
                    8027 -> return R.drawable.widget_preview_flip_widget_view_8027
                    8028 -> return R.drawable.widget_preview_flip_widget_view_8028
                    8029 -> return R.drawable.widget_preview_type_8029
                    8030 -> return R.drawable.widget_preview_frame_widget_host_view
                    8031 -> return R.drawable.widget_preview_clock_date_view
                    // The preview follows the same flavour flag that createView checks for 8032.
                    // On that flavour, a 2x2 instance shows the 8033 preview; any other size or
                    // flavour shows the 8032 one.
                    8032 -> return if (Utilities.IS_XDROID_LAUNCHER && widgetInfo.spanX == 2 && widgetInfo.spanY == 2) R.drawable.widget_preview_new_compose_widget_view else R.drawable.widget_preview_compose_widget_view
                    8033 -> return R.drawable.widget_preview_new_compose_widget_view
                    8089 -> return R.drawable.widget_preview_launcher_switch_widget_host_view
                    8090 -> return R.drawable.widget_preview_clock_view
                    8091 -> return R.drawable.widget_preview_free_style_wrap_view
                    8092 -> return R.drawable.widget_preview_type_8092
                    8093 -> return R.drawable.widget_preview_analog_clock_widget_view
                    8094 -> return R.drawable.widget_preview_type_8094
                    8095 -> return R.drawable.widget_preview_galaxy_weather_holder_view
                    8096 -> return R.drawable.widget_preview_battery_status_widget_view
                    8097 -> return R.drawable.widget_preview_type_8097
                    8098 -> return R.drawable.widget_preview_music_widget_view
                    8099 -> return R.drawable.widget_preview_news_widget_view
                    8100 -> return R.drawable.widget_preview_battery_widget_view
                    8101 -> return R.drawable.widget_preview_analog_clock_widget_view_8101
                    8102 -> return R.drawable.widget_preview_notes_widget_view
                    8103 -> return R.drawable.widget_preview_weather_clock_widget_host
                    8104 -> return R.drawable.widget_preview_icon_views
                }
            }
            return 0
        }

        private val MINSPAN_CLEANER_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_SWITCH_WIDGET = Point(3, 1)
        @JvmField
        val MINSPAN_DIGITAL_CLOCK_WIDGET = Point(2, 1)
        private val MINSPAN_WEATHER_WIDGET = Point(3, 1)
        private val MINSPAN_GOOGLE_SEARCH_WIDGET = Point(2, 1)
        @JvmField
        val MINSPAN_WIDGET = Point(1, 1)
        @JvmField
        val MINSPAN_YAHOO_WEATHER = Point(3, 1)
        @JvmField
        val MINSPAN_S8_WEATHER = Point(4, 1)
        @JvmField
        val MINSPAN_BATTERY = Point(2, 2)
        @JvmField
        val MINSPAN_2x2 = Point(2, 2)
        @JvmField
        val MINSPAN_4x1 = Point(4, 1)
        @JvmField
        val MINSPAN_4x2= Point(4, 2)
        @JvmField
        val MINSPAN_4x3 = Point(4, 3)
        @JvmField
        val MINSPAN_4x4 = Point(4, 4)

        /**
         * Listed ids get one of the shared constants, and any other id gets a new Point(1,1) on
         * each call. Examples: 8094 returns (3,1), 8016 returns (4,2), and 8033, which is not
         * listed, falls to the else branch and gets (1,1).
         */
        @JvmStatic
        fun getKKWidgetMinSpan(appWidgetId: Int): Point {
            return when(appWidgetId){
                8080 -> {
                    MINSPAN_CLEANER_WIDGET
                }

                8081 -> {
                    MINSPAN_GOOGLE_SEARCH_WIDGET
                }

                8083 -> {
                    MINSPAN_WEATHER_WIDGET
                }

                // 8092 gets a minimum span and a preview here, even though createView has no
                // branch for it.
                8087, 8090, 8091, 8092 -> {
                    MINSPAN_WIDGET
                }
                8027, 8095, 8103, 8104 -> {
                    MINSPAN_4x1
                }
                8089 -> {
                    MINSPAN_SWITCH_WIDGET
                }
                8093 -> {
                    MINSPAN_DIGITAL_CLOCK_WIDGET
                }
                8094 -> {
                    MINSPAN_YAHOO_WEATHER
                }
                8096 -> {
                    MINSPAN_BATTERY
                }
                8016, 8019, 8022, 8024, 8028, 8029, 8030, 8098 -> {
                    MINSPAN_4x2
                }
                8020, 8025, 8099 -> {
                    MINSPAN_4x4
                }
                8015, 8017, 8018, 8021, 8023, 8026, 8097, 8100, 8101, 8102 -> {
                    MINSPAN_2x2
                }
                else -> {
                    Point(1, 1)
                }
            }
        }

        /**
         * Builds a new list on every call, so callers may change it freely. Entries appear in the
         * order they are added. Each entry sets a default span and copies its minimum span from
         * the same constant that getKKWidgetMinSpan returns for that id.
         */
        @JvmStatic
        fun getKKWidgetInfo(): ArrayList<ItemInfo> {
            val k = ArrayList<ItemInfo>()

            // Only IS_IOS_LAUNCHER selects these 20 entries; IS_OS14_LAUNCHER alone falls to the
            // 8-entry list, even though createView's 8097 branch checks both flags.
            if(Utilities.IS_IOS_LAUNCHER){
                k.add(LauncherAppWidgetInfo(8015, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8016, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8017, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8097, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8098, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8099, 5).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                k.add(LauncherAppWidgetInfo(8102, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8023, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8024, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8025, 5).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                k.add(LauncherAppWidgetInfo(8021, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8022, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8018, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8019, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8020, 5).apply {
                    spanX = 4
                    spanY = 4
                    minSpanX = MINSPAN_4x4.x
                    minSpanY = MINSPAN_4x4.y
                })
                k.add(LauncherAppWidgetInfo(8096, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_BATTERY.x
                    minSpanY = MINSPAN_BATTERY.y
                })
                k.add(LauncherAppWidgetInfo(8104, 5).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_4x1.x
                    minSpanY = MINSPAN_4x1.y
                })
                k.add(LauncherAppWidgetInfo(8101, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                // The default width of 4 is above the 2x1 minimum, so this entry can shrink to two
                // columns.
                k.add(LauncherAppWidgetInfo(8081, 5).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                })
                // The default 3x1 size equals its minimum, so this entry cannot be made smaller.
                k.add(LauncherAppWidgetInfo(8094, 5).apply {
                    spanX = 3
                    spanY = 1
                    minSpanX = MINSPAN_YAHOO_WEATHER.x
                    minSpanY = MINSPAN_YAHOO_WEATHER.y
                })
            }else{
                k.add(LauncherAppWidgetInfo(8100, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
                k.add(LauncherAppWidgetInfo(8081, 5).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                    minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                })
                k.add(LauncherAppWidgetInfo(8094, 5).apply {
                    spanX = 3
                    spanY = 1
                    minSpanX = MINSPAN_YAHOO_WEATHER.x
                    minSpanY = MINSPAN_YAHOO_WEATHER.y
                })
                k.add(LauncherAppWidgetInfo(8095, 5).apply {
                    spanX = 2
                    spanY = 1
                    minSpanX = MINSPAN_S8_WEATHER.x
                    minSpanY = MINSPAN_S8_WEATHER.y
                })
                k.add(LauncherAppWidgetInfo(8103, 5).apply {
                    spanX = 4
                    spanY = 1
                    minSpanX = MINSPAN_4x1.x
                    minSpanY = MINSPAN_4x1.y
                })
                // the widgets whose content the user makes (their previews and sizes are above)
                k.add(LauncherAppWidgetInfo(8091, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_WIDGET.x
                    minSpanY = MINSPAN_WIDGET.y
                })
                // 8029 is built on mLauncher, so placing this entry needs that field set first.
                k.add(LauncherAppWidgetInfo(8029, 5).apply {
                    spanX = 4
                    spanY = 2
                    minSpanX = MINSPAN_4x2.x
                    minSpanY = MINSPAN_4x2.y
                })
                k.add(LauncherAppWidgetInfo(8102, 5).apply {
                    spanX = 2
                    spanY = 2
                    minSpanX = MINSPAN_2x2.x
                    minSpanY = MINSPAN_2x2.y
                })
            }

            return k
        }
    }
}
