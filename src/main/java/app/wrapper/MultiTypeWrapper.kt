package app.wrapper

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import androidx.appcompat.widget.b4_2
import androidx.appcompat.widget.e4_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.d0_2
import androidx.core.view.g0_2
import androidx.datastore.preferences.protobuf.AbstractMessageLite
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.Schema
import androidx.transition.GhostView
import androidx.transition.n1_2
import androidx.viewpager2.widget.ViewPager2

import accessibility.CommandArguments
import accessibility.ViewCommand
import ads.AdManager2
import app.adapter.IconPackHeaderOption
import app.adapter.IconPackOption
import app.adapter.IconPackTabSection
import app.ads.TaskCallable
import app.core2.MultiRoleHolder
import limits.IconLimits
import app.launcher.ui.MultiCallbackHandler
import app.picker.IconMaskSectionController
import app.picker.customization.TaskCallback
import app.picker.customization.ThemePickerFragment
import app.support.DataAccessor
import app.support.MessageListener
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import callback.ColorChangeListener
import chars.CharTable
import compat.ReceiverCompat
import components.ComponentConfig
import components.ComponentPart
import components.CompositeComponent
import components.SimpleComponent
import image.ImageLoadListener
import inject.Factory
import inject.Provider
import listutil.ListUtils
import modules.Module
import options.OptionsLoadedListener
import slider.ScaleListener
import slider.SliderListener

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.customization.model.color.AccentColorOption
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickerPanel
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorSelectionListener
import com.android.customization.model.color.SchemeColorOption
import com.android.customization.model.mask.IconMaskOption
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import app.freestyle.OnItemSelectedListener
import com.midelor.freestyle.FreeStyleSelectStyleActivity
import com.midelor.freestyle.bean.FreeStyleItemBean
import com.material.widget.ValueChangeListener

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/**
 * One wrapper object serves many callback roles. kind selects the role, and each method casts
 * target to the type its role expects, so a method called on the wrong kind throws
 * ClassCastException.
 */
