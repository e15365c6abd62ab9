package com.welrovan.os14.launcher.dialog

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.decorator.IconMarkBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.welrovan.os14.launcher.AppInfo
import com.welrovan.os14.launcher.R
import com.lib.request.NodeBean
import com.lib.request.Request

import debug.logJson

class ColorIconEditBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * 背景色
     */
    var bgColor = 0xff000000.toInt()

    /**
     * 点的颜色
     */
    var msColor = 0xffffffff.toInt()

    var appInfo: AppInfo? = null

    //当前应用选中的图片
    var currentRes: Intent.ShortcutIconResource? = null

    /**
     * Each pair holds a view type for TabPagerAdapter and a tab label. Order in the list is page
     * order.
     */
    val tabConfig = ArrayList<Pair<Int, String>>()

    /**
     * 当前图标的裁切比列
     */
    var scalePercent = 100

    override fun setupView(v: ViewGroup) {
        tabConfig.add(Pair(0, "颜色"))
        tabConfig.add(Pair(1, "图标"))
        tabConfig.add(Pair(2, "形状"))
        tabConfig.add(Pair(3, "装饰"))
        val color = appInfo?.color ?: Color.WHITE

        // appInfo must be set before this runs, or the !! throws. For a home shortcut the app
        // color becomes the dot color and the background stays at its default. Otherwise the app
        // color becomes the background and the dot takes a fixed resource color.
        val isHomeShortcut = appInfo!!.hasShortcut()
        if (isHomeShortcut) {
            msColor = color
        } else {
            msColor = ContextCompat.getColor(requireContext(), R.color.color_AABCBD)
            bgColor = color
        }

        val vPager = v.findViewById<ViewPager2>(R.id.view_pager_2)
        vPager.adapter = TabPagerAdapter(this)
        // Swiping is off, so pages change only through tab taps.
        vPager.isUserInputEnabled = false

        // The mediator labels tabs from tabConfig by position. attach needs the adapter set first,
        // which the line above does.
        TabLayoutMediator(v.findViewById<TabLayout>(R.id.tab_layout), vPager) { tab, position ->
            val config = tabConfig[position]
            tab.text = config.second
        }.attach()
    }

    class TabPagerAdapter(private val fragment: ColorIconEditBottomDialogFragment) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each page's view type is its tabConfig id, so every position gets its own holder class.
         * The -1 branch is never reached, because getItemCount equals the tabConfig size.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position < fragment.tabConfig.size -> {
                    fragment.tabConfig[position].first
                }

                else -> -1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ColorViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.page_color_icon, parent, false)
                )
                1 -> ColorConfigViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.page_color_config, parent, false)
                )
                2 -> ShapeViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.page_shape_select, parent, false)
                )
                3 -> DecorationViewHolder(
                    fragment,
                    LayoutInflater.from(parent.context).inflate(R.layout.page_decoration, parent, false)
                )
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        /**
         * Left empty because each page holder builds its content in init. Nothing depends on the
         * position at bind time.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        override fun getItemCount(): Int {
            return fragment.tabConfig.size
        }
    }

    // 形状数据类
    data class IconShapeOption(
        val name: String,
        @param:DrawableRes val drawableId: Int,
        val shapeType: String
    )

    // 形状适配器
    class ShapeAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        private val shapes: ArrayList<IconShapeOption>,
        private val onShapeClick: (IconShapeOption) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * -1 means no row is selected yet.
         */
        var selectedPosition = -1

        inner class ShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val shapeIcon: ImageView = itemView.findViewById(R.id.shape_icon)

            init {
                itemView.setOnClickListener {
                    // Both the old and the new rows are redrawn, so only one row shows as
                    // selected. The callback runs after the new position is stored.
                    val oldPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    onShapeClick(shapes[selectedPosition])
                }
            }

            fun bind(shape: IconShapeOption, isSelected: Boolean) {
                shapeIcon.setImageResource(shape.drawableId)
                // 设置选中状态
                shapeIcon.isSelected = isSelected
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shape_option, parent, false)
            return ShapeViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ShapeViewHolder).bind(shapes[position], position == selectedPosition)
        }

        override fun getItemCount(): Int = shapes.size
    }

    /**
     * This is the page holding the shape grid, separate from the row holder
     * ShapeAdapter.ShapeViewHolder. List order is display order, four per row.
     */
    class ShapeViewHolder(
        val fragment: ColorIconEditBottomDialogFragment,
        val v: View
    ) : RecyclerView.ViewHolder(v) {
        init {
            v.findViewById<RecyclerView>(R.id.shape_rv).apply {
                layoutManager = GridLayoutManager(v.context, 4)
                val shapes = ArrayList<IconShapeOption>()
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_101),
                        R.drawable.ic_shape_squircle,
                        "squircle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_99),
                        R.drawable.ic_shape_square_small_corner,
                        "square_small_corner"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_93),
                        R.drawable.ic_shape_round_square,
                        "round_square"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_89),
                        R.drawable.ic_shape_circle,
                        "circle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_105),
                        R.drawable.ic_shape_teardrop,
                        "teardrop"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_78),
                        R.drawable.ic_shape_hexagon,
                        "hexagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_102),
                        R.drawable.ic_shape_stamp,
                        "stamp"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_86),
                        R.drawable.ic_shape_octagon,
                        "octagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_77),
                        R.drawable.ic_shape_heart,
                        "heart"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_62),
                        R.drawable.shape03,
                        "shape3"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_66),
                        R.drawable.shape07,
                        "shape7"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_60),
                        R.drawable.shape15,
                        "shape15"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_63),
                        R.drawable.shape04,
                        "shape4"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_57),
                        R.drawable.shape12,
                        "shape12"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_69),
                        R.drawable.ic_shape_amber,
                        "amber"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_79),
                        R.drawable.ic_shape_hive,
                        "hive"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_88),
                        R.drawable.ic_shape_round_pentagon,
                        "round_pentagon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_67),
                        R.drawable.shape08,
                        "shape8"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_96),
                        R.drawable.ic_shape_star,
                        "star"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_75),
                        R.drawable.flower_7,
                        "flower_7"
                    )
                )
                // flower_7 and flower_8 share one label. They differ only in drawable and type.
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_75),
                        R.drawable.flower_8,
                        "flower_8"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_81),
                        R.drawable.lemon,
                        "lemon"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_90),
                        R.drawable.ic_shape_round_rect,
                        "round_rectangle"
                    )
                )
                shapes.add(
                    IconShapeOption(
                        fragment.getString(R.string.cEDF_70),
                        R.drawable.apple,
                        "apple"
                    )
                )

                // A click builds a bitmap from the chosen shape's drawableId and applies it to the
                // current app. appInfo must be non-null here.
                val adapter = ShapeAdapter(fragment, shapes) { shape ->
                    val bitmap = AppIconHandler.getCurIconBitmap(
                        fragment.launcher.appCtx,
                        shape.drawableId
                    )
                    AppIconHandler.updateIcon(
                        fragment.appInfo!!,
                        shape.drawableId,
                        bitmap,
                        fragment.appInfo!!.getComponent(),
                        fragment.launcher.appCtx
                    )
                }

                this.adapter = adapter
            }
        }
    }

    class DecorationViewHolder(val fragment: ColorIconEditBottomDialogFragment, v: View) :
        RecyclerView.ViewHolder(v) {

        val recyclerView: RecyclerView = v.findViewById(R.id.decoration_rv)
        val progressBar: ProgressBar = v.findViewById(R.id.progress)

        var decorationAdapter: DecorationAdapter? = null

        init {
            recyclerView.apply {
                layoutManager = GridLayoutManager(v.context, 4)
            }

            // The spinner stays until onResult, onUpgrade or onFail hides it.
            progressBar.visibility = View.VISIBLE
            // One request is made each time this page holder is created. Its callback is bound to
            // this holder.
            Request.newRetrofitReqData(
                fragment.launcher,
                "https://res.example/xmodelosdec",
                "themed_icon",
                "themed_icon",
                LoadDecorationDataCallback(fragment, this),
                TypeToken.get(IconMarkBean::class.java).type
            )
        }

        /**
         * Does nothing while iconPackConfig is null. Choosing "none" clears the list. Any other
         * choice replaces the whole list with a single option, so at most one decoration is
         * applied at a time.
         */
        private fun onDecorationSelected(item: DecorationItem) {
            val iconPackConfig = fragment.colorCache.iconPackConfig
            if (iconPackConfig != null) {
                if (item.isNone) {
                    iconPackConfig.decorations = ArrayList()
                } else {
                    val resources = item.nodeBean?.resources
                    // This writes the preview into the resources object the bean holds, so the
                    // change shows in the bean itself as well as in the option.
                    resources?.previewUrl = item.nodeBean?.preview
                    val option = IconDecOption()
                    option.iconMarkBean = resources
                    option.decTitle = item.nodeBean?.name ?: ""
                    option.index = item.dataIndex
                    iconPackConfig.decorations = arrayListOf(option)
                }
                // The value is only filled in while it is still 0. A nonzero value already set is
                // kept.
                if (fragment.colorIconCheckButtonId == 0) {
                    fragment.colorIconCheckButtonId = 1003
                }
                fragment.updateTheme()
            }
        }

        private class LoadDecorationDataCallback(
            private val fragment: ColorIconEditBottomDialogFragment,
            private val holder: DecorationViewHolder
        ) : Request.Callback<IconMarkBean> {
            /**
             * The raw response is only logged. Parsed data arrives through onResult or onUpgrade.
             */
            override fun onRawResult(dataStr: String) {
                dataStr.logJson()
            }

            override fun onResult(beans: ArrayList<NodeBean<IconMarkBean>>) {
                // Views are only touched inside runOnUiThread.
                fragment.launcher.runOnUiThread {
                    holder.progressBar.visibility = View.GONE
                    val adapter = DecorationAdapter(fragment, beans) { item ->
                        holder.onDecorationSelected(item)
                    }
                    holder.decorationAdapter = adapter
                    holder.recyclerView.adapter = adapter
                }
            }

            /**
             * On failure the grid is left without an adapter and no retry is made here.
             */
            override fun onFail(t: Throwable) {
                fragment.launcher.runOnUiThread {
                    holder.decorationAdapter = null
                    holder.recyclerView.adapter = null
                    holder.progressBar.visibility = View.GONE
                }
            }

            /**
             * Built the same way as onResult. A later delivery replaces the whole list and clears
             * the selection.
             */
            override fun onUpgrade(beans: ArrayList<NodeBean<IconMarkBean>>) {
                fragment.launcher.runOnUiThread {
                    holder.progressBar.visibility = View.GONE
                    val adapter = DecorationAdapter(fragment, beans) { item ->
                        holder.onDecorationSelected(item)
                    }
                    holder.decorationAdapter = adapter
                    holder.recyclerView.adapter = adapter
                }
            }
        }
    }

    // 装饰数据类
    data class DecorationItem(
        val nodeBean: NodeBean<IconMarkBean>?,
        val dataIndex: Int,
        val resourcePath: String,
        val isNone: Boolean = false
    )

    // 装饰适配器
    class DecorationAdapter(
        private val fragment: ColorIconEditBottomDialogFragment,
        beans: ArrayList<NodeBean<IconMarkBean>>,
        private val onDecorationClick: (DecorationItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds one entry per path across all beans, in bean order, with "none" first. For
         * example, beans holding 3 and 2 paths give 6 items: none, (b0,0), (b0,1), (b0,2), (b1,0),
         * (b1,1). Every bean must carry resources, or the cast to IconMarkBean fails.
         */
        val flattenedItems: ArrayList<DecorationItem>
        /**
         * -1 means nothing is highlighted. A fresh adapter from onResult or onUpgrade starts with
         * no selection.
         */
        var selectedPosition = -1

        init {
            // 将多层数据扁平化
            flattenedItems = ArrayList<DecorationItem>()
            flattenedItems.addAll(beans.flatMap { bean ->
                (bean.resources as IconMarkBean).data.mapIndexed { index, path ->
                    DecorationItem(bean, index, path)
                }
            })
            // The "none" entry is inserted at index 0 after flattening, so every adapter position
            // is one past its flattened data position. Items keep dataIndex, their index inside
            // their own bean, and never use the adapter position.
            flattenedItems.addAll(
                0, listOf(
                    DecorationItem(
                        null,
                        -1,
                        "", isNone = true
                    )
                )
            ) // 添加"无装饰"选项
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_decoration_option, parent, false)
            return DecorationViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DecorationViewHolder).bind(
                flattenedItems[position],
                position == selectedPosition
            )
        }

        override fun getItemCount() = flattenedItems.size

        inner class DecorationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.decoration_image)
            private val selectedOverlay: View = itemView.findViewById(R.id.selected_overlay)

            /**
             * Same single-selection pattern as ShapeAdapter. The click reports flattenedItems at
             * the adapter position, so "none" is reported for position 0.
             */
            init {
                itemView.setOnClickListener {
                    val oldPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    onDecorationClick(flattenedItems[selectedPosition])
                }
            }

            /**
             * "none" shows a fixed stop icon. Other items load their path. The overlay is visible
             * only on the selected row.
             */
            fun bind(item: DecorationItem, isSelected: Boolean) {
                if (item.isNone) {
                    // 显示"无装饰"图标
                    imageView.setImageResource(R.drawable.ic_stop)
                } else {

                    fragment.launcher.applicationContext.ImageLoader(item.resourcePath)
                        .into(imageView)
                }

                selectedOverlay.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    class ColorViewHolder(private val fragment: ColorIconEditBottomDialogFragment, v: View) :
        RecyclerView.ViewHolder(v) {
        private val icon: ImageView = v.findViewById(R.id.icon)
    }

    class ColorConfigViewHolder(fragment: ColorIconEditBottomDialogFragment, v: View) :
        RecyclerView.ViewHolder(v) {
        init {
            val stateAdapter: ColorPickerAdapter
            v.findViewById<ViewPager>(R.id.view_pager_2).apply {
                stateAdapter = ColorPickerAdapter(fragment.launcher.appCtx)
                // Picker page 1 sets the background and page 2 sets the dot color. Other positions
                // change nothing. Only the fields are written here.
                stateAdapter.onUpgrade = { position, color ->
                    if (position == 1) {
                        fragment.bgColor = color
                    } else if (position == 2) {
                        fragment.msColor = color
                    }
                }
                adapter = stateAdapter
                // Called after the adapter is set, so the tabs take their titles from it.
                v.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(this)
                // Keeps up to three pages on each side alive, so pickers are not rebuilt when
                // switching tabs.
                offscreenPageLimit = 3
            }
        }
    }
}
