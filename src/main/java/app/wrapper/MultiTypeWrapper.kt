/*
 * Wraps one object per role behind many listener and builder interfaces: each constructor sets
 * kind and target, and every method casts target to the type its role needs. Roles include a Glide
 * preload target queue, a platform ContentInfo builder and its built value, a window insets
 * controller or view, and a protobuf field writer over a CodedOutputStream. The other roles are
 * callbacks that forward to the owner stored in target, such as a color or icon pack section, a
 * theme picker, a billing or style activity, an ad manager, or a WebView message listener. The
 * ContentInfo path runs the builder setters, then build_2, which returns a new kind 5 wrapper.
 */
package app.wrapper

import com.welrovan.os14.launcher.R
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
import androidx.appcompat.widget.ViewUtils
import androidx.appcompat.widget.b4_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.datastore.preferences.protobuf.AbstractMessageLite
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.transition.n1_2
import androidx.viewpager2.widget.ViewPager2

import ads.AdManager2
import app.adapter.PreviewAction
import app.adapter.TileAction
import app.adapter.IconPackTabSection
import app.ads.TaskCallable
import app.core2.MultiRoleHolder
import limits.IconLimits
import app.launcher.ui.MultiCallbackHandler
import app.picker.IconMaskSectionController
import app.layout.base.LoadCallback
import app.picker.customization.SliderCallback
import app.picker.customization.ThemePickerFragment
import app.support.DataAccessor
import app.support.WebMessageListener
import app.tasks.LibAccess
import app.theme.util.LiveEffectHelper
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import callback.ColorChangeListener
import compat.ReceiverCompat
import components.ComponentConfig
import components.ComponentPart
import components.CompositeComponent
import components.SimpleComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Util
import inject.Factory
import javax.inject.Provider
import modules.Module
import options.OptionsLoadedListener

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.customization.model.color.AccentColorOption
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickerPanel
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorSelectionListener
import com.android.customization.model.color.SchemeColorOption
import com.android.customization.model.mask.IconMaskOption
import com.google.android.gms.internal.play_billing.zze
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import app.freestyle.OnItemSelectedListener
import com.midelor.freestyle.FreeStyleSelectStyleActivity
import com.midelor.freestyle.bean.FreeStyleItemBean

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import android.os.ResultReceiver
import androidx.webkit.WebViewFeature
import androidx.webkit.internal.JavaScriptReplyProxyImpl

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/**
 * kind is consulted only in onSuccess, onError, create, toString and onItemsLoaded, where one
 * interface method serves several roles; everywhere else the cast of target alone decides, so
 * calling a method meant for another role throws ClassCastException at that cast.
 */
