/*
 * Runs the theme picker screen. It builds a list of customization section controllers chosen by
 * resource flags, shows them under a collapsing wallpaper header, and writes the user's picks back
 * to their stores. onCreateView clears leftover preview keys, assembles the controllers into
 * sections, starts a themed-icon request and sizes the header from the screen. onDestroyView and
 * onSaveInstanceState put the scroll position and each section's state into a bundle that the next
 * onCreateView reads. The apply path goes through showWallpaperDialog, which either opens a
 * set-wallpaper confirmation or calls applySelectedOptions directly.
 */
package app.picker.customization

import com.welrovan.os14.launcher.R
import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.m0
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.WallpaperPreferences

import app.pool.DispatchAdapter
import com.android.customization.model.color.ColorManager
import com.android.customization.model.color.ColorOptionsProvider
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.decorator.IconMarkBean
import com.android.customization.model.iconpack.IconPack2Option
import com.android.customization.model.stroke.IconStrokeOption
import com.android.wallpaper.picker.WallpaperRecommendSectionView
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView
import com.android.wallpaper.picker.WallpaperSectionView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.Request
import app.iconpicker.OptionsListener
import app.iconpicker.IconDecoratorStore
import app.iconpicker.IconSectionController
import util.DisplayUtil
import handlers.IndexedHandler
import iconback.picker.IconBackAdjustCallback
import iconback.picker.IconBackSection
import iconback.picker.IconBackStore
import app.theme.GridData
import app.theme.IconShapeSaver
import iconstroke.IconStrokeSaver
import injection.Injector
import app.dialog.ActionClickListener
import module.InjectorProvider
import app.launcher.task.SharedHolder
import app.wrapper.MultiTypeWrapper
import app.picker.SharedExecutorHolder
import app.picker.IconMaskSectionController
import app.picker.IconOptionParser
import sections.SectionFactory
import setter.WallpaperApplier
import app.adapter.IconPackManager
import app.adapter.IconPackSectionPresenter
import app.adapter.IconPackTabSection
import theming.ThemeApplyCallback
import theme.ThemePaths
import app.callbacks.PreviewSectionPresenter
import app.callbacks.PreviewViewModel
import app.callbacks.WallpaperStateViewModel
import app.callbacks.WallpaperRecommendSection
import app.callbacks.WallpaperViewModel

import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Optional
import java.util.stream.Collectors

/**
 * Most of the screen's state lives in the section controllers held in sections. The typed section
 * fields are read by applySelectedOptions and showWallpaperDialog, and any of them that is null
 * just skips its part of the apply.
 */
open class ThemePickerFragment : BackButtonFragment() {
    @JvmField
    var wallpaperHeaderController: PreviewSectionPresenter? = null
    @JvmField
    var wallpaperSectionController: WallpaperRecommendSection? = null

    @JvmField
    var colorSection: ColorSectionController? = null
    @JvmField
    var decoratorSection: IconSectionController? = null
    @JvmField
    var iconMarkSection: IconBackSection? = null
    @JvmField
    var iconPackSection: IconPackSectionPresenter? = null
    @JvmField
    var iconStrokeSection: GridData? = null
    @JvmField
    var themeSection: IconPackTabSection? = null

    @JvmField
    var simpleRecommendSection: WallpaperRecommendSimpleSectionView? = null

    @JvmField
    var wallpaperSection: WallpaperSectionView? = null
    @JvmField
    var recommendSection: WallpaperRecommendSectionView? = null

    @JvmField
    var scrollView: NestedScrollView? = null
    /**
     * Bundle written by onDestroyView while the fragment object survives. The next onCreateView
     * uses it instead of its own bundle argument and then sets it back to null, so it is read only
     * once.
     */
    @JvmField
    var savedState: Bundle? = null
    /**
     * Holds the controllers accepted by FilterPredicate, in build order. onCreateView fills it
     * afresh, and both onCreateView and onDestroyView pass every entry to SwitchConsumer and then
     * clear it, so entries never carry over from one view to the next.
     */
    @JvmField
    val sections: ArrayList<Any?> = ArrayList<Any?>()

