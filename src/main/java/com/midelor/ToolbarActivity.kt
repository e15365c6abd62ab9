/*
 * Base activity for toolbar screens that draw edge to edge under the system bars. onCreate stops
 * the window fitting the system bars. onPostCreate, which runs after the subclass has set its
 * content, finds the toolbar and its container, makes the toolbar the action bar, and, when
 * UiUtils.flagTrueL is set, colours it and picks black or white text by contrast. It then puts an
 * InsetsListener on the decor view. applyInsets shares the system bar insets out among the views
 * registered in the four lists, and the root view is padded with whatever is left. Views must be
 * added to these lists before insets are dispatched for them to be adjusted.
 */
package com.midelor

import com.welrovan.os14.launcher.R

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import app.ui2.UiUtils

import wb.BottomMarginTracker
import wb.InsetsListener
import wb.NavigationClickListener

import com.welrovan.os14.launcher.util.UIUtil

abstract class ToolbarActivity : AppCompatActivity() {

    /**
     * Set in onPostCreate, and null when the layout has no view with the toolbar id.
     */
    var mToolbar: Toolbar? = null
        private set

    private var toolbarContainer: View? = null

    /**
     * Subclasses override this. The default alpha of 0 makes onPostCreate use the theme colour to
     * choose the text colour.
     */
    open val toolbarBackgroundColor: Int
        @ColorInt get() = Color.TRANSPARENT

    /**
     * The four lists are read by applyInsets each time it runs. Views in topMarginViews and
     * bottomMarginViews must have MarginLayoutParams, or the casts there throw.
     */
    val topMarginViews = ArrayList<View>()
    val bottomMarginViews = BottomMarginTracker()
    val topPaddingViews = ArrayList<View>()
    val bottomPaddingViews = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // edge to edge: the window draws under the system bars; applyInsets pads the views
        window.setDecorFitsSystemWindows(false)