class MultiTypeWrapper : WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener,
    androidx.core.view.e_2, androidx.core.view.g_2,
    GhostView, ViewCommand, OptionsLoadedListener,
    ScaleListener, ColorChangeListener, ColorSelectionListener, SliderListener,
    com.bumptech.glide.b_2, ValueChangeListener, OnItemSelectedListener, AdLoadCallback<Any>,
    TaskCallback, Factory {
    // Selects which role this instance plays
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(bufferSize: Int) {
        this.kind = 21
        val values = CharTable.values
        val pool = ArrayDeque<Any>(bufferSize)
        this.target = pool
        // The pool is prefilled with bufferSize fresh objects; zero or a negative size leaves it
        // empty.
        for (index in 0 until bufferSize) {
            pool.offer(com.bumptech.glide.f_2())
        }
    }

    constructor(clipData: ClipData, flags: Int) {
        this.kind = 4
        // setFlags, a, setExtras and build_2 cast target to ContentInfo.Builder, so they work only
        // when this call yields a builder.
        this.target = androidx.core.view.d_2.j(clipData, flags)
    }

    /**
     * The getters and toString read this ContentInfo directly.
     */
    constructor(info: ContentInfo) {
        this.kind = 5
        this.target = info
    }

    constructor(v: View) {
        this.kind = 6
        // API 30 and up uses g0_2 with the view kept in c; older versions use d0_2.
        this.target = if (Build.VERSION.SDK_INT >= 30) g0_2(0, v).also { it.c = v } else d0_2(0, v)
    }

    constructor(controller: WindowInsetsController) {
        this.kind = 6
        // Only the controller is set; no view is attached.
        this.target = g0_2(0, null).also { it.d = controller }
    }

    constructor(output: CodedOutputStream) {
        this.kind = 8
        Internal.a(output, "output")
        this.target = output
        // Linking output back to this wrapper lets the message and group writers pass out.c to
        // schema.f, so nested fields go through the same writer.
        output.c = this
    }

    /**
     * The caller must pair kind with a target of the type those methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun handleError(e: Throwable) {
    }

    override fun onSuccess() {
        when (kind) {
            // Exceptions from finishing are swallowed, and a detached fragment with no activity
            // does nothing.
            15 -> try {
                val param = target as ThemePickerFragment
                param.getActivity()?.finish()
            } catch (e: Exception) {
            }
            else -> ((target as MultiRoleHolder).extra as ThemePickerFragment).onApplySuccess()
        }
    }

    override fun onError(param: Throwable?) {
        when (kind) {
            15 -> {
            }
            // A null error is not logged for kind 19, but the fallback branch logs even a null.
            19 -> if (param != null) {
                Log.e("ColorSectionController", "Error loading theme bundles", param)
            }
            else -> Log.e("IconPackSectionCtrl", "Error loading options", param)
        }
    }

    override fun perform(
        param: View,
        info: CommandArguments?
    ): Boolean {
        // The target page is one before the current page of param; for example, page 3 moves to 2.
        // Scrolling is applied to the target's pager, and only when its r flag is set.
        val pos = ((param as ViewPager2).getCurrentItem() - 1)
        val viewPager = (target as androidx.viewpager2.widget.m_2).d as ViewPager2
        if (viewPager.r) viewPager.i(pos, true)
        return true
    }

    override fun e(): ContentInfo {
        return target as ContentInfo
    }

    override fun f(): Int {
        return (target as ContentInfo).source
    }

    override fun g(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun setFlags(param: Int) {
        androidx.core.view.d_2.s((target as ContentInfo.Builder), param)
    }

    override fun a(param: Uri?) {
        androidx.core.view.d_2.t((target as ContentInfo.Builder), param)
    }

    override fun setExtras(param: Bundle?) {
        androidx.core.view.d_2.u((target as ContentInfo.Builder), param)
    }

    override fun build_2(): androidx.core.view.h_2 {
        return androidx.core.view.h_2(MultiTypeWrapper((target as ContentInfo.Builder).build()))
    }

    override fun setVisibility(param: Int) {
        (target as View).setVisibility(param)
    }

    // Keeps the status guard view in step with the action mode view's insets
    override fun onApplyWindowInsets(
        param: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        var showIme = false
        var animate = true
        // sysInsets keeps the incoming top inset. imeInsets is the top inset passed on and becomes
        // 0 when the guard view consumes it. The insets are read as b = left, d = top, c = right,
        // a = bottom.
        val sysInsets = insets.d()
        val target = this.target as AppCompatDelegateImpl
        var imeInsets = insets.d()
        val decor = target.v
        // Without v or margin params, no margins change and the guard view is hidden.
        if ((decor != null) && (decor.layoutParams is ViewGroup.MarginLayoutParams)) {
            val lp = target.v.layoutParams as ViewGroup.MarginLayoutParams
            if (target.v.isShown()) {
                // The two rects are allocated once and reused on every inset pass.
                if (target.c0 == null) {
                    target.c0 = Rect()
                    target.d0 = Rect()
                }
                val rect1 = target.c0
                val rect2 = target.d0
                rect1.set(insets.b(), insets.d(), insets.c(), insets.a())
                val content = target.A
                // On API 29 and up e4_2.a adjusts rect1. Below that, the hidden View method is
                // looked up once, guarded by ViewUtils.a. If it is missing or invocation fails,
                // rect1 keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = ViewUtils.a
                    e4_2.a(content, rect1, rect2)
                } else {
                    if (!ViewUtils.a) {
                        ViewUtils.a = true
                        try {
                            ViewUtils.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!ViewUtils.b.isAccessible) ViewUtils.b.setAccessible(true)
                        } catch (e: NoSuchMethodException) {
                        }
                    }
                    val method = ViewUtils.b
                    if (method != null) {
                        try {
                            method.invoke(content, rect1, rect2)
                        } catch (e: Exception) {
                        }
                    }
                }
                val topInset = rect1.top
                val leftInset = rect1.left
                val rightInset = rect1.right
                val invalidateBackground = ViewCompat.i(target.A)
                val leftInset2 = invalidateBackground?.b() ?: 0
                val rightInset2 = invalidateBackground?.c() ?: 0
                // Layout params are reapplied only when a margin actually changed, which avoids
                // extra layout passes.
                if (lp.topMargin != topInset || lp.leftMargin != leftInset || lp.rightMargin != rightInset) {
                    showIme = true
                    lp.topMargin = topInset
                    lp.leftMargin = leftInset
                    lp.rightMargin = rightInset
                }
                val type = target.k
                // The guard view is created lazily on the first positive top inset. It starts
                // GONE, matches parent width, has the top margin's height, is pinned top-left, and
                // is appended last to A.
                if (topInset > 0 && target.C == null) {
                    target.C = View(type).apply {
                        visibility = View.GONE
                    }
                    val fit = FrameLayout.LayoutParams(-1, lp.topMargin, Gravity.TOP or Gravity.LEFT)
                    fit.leftMargin = leftInset2
                    fit.rightMargin = rightInset2
                    target.A.addView(target.C, -1, fit)
                } else {
                    val fit = target.C
                    fit?.let {
                        val fitLp = it.layoutParams as ViewGroup.MarginLayoutParams
                        // An existing guard view is updated only when its size or side margins
                        // differ.
                        if (fitLp.height != lp.topMargin || fitLp.leftMargin != leftInset2 || fitLp.rightMargin != rightInset2) {
                            fitLp.height = lp.topMargin
                            fitLp.leftMargin = leftInset2
                            fitLp.rightMargin = rightInset2
                            target.C.setLayoutParams(fitLp)
                        }
                    }
                }
                val transparent = target.C
                animate = transparent != null
                // The background is chosen only while the guard is not yet visible. It is picked
                // from a windowSystemUiVisibility bit and one of two color resources.
                if (transparent != null && transparent.visibility != View.VISIBLE) {
                    transparent.setBackgroundColor(
                        if ((transparent.windowSystemUiVisibility and 8192) != 0) {
                            ReceiverCompat.getColor(type, 2131099654)
                        } else {
                            ReceiverCompat.getColor(type, 2131099653)
                        }
                    )
                }
                // When the guard shows and H is false, the top inset is consumed. For example, (0,
                // 63, 0, 0) is passed on as (0, 0, 0, 0).
                if (!target.H && animate) imeInsets = 0
            } else {
                // A hidden v loses its top margin, and the guard view is hidden.
                showIme = if (lp.topMargin != 0) {
                    lp.topMargin = 0
                    true
                } else {
                    false
                }
                animate = false
            }
            if (showIme) target.v.setLayoutParams(lp)
        } else {
            animate = false
        }
        val veil = target.C
        if (veil != null) veil.setVisibility(if (animate) View.VISIBLE else View.GONE)
        // New insets are built only when the top changed; otherwise the incoming object is
        // returned.
        return ViewCompat.n(param, if (sysInsets != imeInsets) insets.f(insets.b(), imeInsets, insets.c(), insets.a()) else insets)
    }

    override fun build(): ImageLoadListener {
        // A null target falls back to a new default listener.
        return (target as ImageLoadListener?) ?: ImageLoadListener()
    }

    override fun c(group: ViewGroup?, child: View?) {
    }

    override fun create(): Any {
        when (kind) {
            // Kind 28 builds a SimpleComponent; every other kind expects a b4_2 holding four
            // modules, two parts and a provider.
            28 -> {
                val holder = target as n1_2
                return SimpleComponent(holder.c as ComponentConfig, holder.d as Provider)
            }
            else -> {
                val holder = target as b4_2
                return CompositeComponent(
                    holder.a as Module,
                    holder.b as Module,
                    holder.c as Module,
                    holder.d as Module,
                    holder.e as ComponentPart,
                    holder.f as ComponentPart,
                    holder.g as Provider
                )
            }
        }
    }

    override fun onAdLoaded(ad: Any) {
        val rewarded = ad as RewardedAd
        val am = target as AdManager2
        // The ad is stored before its event callback is attached.
        am.rewardedAd = rewarded
        am.loadState = "suc"
        rewarded.setAdEventCallback(am.rewardedAdEventCallback)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adError.message
        val am = target as AdManager2
        // A failure clears any earlier ad so a stale one is not reused.
        am.rewardedAd = null
        am.loadState = "fail"
    }

    // ZigZag-encodes the value before writing it
    @Throws(IOException::class)
    fun writeSInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).f0(param, info shl 1 xor (info shr 0x1f))
    }

    @Throws(IOException::class)
    fun writeInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).f0(param, info)
    }

    // ZigZag-encodes the value before writing it
    @Throws(IOException::class)
    fun writeSInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).h0(param, info shl 1 xor (info shr 0x3f))
    }

    @Throws(IOException::class)
    fun writeInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).h0(param, info)
    }

    @Throws(IOException::class)
    fun writeUInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).a0(param, info)
    }

    /**
     * Unsigned 64-bit values share the int64 varint path, since the raw bits are identical.
     */
    @Throws(IOException::class)
    fun writeUInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).h0(param, info)
    }

    @Throws(IOException::class)
    fun writeFixed32Field(param: Int, info: Int) {
        (target as CodedOutputStream).W(param, info)
    }

    @Throws(IOException::class)
    fun writeFixed64Field(param: Int, info: Long) {
        (target as CodedOutputStream).Y(param, info)
    }

    /**
     * Signed fixed values share the unsigned fixed path; the same 4 bytes are written and only the
     * reader applies the sign.
     */
    @Throws(IOException::class)
    fun writeSFixed32Field(param: Int, info: Int) {
        (target as CodedOutputStream).W(param, info)
    }

    @Throws(IOException::class)
    fun writeSFixed64Field(param: Int, info: Long) {
        (target as CodedOutputStream).Y(param, info)
    }

    /**
     * The float is written as its IEEE bits; for example, 1.0f is written as 0x3F800000.
     */
    @Throws(IOException::class)
    fun writeFloatField(param: Int, info: Float) {
        val out = target as CodedOutputStream
        out.W(param, info.toRawBits())
    }

    /**
     * The double is written as its IEEE bits; for example, 1.0 is written as 0x3FF0000000000000.
     */
    @Throws(IOException::class)
    fun writeDoubleField(param: Int, info: Double) {
        val out = target as CodedOutputStream
        out.Y(param, info.toRawBits())
    }

    @Throws(IOException::class)
    fun writeBoolField(param: Int, info: Boolean) {
        (target as CodedOutputStream).T(param, info)
    }

    /**
     * An enum is written by its number, like an unsigned 32-bit value.
     */
    @Throws(IOException::class)
    fun writeEnumField(param: Int, info: Int) {
        (target as CodedOutputStream).a0(param, info)
    }

    @Throws(IOException::class)
    fun writeBytesField(param: Int, info: ByteString) {
        (target as CodedOutputStream).U(param, info)
    }

    // Length-delimited: tag, size, then the message body
    @Throws(IOException::class)
    fun writeMessageField(param: Int, info: Any?, schema: Schema) {
        val out = target as CodedOutputStream
        val message = info as AbstractMessageLite
        out.e0(param, 2)
        // The size comes from message.b(schema) before the body is written. It must equal what
        // schema.f then writes, or the framing breaks.
        out.g0(message.b(schema))
        schema.f(message, out.c)
    }

    // Group: start tag, body, end tag
    @Throws(IOException::class)
    fun writeGroupField(param: Int, info: Any?, schema: Schema) {
        val message = info as AbstractMessageLite
        val out = target as CodedOutputStream
        // Groups carry no length; wire type 3 opens and 4 closes with the same field number.
        out.e0(param, 3)
        schema.f(message, out.c)
        out.e0(param, 4)
    }

    override fun toString(): String {
        return when (kind) {
            5 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> super.toString()
        }
    }

    override fun onItemsLoaded(options: MutableList<*>) {
        when (kind) {
            19 -> {
                Objects.toString(options)
                val mThemeOptions = ArrayList<ColorOption>()
                val mAccentOptions = ArrayList<ColorOption>()
                val mCustomOptions = ArrayList<ColorOption>()
                val `this` = target as ColorSectionController
                // defaultOption goes to the theme list unless the boolean resource is set or tag
                // grouping is on. Otherwise it goes to the custom list.
                if (!`this`.context.getResources().getBoolean(2131034146) && !`this`.tagGrouping) {
                    mThemeOptions.add(`this`.defaultOption)
                } else {
                    mCustomOptions.add(`this`.defaultOption)
                }
                val mTagGroup = HashMap<String, ArrayList<ColorOption>>()
                val mTagList = ArrayList<String>()
                // Each option lands in one list by subtype. Options of any other ColorOption type
                // are dropped.
                for (option in options as List<ColorOption>) {
                    if (option is SchemeColorOption) {
                        mThemeOptions.add(option)
                    } else if (option is AccentColorOption) {
                        mAccentOptions.add(option)
                    } else if (option is ColorCustomOption) {
                        mCustomOptions.add(option)
                        if (`this`.tagGrouping) {
                            val tag = option.tag
                            // mTagList keeps tags in first-seen order, since the HashMap has none.
                            // That order becomes tagNames and tagIndices below.
                            if (mTagList.contains(tag)) {
                                mTagGroup[tag]!!.add(option)
                            } else {
                                val customOptions = ArrayList<ColorOption>()
                                mTagGroup[tag] = customOptions
                                customOptions.add(option)
                                mTagList.add(tag)
                            }
                        }
                    }
                }
                if (`this`.tagGrouping) {
                    for (i in mTagList.indices) {
                        `this`.tagNames.add(mTagList[i])
                        `this`.tagIndices.add(i)
                    }

                    val tagGroups = `this`.tagGroups
                    tagGroups.putAll(mTagGroup)
                    // With tag grouping on, at least one ColorCustomOption must load, or
                    // mTagList[0] throws. defaultOption goes to the front of the first tag's
                    // group.
                    tagGroups[mTagList[0]]!!.add(0, `this`.defaultOption)
                }
                `this`.themeOptions = mThemeOptions
                `this`.accentOptions = mAccentOptions
                `this`.customOptions = mCustomOptions
                mCustomOptions.size
                `this`.selectedOptions.clear()

                val sectionColorOptions = `this`.selectedOptions
                val mThemeOptions2 = `this`.themeOptions
                val mAccentOptions2 = `this`.accentOptions
                val mCustomOptions2 = `this`.customOptions
                val selectedColorOptions = ArrayList<ColorOption>()
                val context: Context = `this`.context
                val showColorCount: Int = IconLimits.getShowColorCount(context)
                // The first-run flag is cleared with commit, which writes synchronously, before
                // preselecting. Any later load sees false and skips preselection.
                val prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
                val isFirstColorSection = prefs.getBoolean("first_set_color_section", true)
                if (isFirstColorSection) {
                    prefs.edit()
                        .putBoolean("first_set_color_section", false)
                        .commit()
                }

                if (isFirstColorSection &&
                    !context.getResources().getBoolean(2131034146) &&
                    !context.getResources().getBoolean(2131034117)
                ) {
                    // On first open, preselect the leading preset colors, skipping the very first one
                    val themeColorCopy = ArrayList<ColorOption>(mThemeOptions2)
                    themeColorCopy.addAll(mAccentOptions2)
                    // Needs at least one theme or accent option, or removeAt(0) throws. With tag
                    // grouping off, index 0 is defaultOption, so defaultOption is the one skipped.
                    themeColorCopy.removeAt(0)

                    var i = 0
                    // Takes up to showColorCount options after the skipped one. For example, a
                    // count of 4 with 6 options left selects the first 4; a count of 4 with 2 left
                    // selects both.
                    while (i < showColorCount && i < themeColorCopy.size) {
                        selectedColorOptions.add(themeColorCopy.get(i))
                        i++
                    }
                }

                // Select the active theme, accent and custom options
                val colorManager = `this`.colorManager
                for (themeColor in mThemeOptions2) {
                    if (themeColor.isActive(colorManager)) {
                        selectedColorOptions.add(themeColor)
                    }
                }
                for (accentColor in mAccentOptions2) {
                    if (accentColor.isActive(colorManager)) {
                        selectedColorOptions.add(accentColor)
                    }
                }
                for (customColor in mCustomOptions2) {
                    if (customColor.isActive(colorManager)) {
                        selectedColorOptions.add(customColor)
                    }
                }

                // Theme lists are built under the same condition, which put defaultOption at index
                // 0 of the list read here. So this fallback picks defaultOption, and the theme
                // list is never empty in this branch.
                if (ListUtils.isNullOrEmpty(selectedColorOptions)) {
                    // no activated option for this wallpaper, select the first option by default
                    if (!context.getResources().getBoolean(2131034146) && !`this`.tagGrouping) {
                        selectedColorOptions.add(if ((mThemeOptions2.isEmpty())) mAccentOptions2[0] else mThemeOptions2[0])
                    } else {
                        selectedColorOptions.add(mCustomOptions2[0])
                    }
                }

                sectionColorOptions.addAll(selectedColorOptions)
                // The refresh is posted to the section view's queue, so it runs after all option
                // lists are assigned.
                `this`.sectionView.post(androidx.activity.d_2(this, 12))
            }
            else -> {
                options.size
                val section = target as IconPackTabSection
                val groupNames = section.groupNames
                groupNames.clear()
                val groupOptions = section.groupOptions
                groupOptions.clear()
                // A header option is attached in front of the next group's options
                var pending: IconPackOption? = null
                for (index in 0 until options.size) {
                    val option = options[index] as IconPackOption
                    // A header joins the group of the next non-header option. If several headers
                    // come in a row, only the last is kept, and a trailing header is dropped.
                    if (option is IconPackHeaderOption) {
                        pending = option
                    } else {
                        val group = option.group
                        // groupNames records groups in first-seen order. groupOptions alone does
                        // not keep that order.
                        var groupList = groupOptions[group]
                        if (groupList == null) {
                            groupList = ArrayList()
                            groupNames.add(group)
                            groupOptions[group] = groupList
                        }
                        if (pending != null) {
                            groupList.add(pending)
                            pending = null
                        }
                        groupList.add(option)
                    }
                }
                groupOptions.size
                // The first active option in load order becomes the selection.
                for (option in options as List<IconPackOption>) {
                    if (option.isActive(section.manager)) {
                        section.selectedOption = option
                        break
                    }
                }
                section.adapter.notifyDataSetChanged()
                // Tabs are created only when none exist, so later loads keep the existing tabs.
                if (section.tabLayout.getTabCount() == 0) {
                    var index = 0
                    while (true) {
                        val names = section.groupNames
                        if (index >= names.size) {
                            break
                        }
                        val tabs = section.tabLayout
                        tabs.addTab(tabs.newTab().setText(names[index] as CharSequence), index)
                        index++
                    }
                }
                section.pager.h(0, false)
            }
        }
    }

    override fun onColorSelected(param: Int) {
        val color = param
        val hsv = floatArrayOf(0f, 0f, 0f)
        // hsv[1] is saturation in 0..1. Both views are redrawn before the outer listener is
        // notified.
        Color.colorToHSV(color, hsv)
        val `this` = target as ColorPickerPanel
        `this`.colorHubView.setSat(hsv[1])
        `this`.colorSatView.setHsv(hsv)
        `this`.colorHubView.invalidate()
        `this`.colorSatView.invalidate()
        `this`.colorListener?.onColorSelected(color)
    }

    override fun onScaleChanged(param: Float) {
        (target as IconMaskSectionController).apply {
            val selected = selectedOptions
            // Only the first selected mask option is scaled; with nothing selected the change is
            // ignored.
            if (selected.size > 0) {
                (selected[0] as IconMaskOption).scale = param
                IconMaskSectionController.scheduleUpdate(this)
            }
        }
    }

    override fun onBillingResult(param: Any?) {
        val result = param as ActivityResult
        val `this` = target as ProxyBillingActivityV2
        val data: Intent? = result.b
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        // The response code is forwarded to the receiver, if set, before the activity finishes.
        // The log fires when resultCode is not -1 (Activity.RESULT_OK) or responseCode is not 0.
        `this`.e?.send(responseCode, data?.extras)
        val resultCode = result.a
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode")
        }
        `this`.finish()
    }

    override fun onOffsetChanged(param: Float) {
    }

    override fun onPostMessage(
        param: WebView,
        info: InvocationHandler,
        schema: Uri,
        event: Boolean,
        port: InvocationHandler
    ) {
        val handler = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, info) as WebMessageBoundaryInterface
        val ports = handler.getPorts()
        val portArray = arrayOfNulls<MultiCallbackHandler>(ports.size)
        for (index in ports.indices) {
            val portHandler = MultiCallbackHandler(29)
            portHandler.target = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, ports[index]) as WebMessagePortBoundaryInterface
            portArray[index] = portHandler
        }
        var message: DataAccessor? = null
        when {
            // Type 0 is a string payload and type 1 is an array buffer. Any other type leaves
            // message null, and the listener is not called.
            CheckedChangeListener.messagePayloadFeature.isSupported() -> {
                val payload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java, handler.getMessagePayload()) as WebMessagePayloadBoundaryInterface
                when (payload.getType()) {
                    0 -> message = DataAccessor(payload.getAsString())
                    1 -> message = DataAccessor(payload.getAsArrayBuffer())
                }
            }
            else -> message = DataAccessor(handler.getData())
        }
        message?.let { response ->
            val proxy: IsomorphicObjectBoundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, port) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns one peer per reply proxy, so repeated messages reuse it.
            val peer = proxy.getOrCreatePeer(TaskCallable(proxy, 8)) as WeatherCard
            (this.target as MessageListener).onPostMessage(param, response, schema, event, peer)
        }
    }

    override fun onAmountChanged(param: Float) {
    }

    override fun onItemSelected(param: Int, info: FreeStyleItemBean?) {
        val `this` = target as FreeStyleSelectStyleActivity
        // RESULT_OK is set together with the position and item before finishing, so the caller
        // receives both.
        `this`.setResult(-1, Intent().apply {
            putExtra("extra_select_position", param)
            putExtra("item_name", info)
        })
        `this`.finish()
    }

    companion object {
        @JvmField var reflectMethod: Method? = null
        @JvmField var reflectMethodAlt: Method? = null
        @JvmField var reflectMethodLookupDone = false
        @JvmField var reflectMethodAltLookupDone = false

        @JvmField var proxyClass: Class<*>? = null
        @JvmField var proxyLookupDone = false
    }
}