    @JvmField
    var restoreScroll = false

    companion object {
        /**
         * Opens an AdjustmentSheetFragment under the tag IconEditBottomSheet. mode is 0 when show
         * is called and is replaced by drive afterwards; listener is also assigned only after
         * show.
         */
        @JvmStatic
        fun show(manager: FragmentManager, drive: Int, listener: SliderCallback?) {
            val fragment = AdjustmentSheetFragment()
            fragment.mode = 0
            fragment.show(manager, "IconEditBottomSheet")
            fragment.mode = drive
            fragment.listener = listener
        }
    }

    /**
     * Each section is passed to ReleaseConsumer only when the activity was started with the
     * settings fragment-args extra; opened any other way, nothing happens. getActivity() is forced
     * non-null, so this must run while the fragment is attached.
     */
    final override fun onBottomBarReady() {
        val intent: Intent? = getActivity()!!.getIntent()
        if (intent != null && intent.hasExtra(":settings:fragment_args_key")) {
            sections.forEach(ReleaseConsumer())
        }
    }

    /**
     * Commits the current picks. Each store has its preview flag set to false before its save, so
     * the write goes to the applied values and not the preview ones. Sections that are null are
     * skipped, so only sections built in onCreateView are saved.
     */
    fun applySelectedOptions() {
        val context: Context? = getContext()
        // Detached fragment: nothing is saved.
        if (context == null) {
            return
        }
        // Icon back and decorator picks are saved together, and only when the resource flag is on
        // and both sections exist.
        if (context.getResources().getBoolean(R.bool.picker_icon_back_sections) && iconMarkSection != null && decoratorSection != null) {
            val iconBackStore = IconBackStore.getInstance(context)
            iconBackStore.previewMode = false
            iconBackStore.saveOptions(iconMarkSection!!.selectedOptions, IndexedHandler(11))

            val decoParser = IconDecoratorStore.getInstance(context)
            decoParser.preview = false
            decoParser.saveDecOptions(decoratorSection!!.selectedOptions, DispatchAdapter(8))
        }
        if (iconStrokeSection != null) {
            val iconStrokeSaver = IconStrokeSaver.getInstance(context)
            iconStrokeSaver.preview = false
            val iconStroke: IconStrokeOption? = iconStrokeSection!!.stroke
            // The stroke option is stored as a JSON string in the name column of a provider row,
            // written straight through the parser's content resolver rather than through a saver
            // method.
            val json: String? = Gson().toJson(iconStroke)
            val preview: Boolean = iconStrokeSaver.preview
            val parser: IconOptionParser = iconStrokeSaver.parser
            val values = ContentValues()
            values.put("name", json)

            val resolver: ContentResolver = parser.context.getContentResolver()
            // The key follows the saver's preview flag, which is read back after being set to
            // false above.
            val shapeKey = if (preview) "icon_stroke_name_preview" else "icon_stroke_name"
            resolver.update(parser.store.buildProviderUri(shapeKey), values, null, null)
        }
        // Only the first selected icon pack is used. Its name goes into theme_icon_pack and the
        // preview key is emptied. An apply_icon_pack broadcast limited to this app's package then
        // carries the name, followed by a short toast.
        if (iconPackSection != null && !iconPackSection!!.selectedOptions.isEmpty()) {
            val iconPackName: String? = (iconPackSection!!.selectedOptions.get(0) as IconPack2Option).name
            if (TextUtils.equals(iconPackName, "Default")) {
                ThemePaths.prefs(context).edit().putString("theme_icon_pack_preview", "")
                        .putString("theme_icon_pack", iconPackName).apply()
            } else {
                ThemePaths.prefs(context).edit().putString("theme_icon_pack_preview", "")
                        .putString("theme_icon_pack", iconPackName).apply()
            }

            val intent = Intent("apply_icon_pack")
            intent.setPackage(context.getPackageName())
            intent.putExtra("extra_icon_pack", iconPackName)
            context.sendBroadcast(intent)
            ThemePaths.toast(context, Toast.LENGTH_SHORT, "Apply success").show()
        }

        val activity: Context? = getActivity()
        // ColorManager is a process-wide instance created lazily from the application context the
        // first time any apply needs it.
        if (ColorManager.instance == null) {
            val applicationContext = activity!!.getApplicationContext()
            ColorManager.instance = ColorManager(
                    applicationContext,
                    ColorOptionsProvider(applicationContext, applicationContext.getPackageName()),
                    applicationContext.getContentResolver()
            )
        }
        val colorManager = ColorManager.instance
        // Preview is switched off on the shared manager whether or not a color section exists.
        colorManager.preview = false
        // The stroke section also holds the selected shapes, which are saved through
        // IconShapeSaver.
        if (iconStrokeSection != null) {
            val shapeStore = IconShapeSaver.getInstance(context)
            shapeStore.previewMode = false
            shapeStore.saveShapes(iconStrokeSection!!.selectedShapes, IndexedHandler(12))
        }
        // A theme tab section and the color section are alternatives. With themeSection set, its
        // options go to IconPackManager with this fragment in the callback. Only without it are
        // the color options submitted as a task on ColorManager's executor.
        if (themeSection != null) {
            val iconPackManager = IconPackManager.getInstance(context)
            iconPackManager.preview = false
            iconPackManager.applyOptions(themeSection!!.selectedOptions, ThemeApplyCallback(this, 11))
        } else {
            val colorSection = this.colorSection
            if (colorSection != null) {
                val options = colorSection.selectedOptions
                val listener = MultiTypeWrapper(this, 15)
                val task = n_2(colorManager, 2, options, listener)
                ColorManager.executor.submit(task)
            }
        }
    }

