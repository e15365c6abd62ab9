package com.welrovan.os14.launcher.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.util.LiveEffectHelper
import com.android.colorpicker.ColorPickHueView
import com.android.colorpicker.ColorPickSatView
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.decorator.IconMarkBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrovan.os14.launcher.R
import com.lib.request.NodeBean
import com.lib.request.Request
import app.palette.ColorMath
import app.palette.HctColor
import kotlinx.coroutines.flow.MutableSharedFlow
import v4.ColorStyle

class ColorIconEditBottomDialogFragment : BottomSheetDialogFragment() {
    val launcher get() = lazyMod(requireActivity())
    private lateinit var colorHubView: ConstraintLayout
    private lateinit var colorRecyclerView: RecyclerView

    fun interface ColorPickerHubCallback {
        fun onColorSelected(color: Int)
    }
    var selectColor = 0

    var colorCallback: ColorPickerHubCallback? = null
        private set
    fun setColorCallback(callback: ColorPickerHubCallback) {
        colorCallback = callback
    }

    sealed class IconEditResult {
        data class ColorResult(val type: String, val value: Int) : IconEditResult()
        data class DecorationResult(val nodeBean: NodeBean<IconMarkBean>?) : IconEditResult()
    }
    /**
     * Created with no replay, so results emitted before clearColorConfig starts collecting are not
     * kept.
     */
    private val updateFlow = MutableSharedFlow<IconEditResult>()

