/*
 * Builds the icon-shape settings screen of the theme preview. It reads the shared ThemeConfig from
 * the hosting ThemePreviewActivity, fills a paged grid of shape entries, and restores the saved
 * scale, background color and shape flag onto the controls. onCreateView must run before
 * selectShape, updatePreview or onCheckedChanged, because it assigns the binding and adapter they
 * use. Entries go into shapes2: custom presets first, or one default entry when there are none,
 * then thirty fixed shapes. selectedIndex is resolved against that order. A change to the shape
 * flag writes into themeSettings and starts a background reload that refreshes the theme list when
 * done.
 */
package app.store

import com.welrovan.os14.launcher.R
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.StringUtils
import app.adaptive.AdaptiveIconShape
import app.callbacks.MultiTypeAdapter
import app.launcher.ui.ThemeListAdapter
import app.listener.ClickRouter
import app.picker.customization.ScaleSeekBarListener
import app.wrapper.IconShapeUtils
import app.databinding2.SettingsBindingBase
import com.welrovan.theme.store.ThemePreviewActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import theme.CustomShape
import util.DisplayUtil
import theme.ThemeConfig
import util.Helpers

/**
 * Acts as its own CoroutineScope and as the listener for the shape-flag radio group.
 */
class ShapePickerFragment() : Fragment(), CoroutineScope, RadioGroup.OnCheckedChangeListener {
	/**
	 * The coroutineContext below delegates to this MainScope, so a plain launch runs on the main
	 * thread; updatePreview passes Dispatchers.Default to move work off it.
	 */
	val scope = MainScope()
	override val coroutineContext: CoroutineContext
		get() = scope.coroutineContext

	lateinit var displayMetrics: DisplayMetrics

	// Grid configuration
	val colCount = 2
	/**
	 * One pager page holds rowCount × colCount = 8 entries, and the indicator count in
	 * onCreateView is derived from that product.
	 */
	val rowCount = 4

	var scalePercent: Float = 1.0f
	/**
	 * Position in shapes2 of the chosen entry, either taken from presetShapeIndex or found by
	 * matching the current shape's name.
	 */
	var selectedIndex: Int = 0

	/**
	 * Taken from the hosting activity on the first onCreateView and kept after that, so a value
	 * set before the view is created is not replaced.
	 */
	var themeSettings: ThemeConfig? = null
	lateinit var binding: SettingsBindingBase

	var checkedButton: CompoundButton? = null
	lateinit var adapter: ThemeListAdapter
	/**
	 * Rebuilt on each onCreateView from ThemePreviewActivity.loadedThemes, so the list never holds
	 * entries twice after the view is recreated.
	 */
	val themeItems = ArrayList<Any>()
	/**
	 * Ordered shape entries; for the fixed shapes, subtitle holds the key that onCreateView
	 * compares with IconShapeUtils.getIconShapeName.
	 */
	val shapes2 = ArrayList<ThemeItem>()

	init {
		// Created for its side effects only; the instance is not kept
		ShapePickerCallback(this)
	}

	/**
	 * Only emptiness matters: an empty string disables the flag group, the color group and every
	 * color button, and any other string enables them, as onCreateView does with "" and then
	 * "hasShape".
	 */
	fun selectShape(shapeString: String) {
		val enabled = shapeString.isNotEmpty()

		binding.shapeFlagGroup.isEnabled = enabled
		binding.colorGroup.isEnabled = enabled
		binding.shapeFlagOnButton.isEnabled = enabled
		binding.shapeFlagOffButton.isEnabled = enabled
		binding.colorTitle.isEnabled = enabled
		binding.whiteColorButton.isEnabled = enabled
		binding.translucentColorButton.isEnabled = enabled
		binding.noColorButton.isEnabled = enabled
		binding.colorPickerButton.isEnabled = enabled
		binding.defaultColorButton.isEnabled = enabled
		binding.customColorButton.isEnabled = enabled
	}