    /** The chosen theme is applied: the picker closes and the launcher shows it. */
    fun onApplySuccess() {
        getActivity()?.finish()
    }

    /**
     * Entry point of the apply flow. With a wallpaper recommend section whose activity is set, a
     * confirmation dialog decides how the wallpaper is set. Without one, the picks are applied at
     * once through applySelectedOptions.
     */
    fun showWallpaperDialog() {
        val recommendController = wallpaperSectionController
        if (recommendController != null && recommendController.activity != null) {
            val injector: Injector = InjectorProvider.getInjector()
            val activity: Context? = getActivity()
            // Wallpaper preferences live on the shared injector and are created at most once. The
            // lock on the injector stops two callers from each creating one.
            val preferences: WallpaperPreferences = synchronized(injector) {
                if (injector.preferences as WallpaperPreferences? == null) {
                    val applicationContext = activity!!.getApplicationContext()
                    injector.preferences = WallpaperPreferences(applicationContext)
                }
                injector.preferences as WallpaperPreferences
            }
            val persister = injector.getWallpaperPersister(getActivity())
            val applier = WallpaperApplier()
            // The applier starts with no saved orientation, so the check below records the
            // activity's requested orientation before locking the screen for the apply.
            applier.savedOrientation = Optional.empty<Int>()
            applier.preferences = preferences
            applier.persister = persister

            val activity1: Activity = requireActivity()
            val fragmentManager = getParentFragmentManager()
            val listener = ThemeApplyCallback(this, 7, applier, false)
            if (!(applier.savedOrientation as Optional<*>).isPresent()) {
                applier.savedOrientation = Optional.of(activity1.getRequestedOrientation())
                activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
            }
            // The dialog's callback bundles the applier, the listener that reports back to this
            // fragment, and the activity.
            val callback = m0(1, applier, listener, activity1, false)
            val starter: Injector = InjectorProvider.getInjector()
            if (starter.statusChecker as IndexedHandler? == null) {
                starter.statusChecker = IndexedHandler(9)
            }
            val statusChecker = starter.statusChecker as IndexedHandler

            val manager = WallpaperManager.getInstance(activity1)
            // A non-null WallpaperInfo means a live wallpaper is set.
            val hasLiveWallpaper: Boolean = manager.getWallpaperInfo() != null
            // No system wallpaper file means the default wallpaper is in use
            var isDefaultWallpaper = false
            // The system wallpaper file is opened only for a static wallpaper. Its descriptor is
            // closed right away because only whether the file exists matters; a failed close is
            // logged and not thrown.
            if (!hasLiveWallpaper) {
                val wallpaperCompat = InjectorProvider.getInjector().getWallpaperManagerCompat(activity1)
                val fd: ParcelFileDescriptor? = wallpaperCompat.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                if (fd == null) {
                    isDefaultWallpaper = true
                } else {
                    try {
                        fd.close()
                    } catch (e: IOException) {
                        Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", e)
                    }
                }
            }

            val fragment = ConfirmDialogFragment()
            fragment.messageRes = R.string.set_wallpaper_dialog_message
            fragment.callbackHolder = callback
            // With a live or default wallpaper, the dialog's secondary button is hidden.
            // updateButtonVisibility is called after the flag changes so the change reaches the
            // buttons.
            if (hasLiveWallpaper || isDefaultWallpaper) {
                fragment.secondaryVisible = false
                fragment.updateButtonVisibility()
            }
            fragment.show(fragmentManager, "set_wallpaper_dialog")
        } else {
            applySelectedOptions()
        }
    }