    fun clearColorConfig(){
        // Collection runs only while the lifecycle is at least STARTED. Every result received is
        // applied to the icon cache and then followed by a theme refresh.
        LifecycleHelper.repeatOnStarted(lifecycle = lifecycle) {
            updateFlow.collect {
                launcher.model?.apply {
                    val mIconCache = mIconCache
                    when (it){
                        is IconEditResult.ColorResult -> {
                            mIconCache.setColorConfig(it.type, it.value)
                        }
                        is IconEditResult.DecorationResult -> {
                            // A null nodeBean counts as id 0. It is not a color icon pack and gets
                            // custom color -1. Only 1001 and 1002 switch on color icon pack mode,
                            // and only 1002 forces the black custom color.
                            val decorationId = it.nodeBean?.id ?: 0
                            mIconCache.setIsColorIconPack((decorationId == 1001 || decorationId == 1002))
                            if (decorationId == 1002) {
                                mIconCache.setCustomColor(ColorIconProcessor.BLACK_COLOR)
                            } else {
                                mIconCache.setCustomColor(-1)
                            }
                            mIconCache.setApplyDecorationFgMask(true)
                            val extraData = mIconCache.getExtraData()
                            // The cache is cleared only when the decoration id actually changes.
                            // Picking the same decoration again keeps cached icons and only
                            // refreshes the theme.
                            if (extraData.getDecorationId() != decorationId) {
                                mIconCache.clear()
                                extraData.setDecorationId(decorationId)
                            }
                        }
                    }
                    updateTheme()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning before the findViewById calls leaves the lateinit views unset. Nothing below
        // may run for a locked desktop.
        if(launcher.isDesktopLocked()){
            TosastHelper.showToast(context, R.string.desktop_lock_message);
            dismissAllowingStateLoss();
            return
        }
        colorHubView = view.findViewById(R.id.colorHubView)
        colorRecyclerView = view.findViewById(R.id.colorRecyclerView)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = DecorationAdapter(::updateDecorationSelection).apply {
                val model =  launcher.model
                val mIconCache = model?.mIconCache
                val extraData = mIconCache?.getExtraData()
                // With no stored extra data, decoration 1001 is treated as the current one.
                val deId = extraData?.decorationId ?: 1001
                var selectedIndex = 0
                // The loop does not stop at a match, so if several items share the id the last one
                // wins. With no match, the first item (index 0) stays selected.
                getDecorationItems().forEachIndexed { index, item ->
                    if (deId == item?.nodeBean?.id){
                        selectedIndex = index
                        return@forEachIndexed
                    }
                }
                setSelectedPosition(selectedIndex)
            }
        }

        // Color RecyclerView
        colorRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        colorRecyclerView.adapter = ColorOptionAdapter(colorList()).changeComponent{
            setOnItemClickListener{ v, p ->
                colorHubView.isVisible = p == 0
                colorHubView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Zero width under ConstraintLayout means the width comes from the
                    // constraints.
                    width = 0
                    topToBottom = if (p == 0) R.id.decor_cl else R.id.colorRecyclerView
                }
                // Every preset swatch applies the same source mask. The swatch colour itself is
                // not emitted here.
                if(p != 0) {
                    updateFlow.tryEmit(IconEditResult.ColorResult("color_source", ColorIconProcessor.color_source_mask))
                }
            }
        }

        val selectedColorView = view.findViewById<View>(R.id.selectedColorView)
        val hueView = view.findViewById<ColorPickHueView>(R.id.hueSeekBar)
        val svView = view.findViewById<ColorPickSatView>(R.id.alphaSeekBar)
        // The hue callback syncs the saturation view and reports to colorCallback. It does not
        // emit into updateFlow; the saturation callback below does.
        hueView.setColorHueCallback(object : ColorPickerHubCallback {
            override fun onColorSelected(color: Int) {
                val hsv = floatArrayOf(0f, 0f, 0f).apply {
                    Color.colorToHSV(color, this)
                }
                svView.setHue(hueView.hue)
                svView.setHsv(hsv)
                hueView.invalidate()
                svView.invalidate()
                selectColor = color
                colorCallback?.onColorSelected(color)
                updateTheme()
            }
        })
        svView.setColorHueCallback(object : ColorPickerHubCallback {
            override fun onColorSelected(color: Int) {
                hueView.setHue(svView.hue)
                hueView.invalidate()
                hueView.invalidate()
                // ColorStateList.valueOf yields a single-color list, so defaultColor is the picked
                // color itself.
                selectedColorView.backgroundTintList = ColorStateList.valueOf(color).apply {
                    updateFlow.tryEmit(IconEditResult.ColorResult("color_custom_hex", this.defaultColor))
                }
                updateTheme()
            }
        })
    }

    /**
     * Clears the pending-theme flag before marking the model dirty, so the following configuration
     * change applies the current cache state.
     */
    private fun updateTheme(){
        launcher.model?.apply {
            mIconCache.setIsPendingTheme(false)
            markDirty()
            onConfigurationChange()
        }
    }

    private fun colorList(): MutableList<OptionData>{
        return listOf(
            OptionData(
                icon = R.drawable.ic_rgb_32dp,
                title = "RGB"
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#00AAEF"
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#05D812"
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#FDB900"
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#BF8ED2",
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#BEB0A0",
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = "#FF7A0064",
            ),
            OptionData(
                icon = R.drawable.color_borred_ic,
                title = R.string.color_icon_pack,
                tag = "color_icon_pack"
            ),
            OptionData(
                icon = R.drawable.remove,
                title = R.string.default_icon,
            )
        ).toMutableList()
    }

    private fun updateDecorationSelection(position: Int) {
        // The position indexes a freshly built list, not the adapter's own copy. The two match
        // only while the theme and both mask sources are unchanged since the adapter was created.
        val item = getDecorationItems()[position]
        updateFlow.tryEmit(IconEditResult.DecorationResult(item?.nodeBean))
        updateTheme()
    }

    internal fun getDecorationItems(): List<DecorationItem?> {
        val condition = theme == Theme.Dark || theme == Theme.Black
        // Only masks with no id or an id above 1018 are kept. In Dark or Black theme, entries with
        // color 1 are dropped. In other themes, entries with color 2 are dropped.
        return (getIconMasksItems() + LiveEffectHelper.getIconMasksItems()).filter {
            it.id == null || it.id > 1018
        }.filter {
            if(condition) {
                it.color != 1
            }else {
                it.color != 2
            }
        }.sortedBy {
            it.ranking
        }.mapIndexed { index, bean ->
            // 前12个直接加载
            var previewPath = bean.preview
            if (index <12){
                previewPath = "file://${bean.id}"
            }
            // 12开始底部预览逐步加载
            DecorationItem.fromNodeBean(bean, previewPath = previewPath)
        } as List<DecorationItem?>
    }

    /**
     * Unlike the picker callbacks, this only emits and leaves the theme refresh to the collector.
     */
    internal fun setSelectColor(color: Int) {
        updateFlow.tryEmit(IconEditResult.ColorResult("color_custom_rgb", color))
    }

    private fun getColorOptions(): List<ColorOption>{
        return listOf(
            ColorOption(1011, "Default", R.drawable.ic_invisible_24),
            ColorOption(1003, "White", R.drawable.white_icon_64dp),
            ColorOption(1010, "Black", R.drawable.black_icon_64dp),
            ColorOption(1008, "Gray", R.drawable.gray_icon_64dp),
            ColorOption(1012, "Navy", R.drawable.navy_icon_64dp),
        )
    }

    private fun getColorConfigOptions(): List<ColorOption>{
        return listOf(
            ColorOption(1005, "Transparent", R.drawable.transparent_icon_32dp),
            ColorOption(1006, "Purple Red", R.drawable.purple_red_icon_32dp),

            ColorOption(1004, "Green", R.drawable.green_icon_32dp),
            ColorOption(1001, "Blue", R.drawable.blue_icon_32dp),

            ColorOption(1009, "Yellow", R.drawable.yellow_icon_32dp),
            ColorOption(1002, "Orange", R.drawable.orange_icon_32dp),
            ColorOption(1007, "Light Green", R.drawable.light_green_icon_32dp),
        )
    }

    companion object{
        const val TAG = "ColorIconEditBottomDialogFragment"
    }

    data class ColorOption(
        val id: Int,
        val name: String,
        val iconRes: Int
    )


    class ColorAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        private val colors: List<ColorOption>,
        private val onColorClick: (ColorOption) -> Unit
    ) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val layoutRes = R.layout.item_color_selection_64dp
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ColorViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val color = colors[position]
            holder.bind(color, position == selectedPosition)
        }

        override fun getItemCount(): Int = colors.size

        /**
         * Rebinds both the old and new rows so only one row shows as selected.
         */
        fun setSelectedPosition(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }

        class ColorViewHolder(
            private val adapter: ColorAdapter,
            view: View
        ) : RecyclerView.ViewHolder(view) {
            private val colorIconPreview: ImageView = view.findViewById(R.id.colorIconPreview)
            private val colorName: TextView = view.findViewById(R.id.colorName)

            init {
                view.setOnClickListener {
                    // NO_POSITION occurs while the item is being removed or the layout is pending.
                    // The click is ignored then, so colors is never indexed with -1.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    adapter.setSelectedPosition(position)
                    val color = adapter.colors[position]
                    adapter.onColorClick(color)
                }
            }

            fun bind(option: ColorOption, isSelected: Boolean) {
                val icColor: Int = option.iconRes
                colorIconPreview.setImageResource(icColor)
                colorName.setText(option.name)
                itemView.setSelected(isSelected)
            }
        }
    }


    class ColorConfigAdapter(private val fragment: ColorIconEditBottomDialogFragment,
                             private val configs: List<ColorOption>,
                             private val onConfigClick: (ColorOption) -> Unit
    ) : RecyclerView.Adapter<ColorConfigAdapter.ColorConfigViewHolder>() {
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorConfigViewHolder {
            val layoutRes = R.layout.item_color_config
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ColorConfigViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: ColorConfigViewHolder, position: Int) {
            val config = configs[position]
            holder.bind(config, position == selectedPosition)
        }

        override fun getItemCount(): Int = configs.size

        fun setSelectedPosition(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }

        class ColorConfigViewHolder(private val adapter: ColorConfigAdapter,
                                    view: View) : RecyclerView.ViewHolder(view) {
            private val colorConfigIcon: ImageView = view.findViewById(R.id.colorConfigIcon)
            private val colorConfigName: TextView = view.findViewById(R.id.colorConfigName)

            init {
                view.setOnClickListener {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    adapter.setSelectedPosition(position)
                    val config = adapter.configs[position]
                    adapter.onConfigClick(config)
                }
            }

            fun bind(option: ColorOption, isSelected: Boolean) {
                colorConfigIcon.setImageResource(option.iconRes)
                colorConfigName.setText(option.name)
                colorConfigIcon.setSelected(isSelected)
            }
        }
    }


    class ColorViewHolder(private val fragment: ColorIconEditBottomDialogFragment,
                          view: View) : RecyclerView.ViewHolder(view) {
        private val colorAdapter: ColorAdapter

        init {
            val colorRecyclerView: RecyclerView = view.findViewById(R.id.colorOptionsRecyclerView)
            val layoutManager = GridLayoutManager(view.context, 4)
            colorRecyclerView.layoutManager = layoutManager

            val colors = fragment.getColorOptions()
            colorAdapter = ColorAdapter(fragment, colors, onColorClick = { option ->
                fragment.updateFlow.tryEmit(IconEditResult.ColorResult("color_option", option.id))
            })
            colorRecyclerView.adapter = colorAdapter

            val model = fragment.launcher.model
            val mIconCache = model?.mIconCache
            // Preselection happens only for the wallpaper_adapter theme package when the first
            // color scheme has at least one option.
            if (mIconCache != null
                && mIconCache.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter"
                && !mIconCache.colorSchemes.isNullOrEmpty()
                && mIconCache.colorSchemes[0].options.isNotEmpty()){
                val option = mIconCache.colorSchemes[0].options[0]
                // The first option of the first scheme is expected to be a ColorCustomInfo, and
                // the cast throws otherwise.
                val colorInfo = option as ColorCustomOption.ColorCustomInfo
                // The style is fixed, so sourceColor depends only on the chroma of the constant
                // seed.
                val colorStyle = ColorStyle.VIBRANT
                val toneDeltaPairs = ArrayList<Any>()
                val tertiaryToneDeltaPairs = ArrayList<Any>()
                val source = HctColor.fromColor(-876129)
                // Low-chroma seeds fall back to a fixed source color unless the style keeps content colors
                val sourceColor = HctColor.fromColor(
                    if (colorStyle == ColorStyle.CONTENT || source.chroma >= 5.0f) -876129 else -14979341
                )
                val constructors = colorStyle.constructors
                val a1 = constructors.a.from(sourceColor)
                val a2 = constructors.b.from(sourceColor)
                val n1 = constructors.c.from(sourceColor)
                val n2 = constructors.d.from(sourceColor)
                val n3 = constructors.e.from(sourceColor)
                // Picks which getColorOptions entry to preselect: 1003 "White", 1010 "Black", 1008
                // "Gray", 1011 "Default" or 1012 "Navy". A "color_source" type is decided by the
                // icon pack stroke, not by the stored colors.
                val lastCheckedId = if (colorInfo.colors[0] == -1) {
                    1003
                } else if ("color_source" == colorInfo.type) {
                    val iconStrokeOption = mIconCache.getIconPackConfig()?.strokeOption
                    // A stroke with this exact color maps to "Black". Otherwise stroke type 1 maps
                    // to "Gray" and anything else to "White".
                    if (iconStrokeOption != null && iconStrokeOption.strokeColor == -15584170){
                        1010
                    }else{
                        val iconStrokeOption2 = mIconCache.getIconPackConfig()?.strokeOption
                        if (iconStrokeOption2?.strokeType == 1) 1008 else 1003
                    }
                } else if (colorInfo.colors.size <= 1 || colorInfo.colors[1] != -12959399) {
                    // "Default" is chosen only when the first stored color equals the seventh tone
                    // of the a1 palette with alpha forced to 255. Any other value falls back to
                    // "White".
                    if (colorInfo.colors.size > 1 && colorInfo.colors[0] == ColorMath.withAlpha(
                            (a1[6] as Number).toInt(),
                            255
                        )
                    ) 1011 else 1003
                } else 1012

                // indexOfFirst returns -1 when the id is missing from the list, and the guard then
                // leaves nothing selected.
                val lastCheckedPosition = fragment.getColorOptions().indexOfFirst { it.id == lastCheckedId }
                if (lastCheckedPosition >= 0) {
                    colorAdapter.setSelectedPosition(lastCheckedPosition)
                }
            }
        }

    }

    class ColorConfigViewHolder(private val fragment: ColorIconEditBottomDialogFragment,
                                view: View) : RecyclerView.ViewHolder(view) {
        val hueSeekbar: ColorPickHueView
        val alphaSeekbar: ColorPickSatView
        private val colorConfigAdapter: ColorConfigAdapter

        init {
            val colorConfigRecyclerView: RecyclerView = view.findViewById(R.id.colorConfigRecyclerView)
            hueSeekbar = view.findViewById(R.id.hueSeekBar)
            alphaSeekbar = view.findViewById(R.id.alphaSeekBar)
            colorConfigRecyclerView.layoutManager = GridLayoutManager(view.context, 3)

            val configs = fragment.getColorConfigOptions()
            colorConfigAdapter = ColorConfigAdapter(fragment, configs, onConfigClick = { option ->
                fragment.updateFlow.tryEmit(IconEditResult.ColorResult("color_config", option.id))
            })
            colorConfigRecyclerView.adapter = colorConfigAdapter
            initColorPicker()

            val model = fragment.launcher.model
            val mIconCache = model?.mIconCache
            if (mIconCache != null
                && mIconCache.mThemePkgName == "com.welrovan.os14.launcher.wallpaper_adapter"
                && !mIconCache.colorSchemes.isNullOrEmpty()
                && mIconCache.colorSchemes[0].options.isNotEmpty()) {
                mIconCache.colorSchemes[0].options[0] as ColorCustomOption.ColorCustomInfo
                // Both stroke conditions must hold. A missing icon pack config or stroke option
                // compares unequal and skips the preselection.
                if (mIconCache.getIconPackConfig()?.strokeOption?.strokeShape == true
                    && mIconCache.getIconPackConfig()?.strokeOption?.strokeType == 2) {
                    // Stroke-only shapes preselect the transparent config
                    val transparentPosition = fragment.getColorConfigOptions().indexOfFirst { it.id == 1005 }
                    if (transparentPosition >= 0) {
                        colorConfigAdapter.setSelectedPosition(transparentPosition)
                    }
                }
            }
        }

        private fun initColorPicker() {
            // One callback serves both pickers. Each change pushes the saturation to the hue view
            // and the full HSV to the saturation view, then refreshes the theme.
            val callback = object : ColorPickerHubCallback {
                override fun onColorSelected(color: Int) {
                    val hsv = floatArrayOf(0f, 0f, 0f)
                    Color.colorToHSV(color, hsv)
                    hueSeekbar.setSat(hsv[1])
                    alphaSeekbar.setHsv(hsv)
                    hueSeekbar.invalidate()
                    alphaSeekbar.invalidate()
                    fragment.selectColor = color
                    fragment.colorCallback?.onColorSelected(color)
                    fragment.updateTheme()
                }
            }
            hueSeekbar.setColorHueCallback(callback)
            alphaSeekbar.setColorHueCallback(callback)
        }
    }

    inner class DecorationAdapter(
        private val onDecorationClick: (Int) -> Unit
    ) : RecyclerView.Adapter<DecorationAdapter.DecorationViewHolder>() {
        /**
         * The item list is built once when the adapter is created. Later theme changes do not
         * reach it until a new adapter is set.
         */
        private val items = getDecorationItems()
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decoration, parent, false)
            return DecorationViewHolder(view)
        }

        override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
            // Null entries are skipped, so their holder keeps whatever it showed before.
            val item = items[position] ?: return
            holder.bind(item, position == selectedPosition)
        }

        override fun getItemCount(): Int = items.size

        fun setSelectedPosition(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }

        inner class DecorationViewHolder(
            view: View
        ) : RecyclerView.ViewHolder(view) {
            private val decorationIcon: ImageView = view.findViewById(R.id.decorationIcon)
            private val decorationIconChecked: ImageView = view.findViewById(R.id.decorationIconChecked)

            init {
                view.setOnClickListener {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    this@DecorationAdapter.setSelectedPosition(position)
                    onDecorationClick(position)
                }
            }

            fun bind(item: DecorationItem, isSelected: Boolean) {
                if(item.isNone()){
                    decorationIcon.setImageResource(R.drawable.hide_32dp)
                } else {
                    // A missing node preview is passed as an empty string.
                    Request.setPreview(
                        this@ColorIconEditBottomDialogFragment.requireContext(),
                        decorationIcon,
                        item.resourcePath,
                        item.nodeBean?.preview ?: "",
                        0
                    )
                }
                decorationIcon.setSelected(isSelected)
                decorationIconChecked.setSelected(isSelected)
            }
        }
    }
}