	/**
	 * load runs on a background dispatcher; invokeOnCompletion fires however the job ends and
	 * posts notifyDataSetChanged to the UI thread, which is skipped if the fragment has no
	 * activity by then.
	 */
	fun updatePreview() {
		launch(Dispatchers.Default) { BitmapLoader(this@ShapePickerFragment).load() }
			.invokeOnCompletion { activity?.runOnUiThread { adapter.notifyDataSetChanged() } }
	}

	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		// The two IDs set slot 0 of iconShapeAdapterFlags to true or false; any other ID leaves
		// the flag as it is but still reloads the preview.
		if (checkedId == 2131361929) {
			themeSettings!!.iconShapeAdapterFlags[0] = true
		} else if (checkedId == 2131362390) {
			themeSettings!!.iconShapeAdapterFlags[0] = false
		}
		updatePreview()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		displayMetrics = resources.displayMetrics
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		if (themeSettings == null) {
			// The cast requires that the host activity is a ThemePreviewActivity.
			themeSettings = (activity as ThemePreviewActivity).themeUtil
		}

		binding = DataBindingUtil.inflate(inflater, R.layout.theme_preview_config_layout, container, false)

		// Top padding follows the status bar height
		val left = binding.toolbar.paddingLeft
		// The toolbar keeps its own left, right and bottom padding; only the top is replaced by
		// the status bar height.
		val statusBarHeight: Int = DisplayUtil.statusBarHeight(activity)
		val right = binding.toolbar.paddingRight
		val bottom = binding.toolbar.paddingBottom
		binding.toolbar.setPadding(left, statusBarHeight, right, bottom)

		val loadedThemes = ThemePreviewActivity.loadedThemes
		themeItems.clear()
		if (loadedThemes.size > 0) {
			themeItems.addAll(loadedThemes)
		}

		val currentScale: Float = themeSettings!!.iconScale
		// Maps the stored scale onto seek-bar progress with an offset of 80: a scale of 1.0 gives
		// 100 − 80 = 20, and 0.8 gives 0.
		val scaleText = currentScale * 100 - 80
		binding.scaleSeekBar.progress = scaleText.toInt()

		val mk = themeSettings!!.iconShape
		val ctx = requireContext()
		adapter = ThemeListAdapter(this, ctx)
		binding.themeList.adapter = adapter
		// The grid layout manager and the item decoration both come from the adapter, so the
		// list's layout is defined there.
		val lm = adapter.layoutRef as GridLayoutManager?
		binding.themeList.layoutManager = lm

		val decoration = adapter.primary as RecyclerView.ItemDecoration
		binding.themeList.addItemDecoration(decoration)

		// Starts with the shape-dependent controls disabled; they are enabled further down only
		// when iconShape is neither null nor NONE.
		selectShape("")
		binding.shapeFlagOffButton.setChecked(true)

		val customShapes = themeSettings!!.presetShapes
		val noCustomShapes = customShapes.isEmpty()
		shapes2.clear()
		if (!noCustomShapes) {
			val count = customShapes.size

			// Custom presets are named from their 1-based position, so the first becomes
			// StringUtils.concat(1, "Theme"), and each keeps its CustomShape as preview.
			for (i in 0 until count) {
				val shapeNumber = i + 1
				val shapeName = StringUtils.concat(shapeNumber, "Theme")

				val customShape = customShapes[i] as CustomShape
				val shapeIcon = customShape.icon

				val themeItem = ThemeItem()
				themeItem.name = shapeName
				themeItem.icon = shapeIcon
				themeItem.subtitle = ""
				themeItem.preview = customShapes[i] as CustomShape?
				shapes2.add(themeItem)
			}
		} else {
			// Without custom presets, one placeholder entry still takes position 0, so the fixed
			// shapes start at index 1 in both cases.
			val defaultShape = "Default Shape"
			val defaultSubtitle = ""
			val defaultIcon = 2131232032

			val defaultItem = ThemeItem(defaultShape, defaultIcon, defaultSubtitle)
			shapes2.add(defaultItem)
		}