class MultiTypeWrapper : WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener,
    AccessibilityViewCommand, OptionsLoadedListener,
    ColorChangeListener, ColorSelectionListener, SliderCallback,
    Glide.RequestOptionsFactory, OnItemSelectedListener, AdLoadCallback<Any>,
    LoadCallback, Factory {
    // Selects which role this instance plays
    @JvmField val kind: Int
    /**
     * Fixed at construction as a val: a queue, a ContentInfo builder or value, a platform insets
     * controller or view, a CodedOutputStream, or the owner that a callback forwards to.
     */
    @JvmField val target: Any?

    constructor(bufferSize: Int) {
        this.kind = 21
        // Glide's ListPreloader target queue: prefilled with bufferSize fresh preload targets
        // (package-private in Glide); zero or a negative size leaves it empty.
        val pool = Util.createQueue<Any>(bufferSize)
        this.target = pool
        for (index in 0 until bufferSize) {
            // Class.forName is evaluated on every pass, and only when bufferSize is positive; if
            // the class can't be loaded, ClassNotFoundException leaves the constructor and no
            // wrapper is created.
            pool.offer(LibAccess.make(Class.forName("com.bumptech.glide.ListPreloader\$PreloadTarget")))
        }
    }

    constructor(clipData: ClipData, flags: Int) {
        // Kind 4 is the builder role; build_2 turns it into a separate kind 5 wrapper and leaves
        // this one holding the builder.
        this.kind = 4
        // setFlags, a, setExtras and build_2 cast target to ContentInfo.Builder (core 1.3.2 has no
        // ContentInfoCompat: the platform builder is kept).
        this.target = ContentInfo.Builder(clipData, flags)
    }

    /**
     * Kind 5 is the only kind toString prints as ContentInfoCompat{...}; e, f, g and getFlags read
     * this ContentInfo.
     */
    constructor(info: ContentInfo) {
        this.kind = 5
        this.target = info
    }

    constructor(v: View) {
        this.kind = 6
        // API 30 and up keeps the view's platform controller; older versions keep the view (core
        // 1.3.2 has no WindowInsetsControllerCompat).
        this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.getWindowInsetsController() else v
    }

    /**
     * Gets the same kind 6 as the View constructor, so kind alone does not show whether target is
     * a View or a controller; setVisibility needs the View form.
     */
    constructor(controller: WindowInsetsController) {
        this.kind = 6
        this.target = controller
    }

    constructor(output: CodedOutputStream) {
        this.kind = 8
        // The stream is checked before it is stored, so a null from a Java caller fails with the
        // message "output" before any field is set.
        Objects.requireNonNull(output, "output")
        this.target = output
        // Linking output to its writer lets the message and group writers pass it to the schema's
        // writeTo, so nested fields go through the same output.
        LibAccess.call(Class.forName("androidx.datastore.preferences.protobuf.CodedOutputStreamWriter"), "forCodedOutput", null, output)
    }

    /**
     * Generic role constructor: the caller picks kind, and target must be the type that the branch
     * for that kind casts to, such as 15 or 19 in the result callbacks or 28 in create.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun handleError(e: Throwable) {
    }

    /**
     * Kind 15 finishes the theme picker's activity when the fragment is attached and swallows any
     * exception from the cast or finish. Every other kind expects a MultiRoleHolder whose extra is
     * the fragment and calls onApplySuccess with no catch.
     */
    override fun onSuccess() {
        when (kind) {
            15 -> try {
                val param = target as ThemePickerFragment
                param.getActivity()?.finish()
            } catch (e: Exception) {
            }
            else -> ((target as MultiRoleHolder).extra as ThemePickerFragment).onApplySuccess()
        }
    }

    /**
     * Kind 15 ignores the error, kind 19 logs only a non-null throwable under the color section
     * tag, and any other kind logs under the icon pack tag even when param is null.
     */
    override fun onError(param: Throwable?) {
        when (kind) {
            15 -> {
            }
            19 -> if (param != null) {
                Log.e("ColorSectionController", "Error loading theme bundles", param)
            }
            else -> Log.e("IconPackSectionCtrl", "Error loading options", param)
        }
    }

    override fun perform(
        param: View,
        info: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        // Pages back by one: the position comes from the view passed in, but the move is made on
        // the ViewPager2 held in target's this$0 field. For example, item 3 gives 2, and item 0
        // gives -1, which is passed to setCurrentItemInternal unchanged with smooth scrolling.
        val pos = ((param as ViewPager2).getCurrentItem() - 1)
        val viewPager = LibAccess.get(target!!.javaClass, "this\$0", target) as ViewPager2
        // With user input disabled nothing moves, yet the command still reports true.
        if (viewPager.isUserInputEnabled()) LibAccess.call(ViewPager2::class.java, "setCurrentItemInternal", viewPager, pos, true)
        return true
    }

    /**
     * e returns the kind 5 ContentInfo itself; f, g and getFlags return its source, clip and
     * flags.
     */
    fun e(): ContentInfo {
        return target as ContentInfo
    }

    fun f(): Int {
        return (target as ContentInfo).source
    }

    fun g(): ClipData {
        return (target as ContentInfo).clip
    }

    fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Lists the two boundary features that onPostMessage reads: plain web messages and
     * array-buffer payloads, which are type 1 in its payload switch.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * setFlags, a and setExtras change the kind 4 builder in place and return Unit, so they are
     * called one at a time before build_2 rather than chained.
     */
    fun setFlags(param: Int) {
        (target as ContentInfo.Builder).setFlags(param)
    }

    fun a(param: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(param)
    }

    fun setExtras(param: Bundle?) {
        (target as ContentInfo.Builder).setExtras(param)
    }

    /**
     * Each call builds a ContentInfo from the builder's current state and wraps it with the
     * ContentInfo constructor, so the result is kind 5 while this wrapper keeps the builder.
     */
    fun build_2(): MultiTypeWrapper {
        return MultiTypeWrapper((target as ContentInfo.Builder).build())
    }

    /**
     * Acts on the View stored by the View constructor below API 30.
     */
    fun setVisibility(param: Int) {
        (target as View).setVisibility(param)
    }

    // Keeps the status guard view in step with the action mode view's insets
    override fun onApplyWindowInsets(
        param: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // showIme records that mActionModeView's margins changed and need setLayoutParams; animate
        // ends up deciding whether the status guard is VISIBLE or GONE.
        var showIme = false
        var animate = true
        // sysInsets keeps the incoming top inset. imeInsets is the top inset passed on and becomes
        // 0 when the guard view consumes it.
        val sysInsets = insets.systemWindowInsetTop
        // target is the AppCompatDelegateImpl (package-private in appcompat): its fields are
        // reached by their real names.
        val target = this.target!!
        val cls = target.javaClass
        var imeInsets = insets.systemWindowInsetTop
        // A null mActionModeView, or params without margins, takes the outer else: the guard is
        // hidden and the insets pass through unchanged.
        val decor = LibAccess.get(cls, "mActionModeView", target) as View?
        // Without mActionModeView or margin params, no margins change and the guard view is hidden.
        if ((decor != null) && (decor.layoutParams is ViewGroup.MarginLayoutParams)) {
            val lp = decor.layoutParams as ViewGroup.MarginLayoutParams
            if (decor.isShown()) {
                // The two scratch rects are created together on first use and reused afterwards,
                // so mTempRect2 is read as non-null whenever mTempRect1 is.
                if (LibAccess.get(cls, "mTempRect1", target) == null) {
                    LibAccess.set(cls, "mTempRect1", target, Rect())
                    LibAccess.set(cls, "mTempRect2", target, Rect())
                }
                val rect1 = LibAccess.get(cls, "mTempRect1", target) as Rect
                val rect2 = LibAccess.get(cls, "mTempRect2", target) as Rect
                // rect1 is both the input and the output of computeFitSystemWindows; its top, left
                // and right then become the action mode view's margins.
                rect1.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                val content = LibAccess.get(cls, "mSubDecor", target) as ViewGroup
                // If the hidden View method is missing or invocation fails, rect1 keeps the raw
                // insets.
                ViewUtils.computeFitSystemWindows(content, rect1, rect2)
                val topInset = rect1.top
                val leftInset = rect1.left
                val rightInset = rect1.right
                // Only the guard's side margins come from mSubDecor's root window insets, with 0
                // when there are none; the action mode view's margins come from rect1.
                val invalidateBackground = ViewCompat.getRootWindowInsets(content)
                val leftInset2 = invalidateBackground?.systemWindowInsetLeft ?: 0
                val rightInset2 = invalidateBackground?.systemWindowInsetRight ?: 0
                // Margins are written only on a change, so an unchanged pass skips setLayoutParams
                // and the new layout request it would cause.
                if (lp.topMargin != topInset || lp.leftMargin != leftInset || lp.rightMargin != rightInset) {
                    showIme = true
                    lp.topMargin = topInset
                    lp.leftMargin = leftInset
                    lp.rightMargin = rightInset
                }
                val type = LibAccess.get(cls, "mContext", target) as Context
                // The guard view is created lazily on the first positive top inset. It starts
                // GONE, matches parent width, has the top margin's height, is pinned top-left, and
                // is appended last to mSubDecor.
                if (topInset > 0 && LibAccess.get(cls, "mStatusGuard", target) == null) {
                    val guard = View(type).apply {
                        visibility = View.GONE
                    }
                    LibAccess.set(cls, "mStatusGuard", target, guard)
                    val fit = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.TOP or Gravity.LEFT)
                    fit.leftMargin = leftInset2
                    fit.rightMargin = rightInset2
                    content.addView(guard, -1, fit)
                } else {
                    // An existing guard follows the current top margin for its height and the root
                    // insets for its side margins, and its params are reapplied only when one of
                    // them differs.
                    val fit = LibAccess.get(cls, "mStatusGuard", target) as View?
                    fit?.let {
                        val fitLp = it.layoutParams as ViewGroup.MarginLayoutParams
                        if (fitLp.height != lp.topMargin || fitLp.leftMargin != leftInset2 || fitLp.rightMargin != rightInset2) {
                            fitLp.height = lp.topMargin
                            fitLp.leftMargin = leftInset2
                            fitLp.rightMargin = rightInset2
                            it.setLayoutParams(fitLp)
                        }
                    }
                }
                // While mActionModeView is shown, animate is true whenever a guard exists, even
                // with a top inset of 0; the guard then has height 0.
                val transparent = LibAccess.get(cls, "mStatusGuard", target) as View?
                animate = transparent != null
                // The scrim color is set only while the guard is not yet visible, picking light or
                // dark from one bit of the view's system UI visibility; a guard already showing
                // keeps its color.
                if (transparent != null && transparent.visibility != View.VISIBLE) {
                    transparent.setBackgroundColor(
                        if ((transparent.windowSystemUiVisibility and 8192) != 0) {
                            ReceiverCompat.getColor(type, R.color.status_bar_scrim_light)
                        } else {
                            ReceiverCompat.getColor(type, R.color.status_bar_scrim_dark)
                        }
                    )
                }
                // When the guard shows and mOverlayActionMode is false, the top inset is consumed.
                // For example, (0, 63, 0, 0) is passed on as (0, 0, 0, 0).
                if (!(LibAccess.get(cls, "mOverlayActionMode", target) as Boolean) && animate) imeInsets = 0
            } else {
                // A hidden mActionModeView loses its top margin, and the guard view is hidden.
                showIme = if (lp.topMargin != 0) {
                    lp.topMargin = 0
                    true
                } else {
                    false
                }
                animate = false
            }
            // Runs in both branches, and only when a margin actually changed.
            if (showIme) decor.setLayoutParams(lp)
        } else {
            animate = false
        }
        // Visibility is applied last from animate, so a missing or hidden mActionModeView always
        // leaves an existing guard GONE.
        val veil = LibAccess.get(cls, "mStatusGuard", target) as View?
        if (veil != null) veil.setVisibility(if (animate) View.VISIBLE else View.GONE)
        // The insets are replaced only when the top inset was consumed, and left, right and bottom
        // are kept; otherwise the original object is dispatched for param.
        return ViewCompat.onApplyWindowInsets(param, if (sysInsets != imeInsets) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, imeInsets, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets)
    }

    override fun build(): RequestOptions {
        // A null target falls back to new default options.
        return (target as RequestOptions?) ?: RequestOptions()
    }

    fun reserveEndViewTransition(group: ViewGroup?, child: View?) {
    }

    override fun create(): Any {
        // Kind 28 builds a SimpleComponent from fields c and d of the n1_2 holder. Any other kind
        // expects a b4_2 holder whose fields a to g are passed in order as four modules, two parts
        // and a provider, each cast unchecked.
        when (kind) {
            28 -> {
                val holder = target as n1_2
                return SimpleComponent(holder.c as ComponentConfig, holder.d as Provider<*>)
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
                    holder.g as Provider<*>
                )
            }
        }
    }

    override fun onAdLoaded(ad: Any) {
        // A different ad type throws at this cast, before the manager's state changes.
        val rewarded = ad as RewardedAd
        val am = target as AdManager2
        am.rewardedAd = rewarded
        am.loadState = "suc"
        rewarded.setAdEventCallback(am.rewardedAdEventCallback)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adError.message
        // Whatever the error, the stored ad is cleared and loadState becomes "fail".
        val am = target as AdManager2
        am.rewardedAd = null
        am.loadState = "fail"
    }

    // ZigZag-encodes the value before writing it
    @Throws(IOException::class)
    fun writeSInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).writeUInt32(param, info shl 1 xor (info shr 0x1f))
    }

    /**
     * Plain int32 is sent as a sign-extended varint, so a negative value takes ten bytes;
     * writeSInt32Field's zigzag maps -1 to 1 and 1 to 2, keeping small magnitudes short.
     */
    @Throws(IOException::class)
    fun writeInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).writeInt32(param, info)
    }

    // ZigZag-encodes the value before writing it
    @Throws(IOException::class)
    fun writeSInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).writeUInt64(param, info shl 1 xor (info shr 0x3f))
    }

    /**
     * int64 and uint64 share the varint wire form, so writeUInt64 writes the bytes an int64 writer
     * would: -1L takes ten bytes, while writeSInt64Field's zigzag turns -1L into 1.
     */
    @Throws(IOException::class)
    fun writeInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).writeUInt64(param, info)
    }

    @Throws(IOException::class)
    fun writeUInt32Field(param: Int, info: Int) {
        (target as CodedOutputStream).writeUInt32(param, info)
    }

    @Throws(IOException::class)
    fun writeUInt64Field(param: Int, info: Long) {
        (target as CodedOutputStream).writeUInt64(param, info)
    }

    @Throws(IOException::class)
    fun writeFixed32Field(param: Int, info: Int) {
        (target as CodedOutputStream).writeFixed32(param, info)
    }

    @Throws(IOException::class)
    fun writeFixed64Field(param: Int, info: Long) {
        (target as CodedOutputStream).writeFixed64(param, info)
    }

    /**
     * Signed fixed fields reuse the unsigned writers because the wire holds the same four or eight
     * little-endian bytes; only the reader interprets the sign.
     */
    @Throws(IOException::class)
    fun writeSFixed32Field(param: Int, info: Int) {
        (target as CodedOutputStream).writeFixed32(param, info)
    }

    @Throws(IOException::class)
    fun writeSFixed64Field(param: Int, info: Long) {
        (target as CodedOutputStream).writeFixed64(param, info)
    }

    @Throws(IOException::class)
    fun writeFloatField(param: Int, info: Float) {
        // The float goes out as its IEEE 754 bit pattern in a fixed32, e.g. 1.0f as 0x3F800000;
        // toRawBits keeps NaN bit patterns as they are.
        val out = target as CodedOutputStream
        out.writeFixed32(param, info.toRawBits())
    }

    @Throws(IOException::class)
    fun writeDoubleField(param: Int, info: Double) {
        // Same scheme in 64 bits: 1.0 is written as 0x3FF0000000000000.
        val out = target as CodedOutputStream
        out.writeFixed64(param, info.toRawBits())
    }

    @Throws(IOException::class)
    fun writeBoolField(param: Int, info: Boolean) {
        (target as CodedOutputStream).writeBool(param, info)
    }

    /**
     * Enum numbers are sent as int32 varints, so a negative enum value takes ten bytes, as in
     * writeInt32Field.
     */
    @Throws(IOException::class)
    fun writeEnumField(param: Int, info: Int) {
        (target as CodedOutputStream).writeInt32(param, info)
    }

    @Throws(IOException::class)
    fun writeBytesField(param: Int, info: ByteString) {
        (target as CodedOutputStream).writeBytes(param, info)
    }

    // Length-delimited: tag, size, then the message body
    @Throws(IOException::class)
    fun writeMessageField(param: Int, info: Any?, schema: Any) {
        val out = target as CodedOutputStream
        val message = info as AbstractMessageLite<*, *>
        // Wire type 2 marks a length-delimited field; for field 5 the tag is (5 shl 3) or 2, which
        // is 42.
        out.writeTag(param, 2)
        // The size comes from the message's getSerializedSize(schema) before the body is written.
        // It must equal what the schema's writeTo then writes, or the framing breaks.
        out.writeUInt32NoTag(LibAccess.call(AbstractMessageLite::class.java, "getSerializedSize", message, schema) as Int)
        // The body goes through the stream's wrapper field, the writer linked to this stream in
        // the kind 8 constructor, so nested fields land in the same output after the size prefix.
        LibAccess.call(schema.javaClass, "writeTo", schema, message, LibAccess.get(CodedOutputStream::class.java, "wrapper", out))
    }

    // Group: start tag, body, end tag
    @Throws(IOException::class)
    fun writeGroupField(param: Int, info: Any?, schema: Any) {
        val message = info as AbstractMessageLite<*, *>
        val out = target as CodedOutputStream
        // Groups have no length prefix: type 3 opens and type 4 closes with the same field number,
        // e.g. tags 19 and 20 for field 2.
        out.writeTag(param, 3)
        LibAccess.call(schema.javaClass, "writeTo", schema, message, LibAccess.get(CodedOutputStream::class.java, "wrapper", out))
        out.writeTag(param, 4)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 prints its ContentInfo; every other kind uses the default Object string.
            5 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> super.toString()
        }
    }

    override fun onItemsLoaded(options: MutableList<*>) {
        when (kind) {
            // Kind 19 sorts the loaded options into theme, accent and custom lists on the
            // ColorSectionController, fills tag groups when tagGrouping is on, rebuilds the
            // selection and posts a view update.
            19 -> {
                Objects.toString(options)
                val mThemeOptions = ArrayList<ColorOption>()
                val mAccentOptions = ArrayList<ColorOption>()
                val mCustomOptions = ArrayList<ColorOption>()
                val `this` = target as ColorSectionController
                // The default option leads the theme list unless the boolean resource or
                // tagGrouping is set, in which case it leads the custom list instead.
                if (!`this`.context.getResources().getBoolean(2131034146) && !`this`.tagGrouping) {
                    mThemeOptions.add(`this`.defaultOption)
                } else {
                    mCustomOptions.add(`this`.defaultOption)
                }
                val mTagGroup = HashMap<String, ArrayList<ColorOption>>()
                val mTagList = ArrayList<String>()
                for (option in options as List<ColorOption>) {
                    if (option is SchemeColorOption) {
                        mThemeOptions.add(option)
                    } else if (option is AccentColorOption) {
                        mAccentOptions.add(option)
                    } else if (option is ColorCustomOption) {
                        mCustomOptions.add(option)
                        // mTagList keeps tags in first-seen order and mTagGroup keeps each tag's
                        // options in load order; tags A, B, A give [A, B] with two options under
                        // A.
                        if (`this`.tagGrouping) {
                            val tag = option.tag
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
                // tagIndices gets 0 to n-1 beside tagNames. The default option is then put at the
                // front of the first tag's group, so with tagGrouping on at least one custom
                // option must have loaded, or mTagList[0] throws.
                if (`this`.tagGrouping) {
                    for (i in mTagList.indices) {
                        `this`.tagNames.add(mTagList[i])
                        `this`.tagIndices.add(i)
                    }

                    val tagGroups = `this`.tagGroups
                    tagGroups.putAll(mTagGroup)
                    tagGroups[mTagList[0]]!!.add(0, `this`.defaultOption)
                }
                `this`.themeOptions = mThemeOptions
                `this`.accentOptions = mAccentOptions
                `this`.customOptions = mCustomOptions
                mCustomOptions.size
                // The selection is cleared here and refilled only at the end, so each load
                // replaces the previous one.
                `this`.selectedOptions.clear()

                val sectionColorOptions = `this`.selectedOptions
                val mThemeOptions2 = `this`.themeOptions
                val mAccentOptions2 = `this`.accentOptions
                val mCustomOptions2 = `this`.customOptions
                val selectedColorOptions = ArrayList<ColorOption>()
                val context: Context = `this`.context
                val showColorCount: Int = IconLimits.getShowColorCount(context)
                val prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
                // The flag is cleared with commit whatever the resource checks below decide, so a
                // first run that skips preselection never gets another chance on later loads.
                val isFirstColorSection = prefs.getBoolean("first_set_color_section", true)
                if (isFirstColorSection) {
                    prefs.edit()
                        .putBoolean("first_set_color_section", false)
                        .commit()
                }

                if (isFirstColorSection &&
                    !context.getResources().getBoolean(2131034146) &&
                    !context.getResources().getBoolean(R.bool.color_section_skip_preselect)
                ) {
                    // On first open, preselect the leading preset colors, skipping the very first one
                    val themeColorCopy = ArrayList<ColorOption>(mThemeOptions2)
                    themeColorCopy.addAll(mAccentOptions2)
                    // Theme options come before accents, and index 0 of that combined list is
                    // dropped; with showColorCount 3, [T0, T1, A0, A1] preselects T1, A0 and A1.
                    // Both lists empty makes removeAt throw.
                    themeColorCopy.removeAt(0)

                    var i = 0
                    while (i < showColorCount && i < themeColorCopy.size) {
                        selectedColorOptions.add(themeColorCopy.get(i))
                        i++
                    }
                }

                // Select the active theme, accent and custom options
                val colorManager = `this`.colorManager
                // Active options are appended after any preselected ones, in the order theme,
                // accent, custom.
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

                // The fallback takes the first theme option, else the first accent, or with the
                // resource or tagGrouping set the first custom option; if the list chosen is
                // empty, indexing throws.
                if (LiveEffectHelper.isNullOrEmpty(selectedColorOptions)) {
                    // no activated option for this wallpaper, select the first option by default
                    if (!context.getResources().getBoolean(2131034146) && !`this`.tagGrouping) {
                        selectedColorOptions.add(if ((mThemeOptions2.isEmpty())) mAccentOptions2[0] else mThemeOptions2[0])
                    } else {
                        selectedColorOptions.add(mCustomOptions2[0])
                    }
                }

                sectionColorOptions.addAll(selectedColorOptions)
                // The update runs later through sectionView's message queue, after selectedOptions
                // is filled.
                `this`.sectionView.post(androidx.activity.d_2(this, 12))
            }
            else -> {
                options.size
                // For other kinds target is an IconPackTabSection, whose group name list and
                // option map are cleared and rebuilt in load order.
                val section = target as IconPackTabSection
                val groupNames = section.selectedOptions as ArrayList<Any?>
                groupNames.clear()
                val groupOptions = section.optionMap as HashMap<Any?, ArrayList<TileAction>>
                groupOptions.clear()
                // A header option is attached in front of the next group's options
                var pending: TileAction? = null
                // For [P, X(g1), Y(g1), Z(g2)] with P a PreviewAction, this gives g1 -> [P, X, Y]
                // and g2 -> [Z]. A trailing PreviewAction is not added, and of two in a row only
                // the second is kept.
                for (index in 0 until options.size) {
                    val option = options[index] as TileAction
                    if (option is PreviewAction) {
                        pending = option
                    } else {
                        // The item is the group key; each new key is added once to groupNames,
                        // whose entries are later cast to CharSequence as tab text.
                        val group = option.item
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
                // The first active option wins, and headers are included in the search; if none is
                // active, selectedOption keeps its earlier value.
                for (option in options as List<TileAction>) {
                    if (option.isActive(section.manager)) {
                        section.selectedOption = option
                        break
                    }
                }
                section.pagerAdapter.notifyDataSetChanged()
                // Tabs are added only while the layout has none, so later loads keep the existing
                // tabs.
                if (section.tabLayout.getTabCount() == 0) {
                    var index = 0
                    while (true) {
                        val names = section.selectedOptions
                        if (index >= names.size) {
                            break
                        }
                        val tabs = section.tabLayout
                        tabs.addTab(tabs.newTab().setText(names[index] as CharSequence), index)
                        index++
                    }
                }
                // After each load the pager returns to page 0 without animation.
                section.viewPager.setCurrentItem(0, false)
            }
        }
    }

    override fun onColorSelected(param: Int) {
        val color = param
        val hsv = floatArrayOf(0f, 0f, 0f)
        // Pure red 0xFFFF0000 gives hue 0, saturation 1 and value 1. The hub view takes only
        // hsv[1], the saturation view the whole triple, and both are redrawn before the optional
        // listener gets the original int.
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
            // Only the first selected option is rescaled; with nothing selected the change is
            // ignored and no update is scheduled.
            if (selected.size > 0) {
                (selected[0] as IconMaskOption).scale = param
                IconMaskSectionController.scheduleUpdate(this)
            }
        }
    }

    override fun onResult(param: Any?) {
        val result = param as ActivityResult
        val `this` = target as ProxyBillingActivityV2
        val data: Intent? = result.data
        // The response code from zze.zzf is sent with the result's extras to the ResultReceiver in
        // field zzc, if one is set. A log line is added when resultCode isn't -1 or responseCode
        // isn't 0, and the activity finishes in every case.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        (LibAccess.get(ProxyBillingActivityV2::class.java, "zzc", `this`) as ResultReceiver?)?.send(responseCode, data?.extras)
        val resultCode = result.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode")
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
        // A message without ports gives an empty array instead of null.
        val ports = handler.getPorts() ?: arrayOf()
        val portArray = arrayOfNulls<MultiCallbackHandler>(ports.size)
        for (index in ports.indices) {
            val portHandler = MultiCallbackHandler(29)
            portHandler.target = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, ports[index]) as WebMessagePortBoundaryInterface
            portArray[index] = portHandler
        }
        var message: DataAccessor? = null
        when {
            // With array-buffer support, payload type 0 becomes a string, type 1 an array buffer,
            // and any other type leaves message null so nothing is forwarded; without that support
            // getData is used.
            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER) -> {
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
            // The reply proxy is turned into a library peer through getOrCreatePeer, with
            // TaskCallable(proxy, 8) supplied for creating it, before target's listener receives
            // the message.
            val peer = proxy.getOrCreatePeer(TaskCallable(proxy, 8)) as JavaScriptReplyProxyImpl
            (this.target as WebMessageListener).onPostMessage(param, response, schema, event, peer)
        }
    }

    override fun onAmountChanged(param: Float) {
    }

    override fun onItemSelected(param: Int, info: FreeStyleItemBean?) {
        val `this` = target as FreeStyleSelectStyleActivity
        // Returns the position and the item bean as extras with result code -1, then finishes; a
        // null info is still put as an extra.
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
