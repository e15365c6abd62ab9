/*
 * Shows a launcher widget as a content container with an icon-style label row beneath it, sized
 * from the home-screen cell grid. The constructor stores the Launcher and icon cache, loads theme
 * adapter colors when the widget is color-filterable, and then calls init(), which inflates the
 * layout and builds a placeholder ShortcutInfo so the label renders like an app icon. onMeasure
 * splits the measured height into cell rows. It gives the last row to the label and the rest to
 * the container. Attach and detach hook an optional BlurDrawable in and out, and setAppWidget
 * records the widget id and type. Subclasses extend it through init, updateType, updateColorMode
 * and the empty updateData and updateIconColor hooks.
 */
package com.welrovan.os14.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.Pair2
import app.palette.WeatherCard
import app.theme.util.LiveEffectHelper
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.CellLayout
import com.welrovan.os14.launcher.IconCache
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherAppState
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.LauncherSetting
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.WidgetConfigUtils
import launcher.blur.BlurDrawable

open class OSBasicWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LauncherKKWidgetHostView(context, attrs, defStyleAttr) {

    /**
     * Assigned in setAppWidget and used there as the key for the widget type and the stored color
     * preference.
     */
    var widgetId = 0
    var widgetType: String? = null
    /**
     * Set in init() from the first child of the inflated layout, so any read before init() runs
     * throws.
     */
    protected lateinit var mWidgetTitleView: BubbleTextView
    /**
     * Null when the layout has no os_widget_content view, in which case onMeasure and the blur
     * positioning code skip the container.
     */
    @JvmField protected var mWidgetContainer: OSWidgetContainer? = null
    @JvmField protected var mDark = false
    /**
     * Set only when the view is created with a Launcher as its context. Blur positioning does
     * nothing while it is null.
     */
    @JvmField protected var mLauncher: Launcher? = null
    /**
     * Never assigned in this class; attach, detach, layout and updatePosition act on it only when
     * a subclass has set it.
     */
    @JvmField protected var mBlurDrawable: BlurDrawable? = null
    protected val mIconCache: IconCache

    //grid size of widget at launcher
    @JvmField var mCellHSpan: Int = 0
    @JvmField var mCellVSpan: Int = 0
    /**
     * A pair of two color lists from the icon cache; an empty first list is treated as having no
     * adapter colors.
     */
    protected var mColorPair: Pair2<*, *>? = null

    init {
        if (context is Launcher) {
            mLauncher = context
        }
        // The icon cache must be assigned before isColorFilterable and init() run, because init()
        // passes it to the title view.
        mIconCache = LauncherAppState.getInstance(context).iconCache


        // This open getter and the open init() below run inside the base constructor, so subclass
        // overrides run before the subclass's own properties are initialized.
        if (isColorFilterable) {
            mColorPair = mIconCache.widgetAdapterColors
            (mColorPair!!.first as List<Int?>).size
            (mColorPair!!.second as List<Int?>).size
        }
        init()
    }

    /**
     * Returns defaultColor when no pair is loaded or its first list is empty. Any exception during
     * role resolution is logged and also yields defaultColor.
     */
    fun getColorByRole(defaultColor: Int, role: String?): Int {
        if (mColorPair == null || (mColorPair!!.first as List<Int?>).isEmpty()) {
            return defaultColor
        }
        try {
            return WeatherCard.resolveRoleColor(mColorPair, role, defaultColor)
        } catch (e: Exception) {
            Log.e("OSBasicWidget", "getColorByRole error: " + e.message)
            return defaultColor
        }
    }

    override fun getTitle(): String {
        return "Basic Widget"
    }

    /**
     * Inflates the basic layout into this view; the title view must be the layout's first child
     * for the cast below to succeed.
     */
    open fun init() {
        LayoutInflater.from(context).inflate(R.layout.oswidget_basic_layout, this)
        mWidgetTitleView = getChildAt(0) as BubbleTextView

        mWidgetTitleView.visibility = VISIBLE

        mWidgetContainer = findViewById(R.id.os_widget_content)
        // This ShortcutInfo only exists so that BubbleTextView can draw the label like a desktop
        // icon whose intent opens LauncherSetting.
        val widgetInfo = ShortcutInfo()
        widgetInfo.title = getTitle()

        // Bitmap.createBitmap throws for a zero size, so a 1x1 bitmap is used until the icon
        // texture width is known.
        if (Utilities.sIconTextureWidth > 0) {
            widgetInfo.mIcon = Bitmap.createBitmap(
                Utilities.sIconTextureWidth,
                Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444
            )
        } else {
            widgetInfo.mIcon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444)
        }

        widgetInfo.intent = Intent(Intent.ACTION_MAIN)
        widgetInfo.intent.addCategory(Intent.CATEGORY_LAUNCHER)
        widgetInfo.intent.setComponent(
            ComponentName(
                context,
                LauncherSetting::class.java!!.getName()
            )
        )
        widgetInfo.container = -100L