		// The fixed shapes are appended in this order after the presets, and their subtitles are
		// the keys matched against the current shape's name.
		val squareName = Helpers.getStringRes(this, R.string.shape_picker_square, "getString(...)")
		val squareIcon = R.drawable.shape_picker_square
		shapes2.add(ThemeItem(squareName, squareIcon, "square"))

		val circleName = Helpers.getStringRes(this, R.string.shape_picker_circle, "getString(...)")
		val circleIcon = R.drawable.shape_picker_circle
		shapes2.add(ThemeItem(circleName, circleIcon, "circle"))

		val squircleName = Helpers.getStringRes(this, R.string.shape_picker_squircle, "getString(...)")
		val squircleIcon = R.drawable.shape_picker_squircle
		shapes2.add(ThemeItem(squircleName, squircleIcon, "squircle"))

		val roundSquareName = Helpers.getStringRes(this, R.string.shape_picker_round_square, "getString(...)")
		val roundSquareIcon = R.drawable.shape_picker_round_square
		shapes2.add(ThemeItem(roundSquareName, roundSquareIcon, "round_square"))

		val teardropName = Helpers.getStringRes(this, R.string.shape_picker_teardrop, "getString(...)")
		val teardropIcon = R.drawable.shape_picker_teardrop
		shapes2.add(ThemeItem(teardropName, teardropIcon, "teardrop"))

		val hexagonName = Helpers.getStringRes(this, R.string.shape_picker_hexagon, "getString(...)")
		val hexagonIcon = R.drawable.shape_picker_hexagon
		shapes2.add(ThemeItem(hexagonName, hexagonIcon, "hexagon"))

		val shape4Name = Helpers.getStringRes(this, R.string.shape_picker_shape4, "getString(...)")
		val shape4Icon = R.drawable.shape_picker_shape4
		shapes2.add(ThemeItem(shape4Name, shape4Icon, "shape4"))

		val amberName = Helpers.getStringRes(this, R.string.shape_picker_amber, "getString(...)")
		val amberIcon = R.drawable.shape_picker_amber
		shapes2.add(ThemeItem(amberName, amberIcon, "amber"))

		val stampName = Helpers.getStringRes(this, R.string.shape_picker_stamp, "getString(...)")
		val stampIcon = R.drawable.shape_picker_stamp
		shapes2.add(ThemeItem(stampName, stampIcon, "stamp"))

		val octagonName = Helpers.getStringRes(this, R.string.shape_picker_octagon, "getString(...)")
		val octagonIcon = R.drawable.shape_picker_octagon
		shapes2.add(ThemeItem(octagonName, octagonIcon, "octagon"))

		val lemonName = Helpers.getStringRes(this, R.string.shape_picker_lemon, "getString(...)")
		val lemonIcon = R.drawable.shape_picker_lemon
		shapes2.add(ThemeItem(lemonName, lemonIcon, "lemon"))

		val hiveName = Helpers.getStringRes(this, R.string.shape_picker_hive, "getString(...)")
		val hiveIcon = R.drawable.shape_picker_hive
		shapes2.add(ThemeItem(hiveName, hiveIcon, "hive"))

		val roundPentagonName = Helpers.getStringRes(this, R.string.shape_picker_round_pentagon, "getString(...)")
		val roundPentagonIcon = R.drawable.shape_picker_round_pentagon
		shapes2.add(ThemeItem(roundPentagonName, roundPentagonIcon, "round_pentagon"))

		val roundRectangleName = Helpers.getStringRes(this, R.string.shape_picker_round_rectangle, "getString(...)")
		val roundRectangleIcon = R.drawable.shape_picker_round_rectangle
		shapes2.add(ThemeItem(roundRectangleName, roundRectangleIcon, "round_rectangle"))

		val heartName = Helpers.getStringRes(this, R.string.shape_picker_heart, "getString(...)")
		val heartIcon = R.drawable.shape_picker_heart
		shapes2.add(ThemeItem(heartName, heartIcon, "heart"))