        // Both conditions must hold before the window draws the system bar backgrounds with a
        // translucent navigation bar.
        if (UIUtil.getMiuiVersion() > 0 &&
                UiUtils.flagTrueL) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = preferences.edit()
        editor.apply()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate, so subclasses have set their content view by the time
        // these lookups happen.
        mToolbar = findViewById(R.id.toolbar)
        setToolbarContainer(findViewById(R.id.toolbar_container))
        if (toolbarContainer != null) {
            // Registering the container makes it take the top inset as padding, and the root view
            // then gets no top padding.
            topPaddingViews.add(toolbarContainer!!)
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar)

            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.show()
            }

            mToolbar!!.setNavigationOnClickListener(NavigationClickListener(this, 0))

            if (UiUtils.flagTrueL) {
                if (mToolbar != null) {
                    // Clearing translucent status lets the bar colours apply.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    @ColorInt val themeColor = this.updateThemeColor()
                    @ColorInt val backgroundColor = this.toolbarBackgroundColor
                    @ColorInt val opaqueColor: Int

                    // Alpha 251 to 255 counts as opaque. Alpha is then forced to 255 because
                    // ColorUtils.calculateContrast rejects a translucent background.
                    if (Color.alpha(backgroundColor) > 250) {
                        // If background is opaque enough, use it to calculate text color.
                        @ColorInt val contrastCheckColor = backgroundColor
                        opaqueColor = ColorUtils.setAlphaComponent(contrastCheckColor, 255)
                    } else {
                        // If background is not opaque enough, use theme background to calculate
                        // text color.
                        @ColorInt val contrastCheckColor = themeColor
                        opaqueColor = ColorUtils.setAlphaComponent(contrastCheckColor, 255)
                    }

                    // Black is chosen only when its contrast against opaqueColor is strictly
                    // higher. Ties give white.
                    @ColorInt val textColor = if (ColorUtils.calculateContrast(Color.BLACK, opaqueColor)
                            > ColorUtils.calculateContrast(Color.WHITE, opaqueColor)
                    ) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }

                    setTitleIconColor(textColor)

                    // The original colour, with its own alpha, is applied rather than the opaque
                    // copy used for the contrast check.
                    this.mToolbar!!.setBackgroundColor(backgroundColor)
                    if (toolbarContainer != null) {
                        toolbarContainer!!.setBackgroundColor(backgroundColor)
                    }
                }
            }
        }

        val mainView = window.decorView
        setupWindowInsets(mainView, true)
    }

    @ColorInt open fun updateThemeColor(): Int {
        return ResourcesCompat.getColor(resources, R.color.theme_activity_toolbar_color, theme)
    }

    open fun setTitleIconColor(@ColorInt iconColor: Int) {
        if (mToolbar != null) {
            mToolbar!!.setTitleTextColor(iconColor)
        }

        if (mToolbar != null) {
            val navigationIcon = mToolbar!!.navigationIcon
            if (navigationIcon != null) {
                // SRC_IN keeps the icon's shape and fills its visible pixels with iconColor.
                navigationIcon.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // Only an exact Color.WHITE passes true.
        if (iconColor == Color.WHITE) {
            UiUtils.setLightStatusBar(this, true)
        } else {
            UiUtils.setLightStatusBar(this, false)
        }
    }

    open fun setToolbarContainer(toolbarContainer: View?) {
        this.toolbarContainer = toolbarContainer
    }

    open fun setToolbarTitle() {
        if (mToolbar != null) {
            mToolbar!!.title = ""
        }
    }

    /**
     * A null root is ignored. Setting the listener replaces any listener already on rootView.
     */
    open fun setupWindowInsets(rootView: View?, adjustBottom: Boolean) {

        if (rootView == null) return
        val insetsListener = InsetsListener(adjustBottom, this)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)
    }

    companion object {
        const val NO_OFFSET = 0

        @JvmStatic
        fun applyInsets(
            adjustBottom: Boolean,
            toolbarActivity: ToolbarActivity,
            rootView: View,
            insets: WindowInsetsCompat
        ) {
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            var topPadding = NO_OFFSET
            var bottomPadding = NO_OFFSET

            // adjustBottom only affects the root view's bottom padding. The margin and padding
            // views below always use the navigation bar inset.
            val bottomInsets = if (adjustBottom) navigationInsets.bottom else NO_OFFSET
            // Takes the larger of the status bar and cutout tops. For example, status 24 and
            // cutout 80 give 80.
            val topInsets = when {
                statusInsets.top < cutoutInsets.top -> cutoutInsets.top
                else -> statusInsets.top
            }

            if (toolbarActivity.topMarginViews.isNotEmpty()) {
                for (topView in toolbarActivity.topMarginViews) {
                    val margins = topView.layoutParams as ViewGroup.MarginLayoutParams
                    // In effect the margin becomes the larger of topInsets and its current value,
                    // so repeated dispatches never shrink it. For example, a margin of 0 with
                    // inset 80 becomes 80, and stays 80 when a later inset is 24.
                    margins.topMargin = when {
                        topInsets < cutoutInsets.top -> cutoutInsets.top
                        topInsets < margins.topMargin -> margins.topMargin
                        else -> topInsets
                    }
                }
                // The registered views take the top inset, so the root view gets no top padding.
                topPadding = NO_OFFSET
            } else {
                topPadding = topInsets
            }

            if (toolbarActivity.topPaddingViews.isNotEmpty()) {
                for (paddingView in toolbarActivity.topPaddingViews) {
                    // The top padding is replaced rather than added to, so repeated dispatches do
                    // not pile up. The root's top padding is zeroed even when topMarginViews is
                    // empty.
                    paddingView.setPadding(
                        paddingView.paddingLeft,
                        when {
                            topInsets < cutoutInsets.top -> cutoutInsets.top
                            else -> topInsets
                        },
                        paddingView.paddingRight,
                        paddingView.paddingBottom
                    )
                }
                topPadding = NO_OFFSET
            }

            if (toolbarActivity.bottomMarginViews.isNotEmpty()) {
                for (bottomMarginView in toolbarActivity.bottomMarginViews) {
                    val margins = bottomMarginView.layoutParams as ViewGroup.MarginLayoutParams
                    // Each time, the margin is rebuilt from the stored base value (0 if none) plus
                    // the navigation inset, so it does not accumulate. For example, a base of 16
                    // with an inset of 48 gives 64.
                    margins.bottomMargin =
                            (toolbarActivity.bottomMarginViews.marginMap[bottomMarginView]
                                    ?: NO_OFFSET) + navigationInsets.bottom
                }
                bottomPadding = NO_OFFSET

            } else {
                bottomPadding = bottomInsets
            }

            if (toolbarActivity.bottomPaddingViews.isNotEmpty()) {
                for (bottomPaddingView in toolbarActivity.bottomPaddingViews) {
                    for (bottomPaddingView in toolbarActivity.bottomPaddingViews) {
                        // The bottom padding is replaced with the navigation inset, not added to
                        // it.
                        bottomPaddingView.setPadding(
                            bottomPaddingView.paddingLeft,
                            bottomPaddingView.paddingTop,
                            bottomPaddingView.paddingRight,
                            navigationInsets.bottom
                        )
                    }
                }
                bottomPadding = NO_OFFSET
            }

            // Left and right always get the navigation insets. Example: with no registered views,
            // adjustBottom true, a status bar of 24 and a navigation bar of 48, the padding is top
            // 24 and bottom 48.
            rootView.setPadding(
                navigationInsets.left,
                topPadding,
                navigationInsets.right,
                bottomPadding
            )
        }
    }
}