        mWidgetTitleView.tag = widgetInfo
        mWidgetTitleView.applyFromShortcutInfo(widgetInfo, mIconCache)

        // Applies the desktop label settings once the tag and icon are in place.
        updateLableColor(context)
    }


    open val isColorFilterable: Boolean
        /**
         * whether support Theme Color Adapter
         */
        get() = this is ComposeWidgetView

    /**
     * True when the theme util reports an icon color adapter theme, or when the icon cache holds
     * non-empty color schemes.
     */
    val isIconColorAdapter: Boolean
        get() {
            if (mIconCache != null) {
                if (mIconCache.themeUtil != null && mIconCache.themeUtil.isIconColorAdapterTheme) {
                    return true
                }
                if (LiveEffectHelper.isNotEmpty(mIconCache.colorSchemes)) {
                    return true
                }
            }
            return false
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshes mDark on every attach, before the blur drawable is hooked up.
        updateColorMode()
        if (mBlurDrawable != null) {
            mBlurDrawable!!.attachWidget()
            mBlurDrawable!!.widget = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mBlurDrawable != null) {
            // Undoes the attach step: removes the drawable from its manager's listeners and clears
            // the widget reference set in onAttachedToWindow.
            mBlurDrawable!!.manager.listeners.remove(mBlurDrawable)
            mBlurDrawable!!.widget = null
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mWidgetContainer != null && mBlurDrawable != null && mLauncher != null) {
            val dragLayer = mLauncher!!.dragLayer
            val cooridate = IntArray(2)
            Utilities.getDescendantCoordRelativeToParent(
                mWidgetContainer, dragLayer, cooridate, false
            )
            mBlurDrawable!!.invalidateSelf()
            if (mBlurDrawable != null) {
                mBlurDrawable!!.invalidateSelf()
            }
        }
    }

    fun updateLableColor(context: Context) {

        // The label text is hidden when labels are off or the icon scale is 1.3 or more. For
        // example, at scale 1.2 the label shows with the configured color and shadow setting.
        if (SettingData.getDesktopHideIconLabel(context) || java.lang.Float.valueOf(
                SettingData.getDesktopIconScale(
                    context
                )
            ) >= 1.3f
        ) {
            mWidgetTitleView.setTextVisibility(false)
        } else {
            mWidgetTitleView.setTextColor(SettingData.getDesktopIconLabelColor(context))
            mWidgetTitleView.setShadowsEnabled(SettingData.getDesktopEnableFontShadows(context))
        }

    }

    open fun updateIconColor() {
    }

    fun refreshColorPair(iconCache: IconCache) {
        // Unlike the constructor, this replaces the pair even when the widget is not
        // color-filterable.
        mColorPair = iconCache.widgetAdapterColors
        (mColorPair!!.first as List<Int?>).size
        (mColorPair!!.second as List<Int?>).size
    }

    /**
     * Worked example with height 400, spans 2x4, cellHeightPx 80, icon width 60 and width 320. The
     * label row is 100 tall and the label's top padding is 10. The label's top margin is 300 minus
     * paddingTop, and the container measures 230 by 360.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        var specHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        var grid = LauncherAppState.INSTANCE.noCreate.dynamicGrid.deviceProfile
        var inv = LauncherAppState.INSTANCE.noCreate.dynamicGrid.deviceProfile

        // A zero height spec, for example from an unspecified measure, falls back to two cell
        // rows.
        if (specHeightSize == 0) {
            specHeightSize = grid.cellHeightPx * 2
        }

        this.setMeasuredDimension(specWidthSize, specHeightSize)
        val measuredWidth: Int = measuredWidth
        val height = measuredHeight

        // The cell height is capped by the widget's own height, so a short widget never gets a row
        // taller than itself.
        var cellHeight = Math.min(height!!, grid!!.cellHeightPx)

        val mWidgetTitleViewLp: FrameLayout.LayoutParams =
            mWidgetTitleView.layoutParams as FrameLayout.LayoutParams

        var widgetLayoutParams: ViewGroup.LayoutParams? = this.layoutParams as ViewGroup.LayoutParams?
        var current: View = this
        //  find CellLayout
        var i = 0
        // Walks up at most six ancestors looking for CellLayout params, and stops early at a view
        // with no parent.
        while (i < 6 && !(widgetLayoutParams is CellLayout.LayoutParams)) {
            val temp = current.parent as ViewGroup?

            if (temp == null) {
                break
            }
            current = temp
            widgetLayoutParams = current.layoutParams as ViewGroup.LayoutParams?
            ++i
        }
        // A 2x4 default applies when neither the stored spans nor CellLayout params are available.
        var cellVSpan = 4

        var cellHSpan = 2


        if (mCellHSpan > 0 && mCellVSpan > 0) {
            cellHSpan = mCellHSpan
            cellVSpan = mCellVSpan
        }

        // Spans from CellLayout params take precedence over mCellHSpan and mCellVSpan.
        if (widgetLayoutParams is CellLayout.LayoutParams) {
            cellVSpan = (widgetLayoutParams as CellLayout.LayoutParams).cellVSpan
            cellHSpan = (widgetLayoutParams as CellLayout.LayoutParams).cellHSpan
        }

        mWidgetTitleViewLp.width = measuredWidth
        // The label takes exactly one row, for example 400 / 4 = 100.
        mWidgetTitleViewLp.height = height / cellVSpan

        // Width of one cell column, for example 320 / 2 = 160.
        var cellWidth = mWidgetTitleViewLp.width / cellHSpan

        var heightException = mWidgetTitleViewLp.height

        mWidgetTitleViewLp.gravity = Gravity.TOP or Gravity.CENTER

        // Centres a cell-height icon vertically in the label row, for example (100 - 80) / 2 = 10,
        // clamped at 0 when the row is shorter than a cell.
        mWidgetTitleView.setPadding(
            (inv.edgeMarginPx / 2.0f).toInt(),
            Math.max(0, (heightException - cellHeight) / 2),
            (inv.edgeMarginPx / 2.0f).toInt(),
            0
        )

        val exceptionY = height - mWidgetTitleViewLp.height

        // Pushes the label down to the last row, for example 400 - 100 = 300, minus the widget's
        // top padding.
        mWidgetTitleViewLp.topMargin = Math.max(0, exceptionY) - this.paddingTop
        mWidgetTitleView.resetCompoundPaddingTop()

        mWidgetTitleView.measure(
            MeasureSpec.makeMeasureSpec(
                mWidgetTitleViewLp.width,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                mWidgetTitleViewLp.height,
                MeasureSpec.EXACTLY
            )
        )


        mWidgetContainer?.let { widgetContainer ->
            val widgetContainerLP = widgetContainer.layoutParams as FrameLayout.LayoutParams
            val iconWidth = this.mWidgetTitleView.icon.bounds.width()

            // The container gives up the label row except for one icon width, for example 400 -
            // (100 - 60) = 360.
            widgetContainerLP.height =
                height - (mWidgetTitleViewLp.height - iconWidth)
            // Narrows the container by 90% of the space beside one icon in a cell, for example 320
            // - (160 - 60) * 0.9 = 230.
            widgetContainerLP.width =
                (specWidthSize - ((cellWidth - iconWidth) * 0.9f)).toInt()

            widgetContainerLP.gravity = Gravity.TOP or Gravity.CENTER

            // Uses the same vertical offset as the label's top padding, so the container lines up
            // with the icon inset.
            widgetContainerLP.topMargin = Math.max(0, (heightException - cellHeight) / 2) - this.paddingTop

            widgetContainer.measure(
                MeasureSpec.makeMeasureSpec(
                    widgetContainerLP.width,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    widgetContainerLP.height,
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

    fun updatePosition() {
        // Only acts on a widget placed directly in a ShortcutAndWidgetContainer that has a blur
        // drawable, a Launcher and a container.
        if (mBlurDrawable != null && getParent() is ShortcutAndWidgetContainer && mLauncher != null) {
            if (mWidgetContainer != null) {
                val currentTranslate = IntArray(2)
                val dragLayer = mLauncher!!.dragLayer
                Utilities.getDescendantCoordRelativeToParent(
                    mWidgetContainer,
                    dragLayer,
                    currentTranslate,
                    false
                )
                mBlurDrawable!!.invalidateSelf()
            }
        }
    }

    open fun updateColorMode() {
        // Passes mLauncher, which is null when the context was not a Launcher.
        mDark = SettingData.getNightModeEnable(mLauncher)
    }

    override fun setAppWidget(appWidgetId: Int) {
        super.setAppWidget(appWidgetId)
        this.widgetId = appWidgetId
        val parentView = parent as ViewGroup?
        if (parentView != null) {
            // Clears the parent's padding so the widget fills its cell.
            parentView.setPadding(0, 0, 0, 0)
        }
        updateType(LiveEffectHelper.getWidgetType(context, widgetId))

        // Reads the color saved for this widget id, defaulting to 0. It takes the colorArray entry
        // whose first element matches, or the entry at index 1 when none matches.
        val color =
            context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getInt("pref_widget_color" + widgetId, 0)
        var colorItem = WidgetConfigUtils.colorArray.firstOrNull { it[0] == color }
        if (colorItem == null) {
            colorItem = WidgetConfigUtils.colorArray[1]
        }
    }

    /**
     * update widget data
     */
    open fun updateData() {
    }

    /**
     * Unique identification key
     */
    open fun updateType(type: String?) {
        widgetType = type
    }
}