		val starName = Helpers.getStringRes(this, R.string.shape_picker_star, "getString(...)")
		val starIcon = R.drawable.shape_picker_star
		shapes2.add(ThemeItem(starName, starIcon, "star"))

		val shape1Name = Helpers.getStringRes(this, R.string.shape_picker_shape1, "getString(...)")
		val shape1Icon = R.drawable.shape_picker_shape1
		shapes2.add(ThemeItem(shape1Name, shape1Icon, "shape1"))

		val shape2Name = Helpers.getStringRes(this, R.string.shape_picker_shape2, "getString(...)")
		val shape2Icon = R.drawable.shape_picker_shape2
		shapes2.add(ThemeItem(shape2Name, shape2Icon, "shape2"))

		val shape3Name = Helpers.getStringRes(this, R.string.shape_picker_shape3, "getString(...)")
		val shape3Icon = R.drawable.shape_picker_shape3
		shapes2.add(ThemeItem(shape3Name, shape3Icon, "shape3"))

		val shape5Name = Helpers.getStringRes(this, R.string.shape_picker_shape5, "getString(...)")
		val shape5Icon = R.drawable.shape_picker_shape5
		shapes2.add(ThemeItem(shape5Name, shape5Icon, "shape5"))

		val shape6Name = Helpers.getStringRes(this, R.string.shape_picker_shape6, "getString(...)")
		val shape6Icon = R.drawable.shape_picker_shape6
		shapes2.add(ThemeItem(shape6Name, shape6Icon, "shape6"))

		val shape7Name = Helpers.getStringRes(this, R.string.shape_picker_shape7, "getString(...)")
		val shape7Icon = R.drawable.shape_picker_shape7
		shapes2.add(ThemeItem(shape7Name, shape7Icon, "shape7"))

		val shape8Name = Helpers.getStringRes(this, R.string.shape_picker_shape8, "getString(...)")
		val shape8Icon = R.drawable.shape_picker_shape8
		shapes2.add(ThemeItem(shape8Name, shape8Icon, "shape8"))

		val shape9Name = Helpers.getStringRes(this, R.string.shape_picker_shape9, "getString(...)")
		val shape9Icon = R.drawable.shape_picker_shape9
		shapes2.add(ThemeItem(shape9Name, shape9Icon, "shape9"))

		val shape10Name = Helpers.getStringRes(this, R.string.shape_picker_shape10, "getString(...)")
		val shape10Icon = R.drawable.shape_picker_shape10
		shapes2.add(ThemeItem(shape10Name, shape10Icon, "shape10"))

		val shape11Name = Helpers.getStringRes(this, R.string.shape_picker_shape11, "getString(...)")
		val shape11Icon = R.drawable.shape_picker_shape11
		shapes2.add(ThemeItem(shape11Name, shape11Icon, "shape11"))

		val shape12Name = Helpers.getStringRes(this, R.string.shape_picker_shape12, "getString(...)")
		val shape12Icon = R.drawable.shape_picker_shape12
		shapes2.add(ThemeItem(shape12Name, shape12Icon, "shape12"))

		val shape13Name = Helpers.getStringRes(this, R.string.shape_picker_shape13, "getString(...)")
		val shape13Icon = R.drawable.shape_picker_shape13
		shapes2.add(ThemeItem(shape13Name, shape13Icon, "shape13"))

		val shape14Name = Helpers.getStringRes(this, R.string.shape_picker_shape14, "getString(...)")
		val shape14Icon = R.drawable.shape_picker_shape14
		shapes2.add(ThemeItem(shape14Name, shape14Icon, "shape14"))

		val shape15Name = Helpers.getStringRes(this, R.string.shape_picker_shape15, "getString(...)")
		val shape15Icon = R.drawable.shape_picker_shape15
		shapes2.add(ThemeItem(shape15Name, shape15Icon, "shape15"))