    /**
     * Rebuilds the screen from scratch on every call: previews and toolbar first, then the section
     * list, then the header sizing.
     */
    final override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.theme_picker_fragment, viewGroup, false)
        val themePreviews: ViewGroup? = view.findViewById(R.id.picker_previews)
        // The previews container is emptied before the previews layout is inflated into it, so it
        // holds only one copy.
        themePreviews?.removeAllViews()
        LayoutInflater.from(view.getContext()).inflate(R.layout.theme_picker_previews, themePreviews)
        toolbar = view.findViewById(R.id.picker_toolbar)
        titleView = toolbar!!.findViewById(R.id.picker_title)
        toolbar!!.setBackgroundResource(android.R.color.transparent)
        getActivity()!!.getWindow().setStatusBarColor(getActivity()!!.getResources().getColor(android.R.color.transparent))
        // The title comes from the ToolbarFragment.title argument. It falls back to
        // picker_title_text when that argument or the arguments bundle is missing.
        val title: CharSequence? = if (getArguments() != null) getArguments()!!.getCharSequence("ToolbarFragment.title", getString(R.string.picker_title_text)) else getString(R.string.picker_title_text)
        if (!TextUtils.isEmpty(title)) {
            val currentToolbar = toolbar
            if (currentToolbar != null) {
                // With a custom title view, the toolbar's own title is cleared so the text appears
                // only once.
                if (titleView != null) {
                    currentToolbar.setTitle(null)
                    titleView!!.setText(title)
                } else {
                    currentToolbar.setTitle(title)
                }
                if (getActivity() != null) {
                    getActivity()!!.setTitle(if (!TextUtils.isEmpty(null)) null else title)
                }
            }
        }

        toolbar!!.inflateMenu(R.menu.theme_picker_menu)
        toolbar!!.setOnMenuItemClickListener(this)
        val viewNextButton = ThemeApplyCallback(this, 2)
        // The apply item uses an action view, so the click listener goes on that view rather than
        // through the menu item listener set above.
        toolbar!!.getMenu().findItem(R.id.picker_apply).getActionView()!!.setOnClickListener(viewNextButton)

        val container: ViewGroup = view.findViewById<ViewGroup>(R.id.picker_sections)!!
        container.setOnApplyWindowInsetsListener(InsetsListener(0))
        scrollView = view.findViewById(R.id.picker_scroll)

        // Divided-sections mode draws a divider between sections, which needs the container to be
        // a LinearLayout. It also sets a fixed background on the previews card when that view is a
        // CardView.
        if (getActivity()!!.getResources().getBoolean(R.bool.picker_divided_sections)) {
            val layout = container as LinearLayout
            val resources: Resources = getResources()
            layout.setDividerDrawable(resources.getDrawable(R.drawable.picker_section_divider, null))
            val content: ViewGroup? = view.findViewById(R.id.picker_previews)
            if (content is CardView) {
                content.setCardBackgroundColor(-789506)
            }
        }

        // When the view is rebuilt on the same fragment object, the savedState left by
        // onDestroyView is used and consumed. Otherwise the bundle argument is used, which may be
        // null.
        var savedInstanceState: Bundle? = savedState
        if (savedInstanceState != null) {
            savedState = null
        } else {
            savedInstanceState = bundle
        }

        val hiddenSections: View? = view.findViewById(R.id.picker_previews)
        // The previews stay invisible while the sections are being attached; PostingConsumer
        // receives this view below.
        hiddenSections?.setVisibility(View.INVISIBLE)
        // Any sections left from an earlier view are passed to SwitchConsumer and dropped before
        // the list is rebuilt.
        sections.forEach(SwitchConsumer(0))
        sections.clear()
        // The sections mark the applied choices, so a pick an earlier opening left without Apply is
        // dropped and the preview starts on the applied look too.
        ThemePaths.prefs(requireContext()).edit().remove("icon_shape_name_preview").remove("theme_icon_pack_preview")
            .remove("theme_customization_overlay_packages_preview")
            .remove("icon_stroke_name_preview").remove("icon_decorator_name_preview").remove("icon_back_name_preview").apply()

        // These view models are scoped to the activity, so every section and the themed-icon
        // request share the same instances, and they outlive this view.
        val wallpaperViewModel = ViewModelProvider(getActivity()!!).get(WallpaperViewModel::class.java)
        val previewViewModel = ViewModelProvider(getActivity()!!).get(PreviewViewModel::class.java)
        val themedIconViewModel = ViewModelProvider(getActivity()!!).get(WallpaperStateViewModel::class.java)

        val injector: Injector = InjectorProvider.getInjector()
        if (injector.sectionFactory as SectionFactory? == null) {
            injector.sectionFactory = SectionFactory(13)
        }
        val sectionFactory = injector.sectionFactory as SectionFactory
        val sectionActivity: FragmentActivity = getActivity()!!
        val lifecycleOwner = getViewLifecycleOwner()
        val sectionHost = getActivity() as PickerHost?
        val controllers = ArrayList<Any?>()
        // The header is added first, so it leads the list unless a tab section is placed in front
        // of it below.
        val headerController = PreviewSectionPresenter(sectionActivity, lifecycleOwner, wallpaperViewModel, previewViewModel)
        controllers.add(headerController)
        val recommendController: WallpaperRecommendSection?
        if (sectionActivity.getResources().getBoolean(R.bool.picker_wallpaper_recommend)) {
            // The recommend section gets the header controller. It is also passed to the tab
            // section, which gets null when recommend is disabled.
            recommendController = WallpaperRecommendSection(sectionActivity, wallpaperViewModel, previewViewModel, headerController)
            controllers.add(recommendController)
        } else {
            recommendController = null
        }
        WallpaperApplier.prepare(sectionActivity)
        if (sectionActivity.getResources().getBoolean(R.bool.picker_icon_pack_section)) {
            controllers.add(IconPackSectionPresenter(IconBackStore.getInstance(sectionActivity), wallpaperViewModel, previewViewModel))
        }
        // Tab mode replaces the color, shape, decorator, icon back and mask sections. For three
        // listed package names the tab goes to index 0. For example, with recommend on and the
        // icon pack section off, those packages get [tab, header, recommend] and all others get
        // [header, recommend, tab].
        if (sectionActivity.getResources().getBoolean(R.bool.picker_icon_pack_tabs)) {
            val tabSection = IconPackTabSection(sectionActivity, previewViewModel, recommendController)
            if (!sectionActivity.getPackageName().equals("com.t.launcher.cool")
                    && !sectionActivity.getPackageName().equals("com.welrovan.os14.launcher")
                    && !sectionActivity.getPackageName().equals("com.super.launcher.galaxy.s.oneui")) {
                controllers.add(tabSection)
            } else {
                controllers.add(0, tabSection)
            }
        } else {
            // Non-tab mode always adds the color section and the stroke and shape GridData. The
            // icon back flag adds the decorator, icon back and mask sections, in that order.
            controllers.add(ColorSectionController(sectionActivity, wallpaperViewModel, previewViewModel, lifecycleOwner, savedInstanceState))
            val shapeStore = IconShapeSaver.getInstance(sectionActivity)
            controllers.add(GridData(shapeStore, previewViewModel))
            if (sectionActivity.getResources().getBoolean(R.bool.picker_icon_back_sections)) {
                val decoratorStore = IconDecoratorStore.getInstance(sectionActivity)
                // The decorator controller is wired through its fields. It starts with empty
                // option and selection lists, and its callback refers back to the controller
                // itself.
                val decoratorController = IconSectionController()
                decoratorController.options = ArrayList<Any?>()
                decoratorController.selectedOptions = ArrayList<Any?>()
                decoratorController.provider = decoratorStore
                decoratorController.activity = sectionActivity
                decoratorController.context = sectionActivity.getApplicationContext()
                decoratorController.presenter = previewViewModel
                decoratorController.loader = themedIconViewModel
                decoratorController.lifecycleOwner = lifecycleOwner
                decoratorController.callback = OptionsListener(decoratorController, 0)
                controllers.add(decoratorController)

                val iconBackStore = IconBackStore.getInstance(sectionActivity)
                // The icon back controller is wired the same way. Its final page size comes from
                // the icon_back_page_size resource.
                val iconBackController = IconBackSection()
                iconBackController.options = ArrayList()
                iconBackController.selectedOptions = ArrayList()
                iconBackController.pageSize = 2
                iconBackController.store = iconBackStore
                iconBackController.activity = sectionActivity
                iconBackController.context = sectionActivity.getApplicationContext()
                iconBackController.contentLoader = previewViewModel
                iconBackController.viewModelHolder = themedIconViewModel
                iconBackController.lifecycleOwner = lifecycleOwner
                iconBackController.pageSize = sectionActivity.getResources().getInteger(R.integer.icon_back_page_size)
                iconBackController.callback = IconBackAdjustCallback(iconBackController, 0)
                controllers.add(iconBackController)

                val markStore = IconBackStore.getInstance(sectionActivity)
                // The mask provider is a process-wide holder, created once around an
                // IconOptionParser on the application context.
                if (SharedExecutorHolder.instance == null) {
                    val applicationContext = sectionActivity.getApplicationContext()
                    applicationContext.getString(R.string.string_info_authority)
                    val client = IconOptionParser(applicationContext, 0)
                    SharedExecutorHolder.instance = SharedExecutorHolder(client)
                }
                val markProvider = SharedExecutorHolder.instance
                controllers.add(IconMaskSectionController(sectionActivity, markStore, markProvider, previewViewModel))
            }
        }

        // Only controllers accepted by FilterPredicate become sections. Their order in controllers
        // is kept.
        sections.addAll(controllers.stream().filter(FilterPredicate(this, 0)).collect(Collectors.toList()))

        // The themed_icon response is parsed as NodeBean<IconMarkBean>, built with Gson's
        // TypeToken.getParameterized. The callback gets themedIconViewModel, the same one passed
        // to the decorator and icon back sections.
        val iconMarkType = TypeToken.getParameterized(com.lib.request.NodeBean::class.java, IconMarkBean::class.java)
        val context: Context = requireContext()
        val sourceId = Injector.requestSourceId
        val listener = ThemedIconCallback(themedIconViewModel)
        val type: Type = iconMarkType.getType()
        Request.newRetrofitReqData(context, sourceId, "themed_icon", "themed_icon", listener, type)

        // Every section is handed the hidden previews, the root view and the container. The scroll
        // restore is posted, so it runs later, with the bundle chosen above.
        sections.forEach(PostingConsumer(this, hiddenSections, view, container))
        scrollView!!.post(ScrollRunnable(this, savedInstanceState, 0))

        val displayInfo: Point =
                SharedHolder().getRealScreenSize(requireActivity().getWindowManager().getDefaultDisplay())
        val wallpaperRatio: Float = SharedHolder().getScreenAspectRatio(requireContext())
        // Available width is the real screen width minus the section margin, truncated to whole
        // pixels.
        val sectionWidth: Float = (displayInfo.x - getResources().getDimension(R.dimen.picker_section_margin)).toInt().toFloat()
        // The header height is the wallpaper preview height plus 64 dp. Example: a 1080 px screen
        // with a 48 px margin gives a width of 1032. If widthRatio were 0.5 and the aspect ratio
        // 2.0, the preview is 1032 px; with 64 dp at 192 px the header is 1224 px, and the scrim
        // appears at 516 px.
        val sectionHeight: Int = (WallpaperSectionView.widthRatio * sectionWidth * wallpaperRatio
                + DisplayUtil.dpToPx(requireContext(), 64f)).toInt()
        val collapsingToolbarLayout: CollapsingToolbarLayout = view.findViewById<CollapsingToolbarLayout>(R.id.picker_collapsing_toolbar)!!
        val layoutParams: ViewGroup.LayoutParams = collapsingToolbarLayout.getLayoutParams()
        layoutParams.height = sectionHeight
        collapsingToolbarLayout.setScrimVisibleHeightTrigger((sectionWidth * 0.5f).toInt())

        // With the app bar hidden, the 64 dp part is taken back out of the header height and the
        // toolbar is removed. The all-apps button is shown with its own click handler.
        if (getContext()!!.getResources().getBoolean(R.bool.picker_hide_app_bar)) {
            layoutParams.height = sectionHeight - DisplayUtil.dpToPx(requireContext(), 64f)

            val topAppBar: View? = view.findViewById(R.id.picker_toolbar)
            topAppBar?.setVisibility(View.GONE)
            collapsingToolbarLayout.setOnApplyWindowInsetsListener(InsetsListener(0))
            val toggleWallpaperDescription: View? = view.findViewById(R.id.toggle_wallpaper_description)
            toggleWallpaperDescription?.setOnApplyWindowInsetsListener(TopPaddingInsetsListener(this))

            val showAllAppsButton: View? = view.findViewById(R.id.show_all_apps_button)
            if (showAllAppsButton != null) {
                showAllAppsButton.setVisibility(View.VISIBLE)
                showAllAppsButton.setOnClickListener(ActionClickListener(this, 2))
            }
            view.findViewById<View?>(R.id.theme_picker_footer)
        }

        val appBarLayout: AppBarLayout = view.findViewById<AppBarLayout>(R.id.picker_app_bar)!!
        // The header controller follows the app bar's offset. The bar starts collapsed, without
        // animation.
        appBarLayout.addOnOffsetChangedListener(wallpaperHeaderController)
        appBarLayout.setExpanded(false, false)
        return view
    }

    /**
     * The scroll position and each section's state go into a fresh bundle kept in savedState
     * before the sections are released, so the next onCreateView on this fragment can restore
     * them. Capturing state after SwitchConsumer and clear would find no sections left.
     */
    final override fun onDestroyView() {
        val bundle = Bundle()
        savedState = bundle
        val scrollView = this.scrollView
        if (scrollView != null) {
            bundle.putInt("SCROLL_POSITION_Y", scrollView.getScrollY())
        }
        sections.forEach(PayloadConsumer(bundle, 0))
        sections.forEach(SwitchConsumer(0))
        sections.clear()
        super.onDestroyView()
    }

    /**
     * Writes the same keys as onDestroyView into the framework bundle. Sections are not released
     * here, since the view may still be in use.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        val scrollView = this.scrollView
        if (scrollView != null) {
            outState.putInt("SCROLL_POSITION_Y", scrollView.getScrollY())
        }
        sections.forEach(PayloadConsumer(outState, 0))
        super.onSaveInstanceState(outState)
    }
}
