/*
 * Handles clicks from several launcher, theme-store, colour-picker and toolbox screens with one
 * listener. The integer kind picks a branch, and that branch casts target and payload to the types
 * it expects. A kind paired with the wrong types fails with ClassCastException only when the view
 * is clicked. Most branches make a single call to an adapter callback, activity or dialog. Kind 5
 * goes through every observer of a colour grid and either opens a custom colour picker, changes a
 * controller's selected colour list, or applies a wallpaper option, keeping the last choice in the
 * static ColorSectionController.lastSelectedOption.
 */
package com.welrovan.os14.launcher.widget

import com.welrovan.os14.launcher.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import slice.ResultHolder
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorPickerPanel
import com.android.customization.model.color.ColorSelectionTarget
import com.android.customization.model.color.CustomColorListener
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.welrovan.os14.launcher.LauncherApplication
import com.welrovan.os14.widget.flip.WidgetConfigAdapter
import com.welrovan.os14.widget.flip.ItemViewHolder
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import theme.ThemePaths
import dialog.SelectionDialog
import androidx.documentfile.provider.DocumentFile
import app.theme.util.LiveEffectHelper
import app.icon.load.BindingViewHolder
import app.jalrovik.DecorationGridAdapter
import app.jalrovik.KeyBindingHolder
import app.jalrovik.IconShapeAdapter
import app.jalrovik.OptionsItem
import app.jalrovik.TextureListAdapter
import limits.IconLimits
import app.colorpicker.ColorGridController
import selection.SelectionItem
import app.launcher.ui.ThemeListAdapter
import app.launcher.ui.StoreListAdapter
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.WallpaperSetActivity
import model.ThemeItem
import model.WallpaperItem2
import app.adapter.TileAction
import toolbox.adapters.ThemeItem as ToolboxThemeEntry
import toolbox.adapters.WallpaperItem2 as ToolboxWallpaperEntry
import app.adapter.ThemeGridAdapter
import app.adapter.IconPackTabSection
import app.adapter.PreviewAction
import app.callbacks.WallpaperRecommendSection
import java.util.ArrayList
import java.util.HashSet

/**
 * kind is matched in onClick, where the values 0 to 11 each have their own branch and any other
 * value is treated as a SelectionDialog click. target and payload are kept untyped, so each branch
 * must receive the pair it casts to.
 */
class SwitchClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Builds a kind 10 listener, so a click returns the given theme entry as the result of the
     * view's activity.
     */
    constructor(
        target: ToolboxThemeView,
        index: Int,
        payload: ToolboxThemeEntry
    ) : this(10, target, payload)

    /**
     * The clicked view argument is not read; everything comes from kind, target and payload.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ComposeWidgetView.onImageClick(target as ImageView, payload as ComposeWidgetView)
            }
            1 -> {
                // layoutPosition is the holder's position in the current layout, so the removed
                // entry is the row as it is drawn at click time.
                FlipWidgetConfigBottomSheet.removeWidgetAt(
                    (target as WidgetConfigAdapter).sheet,
                    (payload as ItemViewHolder).layoutPosition
                )
            }
            2 -> {
                val activity = target as ThemeSearchMainActivity
                val textView = payload as TextView
                // Copies the tapped text into the search box, puts the cursor after its last
                // character and focuses the box, in that order, so the selection index matches the
                // new text length.
                activity.binding.backEditText.setText(textView.text)
                activity.binding.backEditText.setSelection(textView.text.length)
                activity.binding.backEditText.requestFocus()
            }
            3 -> {
                val adapter = target as ThemeListAdapter
                (adapter.auxiliary as ThemeSearchMainActivity).let { it.startActivity(Intent(it, ThemeDetailActivity::class.java).putExtra("theme_data", payload as ThemeItem)) }
                return
            }
            4 -> {
                val adapter = target as StoreListAdapter
                // The application context decides whether a rate dialog may be tried, while the
                // activity itself is what the dialog and the wallpaper screen are shown from.
                val applicationContext = (adapter.activity as ThemeSearchMainActivity).applicationContext
                val activity = adapter.activity as ThemeSearchMainActivity
                // 未弹出评分框时才打开壁纸详情
                if (applicationContext !is LauncherApplication
                    || !applicationContext.showPrimeRateDialog(activity)
                ) {
                    // Reached when the application is not a LauncherApplication, or when
                    // showPrimeRateDialog returned false. Because of the short-circuit, the rate
                    // dialog is only tried on hosts.
                    WallpaperSetActivity.launch(activity, payload as WallpaperItem2)
                }
            }
            5 -> {
                // The adapter's source must be a ColorGridController; that controller owns both
                // the valid options and the set of observers notified below.
                val grid = (target as ThemeGridAdapter).source as ColorGridController
                val option = payload!! // a ColorOption (colour section) or a TileAction (wallpaper options)

                // 1. 校验选项合法性
                if (!grid.options.contains(option)) {
                    // An option the grid does not list stops the click with an exception before
                    // any observer changes.
                    throw IllegalArgumentException("Invalid option")
                }

                // 2. 通知所有观察者
                if (grid.seen.isNotEmpty()) {
                    // 遍历副本，防止回调过程中修改集合
                    val observersCopy = HashSet(grid.seen)

                    // HashSet iteration has no fixed order, so with several observers the one
                    // handled first cannot be predicted.
                    for (observer in observersCopy) {
                        val item = observer as ColorSelectionTarget
                        // Position 0 marks a colour-section observer, and any other position marks
                        // a wallpaper-option observer whose option must be a TileAction.
                        when (item.position) {
                            0 -> {
                                val controller = item.colorSource as ColorSectionController
                                val context = controller.context
                                val section = item.colorHolder

                                // 分支 A: 点击了自定义取色选项，打开调色盘弹窗
                                if (option is ColorCustomOption && option.foregroundColors.isNotEmpty()) {
                                    // Only the first foreground colour is checked. A custom option
                                    // of another type falls through to normal selection below.
                                    // So does one without colours (Default).
                                    val customInfo = option.foregroundColors[0] as ColorCustomOption.ColorCustomInfo
                                    // TextUtils.equals accepts a null type and treats it as
                                    // unequal here, so such an option falls through to normal
                                    // selection.
                                    if (TextUtils.equals(customInfo.type, "color_custom")) {
                                        // The controller's context must be an AppCompatActivity,
                                        // because the picker is a fragment shown through its
                                        // fragment manager.
                                        val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                                        val customColorListener = CustomColorListener(
                                            controller,
                                            customInfo,
                                            option,
                                            section
                                        )
                                        val colorPicker = ColorPickerPanel(R.layout.color_picker_hue_bottom_layout)
                                        colorPicker.colorListener = customColorListener
                                        colorPicker.show(supportFragmentManager, "ColorPickerBottomSheetFragment")
                                        // After the picker opens, this observer's selected list
                                        // and lastSelectedOption are left as they are; the
                                        // picker's listener gets the controller, info, option and
                                        // section to act on later.
                                        continue
                                    }
                                }

                                // 分支 B: 与上一次选中的是同一个选项时忽略
                                if (ColorSectionController.lastSelectedOption === option) {
                                    // lastSelectedOption is static, so once one colour-section
                                    // observer in this loop records the option, every later
                                    // colour-section observer reaches this branch and is skipped.
                                    continue
                                }

                                // From here the option must be a ColorOption; a TileAction
                                // arriving at a position 0 observer would fail at this cast.
                                val colorOption = option as ColorOption
                                // The controller's own list is changed in place, so every edit
                                // below is seen by the controller without a copy being written
                                // back.
                                val options = controller.selectedOptions

                                // 分支 C: 再次点击已选中的颜色 -> 取消选中
                                if (options.contains(colorOption) && colorOption !== controller.defaultOption) {
                                    // Default is never toggled off here. Clicking
                                    // it again goes to the selection branch instead.
                                    options.remove(colorOption)

                                    // 自定义颜色的子色块一并移除
                                    if (colorOption is ColorCustomOption) {
                                        // A custom option goes out together with the child options
                                        // it added.
                                        options.removeAll(colorOption.colorOptionsChilds)
                                    }

                                    // 全部移除后回退到默认选项
                                    if (options.isEmpty()) {
                                        // For example, removing Red from [Red] leaves an empty
                                        // list, which then becomes [Default], so the list ends
                                        // non-empty.
                                        options.add(controller.defaultOption)
                                    }
                                } else {
                                    // 分支 D: 选中新颜色

                                    // 当前只有一个 Default 时先移除
                                    if (options.size == 1 && options[0] === controller.defaultOption) {
                                        // Stops a lone Default from staying next to a
                                        // normal colour.
                                        options.removeAt(0)
                                    }

                                    // Reached with Default only when it was not already the lone
                                    // entry, because that case was handled by the toggle branch.
                                    if (colorOption === controller.defaultOption) {
                                        // Choosing Default empties the list, and Default
                                        // alone is then chosen.
                                        options.clear()
                                        options.add(colorOption)
                                    } else {
                                        // The limit is read for each click from the context, not
                                        // stored on the controller.
                                        val maxSelectionCount = IconLimits.getMaxSelectionCount(context)

                                        // Single select replaces the whole list, so the toast
                                        // limit below is never checked in this mode.
                                        if (controller.singleSelectMode) {
                                            // 单选模式：清空后只保留当前选项
                                            options.clear()
                                            options.add(colorOption)
                                            // A custom option's children are added only in single
                                            // select mode; the multi-select add below puts in the
                                            // option alone.
                                            if (colorOption is ColorCustomOption) {
                                                options.addAll(colorOption.colorOptionsChilds)
                                            }
                                        } else if (options.size < maxSelectionCount) {
                                            // 未达到上限，直接添加
                                            options.add(colorOption)
                                        } else {
                                            // With a limit of 3 and [Red, Blue, Green] selected,
                                            // clicking Yellow shows the toast and changes nothing;
                                            // only when the limit is 1 and one colour is held is
                                            // that colour swapped for the new one.
                                            if (options.size != 1 || maxSelectionCount != 1) {
                                                // 超过数量上限，提示并跳过
                                                ThemePaths.makeToast(
                                                    context, 0,
                                                    context.resources.getString(
                                                        2131952419,
                                                        maxSelectionCount
                                                    )
                                                ).show()
                                                // Skipping here also leaves lastSelectedOption and
                                                // selectedGrid unchanged for the refused colour.
                                                continue
                                            }
                                            // 上限为 1 时替换旧的选项
                                            options.removeAt(0)
                                            options.add(colorOption)
                                        }
                                    }
                                }

                                // 记录当前选中的选项
                                ColorSectionController.lastSelectedOption = colorOption

                                // selectedGrid is switched before the delayed refresh is posted. The
                                // refresh receives both the new and the previous grid.
                                val previousGrid = controller.selectedGrid
                                // After a deselect the option is still recorded as last selected,
                                // so clicking that same colour again right away meets the
                                // same-option check and does nothing until another option is
                                // clicked.
                                controller.selectedGrid = section

                                // 延迟 100ms 再刷新
                                Handler().postDelayed(
                                    androidx.fragment.app.n_2(controller, 3, section, previousGrid), 100L
                                )
                            }

                            else -> {
                                // 点击的是壁纸类选项
                                val controller = item.colorSource as IconPackTabSection
                                val drawableData = option as TileAction

                                // 记录旧位置
                                val previous = controller.selectedOption
                                // The old index is 0 when nothing was selected or the previous
                                // choice was a PreviewAction; otherwise it is the previous item's
                                // place in selectedOptions, which is -1 if the item is absent.
                                val oldIndex = if (previous != null) {
                                    if (controller.selectedOption is PreviewAction) 0
                                    else controller.selectedOptions.indexOf(previous.item)
                                } else 0

                                // 更新选中对象
                                controller.selectedOption = drawableData

                                // 取第一个存在的分类列表
                                val categories = controller.optionMap
                                // Only the first list present, in the order Wallpaper, AI
                                // generate, Color & Shape, is searched; a later list is not
                                // checked even if the first lacks the option.
                                var targetPack: ArrayList<Any?>? = (categories["Wallpaper"] as ArrayList<Any?>?)
                                    ?: (categories["AI generate"] as ArrayList<Any?>?)
                                    ?: (categories["Color & Shape"] as ArrayList<Any?>?)
                                if (targetPack != null && targetPack.contains(drawableData)) {
                                    // The uri index is one below the list index: an option at list
                                    // index 3 loads wallpaperUris[2], and one at index 0 gives -1
                                    // and loads nothing.
                                    val packIndex = targetPack.indexOf(drawableData) - 1
                                    controller.host?.let { previewer ->
                                        val uris = previewer.wallpaperUris
                                        if (packIndex < uris.size && packIndex >= 0) {
                                            val networkWallpaper = uris[packIndex] as Uri
                                            // also stores the new NetworkWallpaperInfo as
                                            // selectedWallpaper before loadPreview receives it.
                                            previewer.loadPreview(
                                                NetworkWallpaperInfo(networkWallpaper).also { previewer.selectedWallpaper = it }
                                            )
                                        }
                                    }
                                }
                                // The result holder carries the controller, the new option, the
                                // observer's holder and the old index, so the code that applies
                                // the option can tell the old selection from the new one.
                                val targetList = ResultHolder(
                                    controller,
                                    drawableData,
                                    item.colorHolder,
                                    oldIndex
                                )
                                // The option is applied even when no preview uri was found above.
                                controller.manager.applyOptions(arrayListOf(drawableData), targetList)
                            }
                        }
                    }
                }
            }

            6 -> {
                // The holder's item view supplies the context used to start the editor screen.
                val context = (target as BindingViewHolder).itemView.context
                val config = payload as IconConfig
                val intent = Intent(context, MainActivity::class.java)
                // Only the config's title is sent, under the key "config", not the whole
                // IconConfig.
                intent.putExtra("config", config.title)
                context.startActivity(intent)
            }
            7 -> {
                // The selected position is stored before the listener runs, so the listener
                // already sees the new selection.
                val index = (payload as KeyBindingHolder).adapterPosition
                val adapter = target as DecorationGridAdapter
                adapter.selectedPosition = index
                adapter.listener(index)
            }
            8 -> {
                val adapter = target as IconShapeAdapter
                val node = payload as DocumentFile
                adapter.listener(node)
            }

            9 -> {
                val adapter = target as TextureListAdapter
                val item = payload as OptionsItem
                // The tapped options item is passed straight to the adapter's texture callback.
                adapter.textureListener.invoke(item)
            }

            10 -> {
                val themeView = target as ToolboxThemeView
                themeView.context
                val intent = Intent()
                // The theme entry goes back under "theme_item"; setResult with -1 is RESULT_OK,
                // and the result must be set before finish for the caller to receive it.
                intent.putExtra("theme_item", payload as ToolboxThemeEntry)
                (themeView.context as Activity).setResult(-1, intent)
                (themeView.context as Activity).finish()
            }
            11->{
                // 构造 Intent 并设置结果
                val returnIntent = Intent().apply {
                    // Unlike kind 10, this kind takes the entry from target and the view from
                    // payload.
                    putExtra("wallpaper_item", target as ToolboxWallpaperEntry)
                }

                val wallpaperView = payload as ToolboxWallpaperView

                (wallpaperView.context as Activity).setResult(Activity.RESULT_OK, returnIntent)
                (wallpaperView.context as Activity).finish()

                return
            }
            else -> {
                val dialog = target as SelectionDialog
                val onSelected = dialog.onSelected
                val selected = payload as SelectionItem
                // The callback runs before the dialog is dismissed, so it still sees the dialog
                // open.
                onSelected.invoke(selected)
                dialog.dismiss()
            }
        }
    }
}