		val currentShape = themeSettings!!.iconShape
		// A stored selectedIndex above 0 wins. Otherwise the index comes from matching the current
		// shape's name against the subtitles of the fixed entries. The loop does not stop, so the
		// last match wins, and with no match selectedIndex keeps its prior value.
		if (themeSettings!!.presetShapeIndex <= 0 && currentShape != null && currentShape != AdaptiveIconShape.NONE) {
			// Reached only when no preset index above 0 is stored and a real shape is set.
			val iconShapeName = IconShapeUtils.getIconShapeName(currentShape)

			// Iterate shapes2 to find a match
			for (item in shapes2) {
				val subtitle = item.subtitle
				if (subtitle == iconShapeName) {
					selectedIndex = shapes2.indexOf(item)
				}
			}
		} else {
			selectedIndex = themeSettings!!.presetShapeIndex
		}

		// --- Initialize Adapter ---
		val adapter2 = MultiTypeAdapter(this, 2)
		binding.shapePager.adapter = adapter2

		// --- Indicator Setup ---
		val pageCount2 = Ref.IntRef()
		val count = shapes2.size
		val pageSize = rowCount * colCount
		// Calculate page count with proper rounding up
		pageCount2.element = count / pageSize
		if (shapes2.size % pageSize > 0) {
			pageCount2.element++
		}

		// Adds one indicator image per page, all drawn with the same resource at first.
		for (page in 0 until pageCount2.element) {
			val v = ImageView(activity)
			binding.indicatorLayout.addView(v)
			v.setImageResource(2131234257)
		}

		// The page count is passed in the IntRef box that was filled above.
		val pageListener = IndicatorPageListener(pageCount2, this)
		binding.shapePager.registerOnPageChangeCallback(pageListener)

		// transparentBackground is checked first, so it decides the checked color button whatever
		// backgroundColor holds; after that, backgroundColor is compared with 0, then with two
		// fixed values.
		if (themeSettings!!.transparentBackground == true) {
			binding.colorGroup.check(2131364200)
		} else {
			if (themeSettings!!.backgroundColor == 0) {
				binding.colorGroup.check(2131363336)
			} else {
				if (themeSettings!!.backgroundColor == -1996488705) {
					binding.colorGroup.check(2131364492)
				} else {
					if (themeSettings!!.backgroundColor == -1) {
						binding.colorGroup.check(2131364208)
					} else {
						// Any other backgroundColor checks this button.
						binding.colorGroup.check(2131364204)
					}
				}
			}
		}

		// Set Checked radio button
		if (themeSettings!!.iconShapeAdapterFlags[0] == true) {
			binding.shapeFlagOnButton.setChecked(true)
		} else {
			binding.shapeFlagOffButton.setChecked(true)
		}

		// Attached only after the flag buttons are checked above, so that initial setup does not
		// fire onCheckedChanged and start updatePreview.
		binding.shapeFlagGroup.setOnCheckedChangeListener(this)

		// Attached after colorGroup.check above, so restoring the saved color does not reach this
		// listener.
		val colorListener = ColorRadioListener(this)
		binding.colorGroup.setOnCheckedChangeListener(colorListener)

		val reset = StoreDialogClickListener(this, 0)
		binding.colorPickerButton.setOnClickListener(reset)

		val log = ClickRouter(this, 12)
		binding.applyButton.setOnClickListener(log)

		val debug = StoreDialogClickListener(this, 1)
		binding.closeButton.setOnClickListener(debug)

		// Uses the shape read before the list was built; a null or NONE shape leaves the controls
		// disabled.
		if (mk != AdaptiveIconShape.NONE && mk != null) {
			selectShape("hasShape")
		}

		// Attached after the progress was set, so the initial value is not reported to this
		// listener.
		val applyAction = ScaleSeekBarListener(this, 6)
		binding.scaleSeekBar.setOnSeekBarChangeListener(applyAction)

		return binding.root
	}
	/**
	 * Read-only accessors; shapeItems returns the shapes2 list itself, not a copy.
	 */
	val rows get() = rowCount
	val columns get() = colCount
	val shapeItems get() = shapes2
}
