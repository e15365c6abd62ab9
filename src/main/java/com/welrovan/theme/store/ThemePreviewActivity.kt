/*
 * Full-screen preview of one theme. It reads the ThemeItem from "theme_data", finds its unpacked
 * folder, shows its wallpaper and a grid of preview items, and wires the buttons to shared click
 * listeners. The activity is its own CoroutineScope backed by a MainScope, so each launch here is
 * cancelled in onDestroy. loadedThemes is shared by all instances: onCreate starts
 * PreviewThemesLoader only while it holds fewer than 12 items, and onDestroy empties it.
 */
package com.welrovan.theme.store

import app.adaptive.AdaptiveIconShape
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import model.PreviewItem
import model.ThemeItem
import androidx.databinding.DataBindingUtil
import com.midelor.ToolbarActivity
import theme.ThemePaths
import app.databinding2.HomeBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.store.ShapePickerFragment
import storeui.PreviewThemesLoader
import app.launcher.ui.ThemePreviewAdapter2
import app.launcher.ui.ThemePreviewBitmapLoader
import app.launcher.ui.ThemePreviewClickListener
import app.launcher.ui.ThemePreviewClickListener2
import util.DisplayUtil
import theme.ThemeConfig
import java.io.File

class ThemePreviewActivity : ToolbarActivity(), CoroutineScope {

    companion object {
        @JvmField
        val loadedThemes = ArrayList<PreviewItem>()
    }

    @JvmField
    val _scope: CoroutineScope = MainScope()
    @JvmField
    var previewFragment: ShapePickerFragment? = null

    lateinit var bean: ThemeItem
    lateinit var binding: HomeBindingBase
    lateinit var adapter: ThemePreviewAdapter2
    lateinit var fileRoot: File
    lateinit var displayMetrics: DisplayMetrics
    @JvmField
    var wallpaper: Bitmap? = null
    lateinit var themeUtil: ThemeConfig

    override val coroutineContext: CoroutineContext get() = _scope.coroutineContext

    override fun onBackPressed() {
        // Visibility 0 is View.VISIBLE. While the picker fragment shows, back removes it, restores
        // the apply and back buttons and reloads preview bitmaps, then returns without finishing
        // the activity.
        if (binding.fragmentContainer.getVisibility() == 0 && previewFragment != null) {
            supportFragmentManager.beginTransaction().remove(previewFragment!!).commit()
            binding.fragmentContainer.setVisibility(View.GONE)
            previewFragment = null
            binding.applyButton.setVisibility(View.VISIBLE)
            binding.backButton.setVisibility(View.VISIBLE)
            // The adapter is notified on the UI thread when the IO job completes, including when
            // onDestroy cancels it.
            launch(Dispatchers.IO) { ThemePreviewBitmapLoader(this@ThemePreviewActivity) }.invokeOnCompletion { runOnUiThread { adapter.notifyDataSetChanged() } }
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(
            this,
            R.layout.theme_preview_layout
        ) as HomeBindingBase

        // The top padding is set to the status bar height, so the content starts below it.
        binding.container.setPadding(
            binding.container.getPaddingLeft(),
            DisplayUtil.getStatusBarHeight(this),
            binding.container.getPaddingRight(),
            binding.container.getPaddingBottom()
        )

        this.bean = intent.getSerializableExtra("theme_data") as ThemeItem
        // ThemePaths.themePath is tried first. When that folder is missing and external storage is
        // available, the .ThemePlay folder there is used without checking that it exists.
        this.fileRoot = File(ThemePaths.themePath, bean.name)

        if (!fileRoot.exists()) {
            val exts = Environment.getExternalStorageDirectory()
            if (exts != null) {
                this.fileRoot = File(
                    exts.getPath() + "/.ThemePlay/", bean.name)
            }
        }

        this.displayMetrics = resources.getDisplayMetrics()
        binding.backButton.setOnClickListener(ThemePreviewClickListener(this, 0))
        binding.themeName.setText(bean.name)
        binding.likeCount.setText(bean.likeCount.toString())
        binding.likeIcon.setImageResource(if (bean.isLiked) R.drawable.ic_like2 else R.drawable.ic_like)
        binding.likeIcon.setOnClickListener(ThemePreviewClickListener2(this, 0))
        // The icon shape button is hidden when shapes are unsupported or under that package, but
        // its listener is still attached below.
        if (!DisplayUtil.supportsIconShape || TextUtils.equals(getPackageName(), "launcher.novel.launcher.app.v2")) {
            binding.iconShapeButton.setVisibility(View.GONE)
        }
        binding.iconShapeButton.setOnClickListener(ThemePreviewClickListener(this, 1))
        binding.actionButton.setOnClickListener(ThemePreviewClickListener2(this, 1))
        binding.applyButton.setOnClickListener(ThemePreviewClickListener(this, 2))
        if (fileRoot.exists()) {
            // wallpaper.jpg is preferred, and wallpaper.png is tried only when the jpg is absent,
            // so wallpaper stays null when neither exists.
            var file = File(fileRoot, "wallpaper.jpg")
            if (!file.exists()) {
                file = File(fileRoot, "wallpaper.png")
            }
            if (file.exists()) {
                this.wallpaper = BitmapFactory.decodeFile(file.getPath())
                binding.wallpaperPreview.setImageBitmap(wallpaper)
            }
        }
        // For these two package and theme pairs the bundled drawable replaces any folder
        // wallpaper. getIdentifier returns 0 when that drawable is absent, which leaves wallpaper
        // as it was.
        if (("com.lover.launcher" == getPackageName() &&
                getPackageName() + ".androidL" == bean.packageName)
            || ("com.welrovan.os14.launcher" == getPackageName() &&
                getPackageName() + ".ios" == bean.packageName)) {
            val identifier = getResources().getIdentifier("wallpaper_internal_1", "drawable",
                getPackageName() )
            if (identifier > 0) {
                wallpaper = BitmapFactory.decodeResource(getResources(), identifier)
            }
            binding.wallpaperPreview.setImageBitmap(wallpaper)
        }
        adapter = ThemePreviewAdapter2(this, this)
        binding.previewGrid.setAdapter(adapter)
        binding.previewGrid.setLayoutManager(adapter.layoutManager)
        binding.previewGrid.addItemDecoration(adapter.gridSpacing)
        themeUtil = ThemeConfig(this, true)
        // shapeBounds is static on ThemeConfig, so it is emptied for each new preview.
        ThemeConfig.shapeBounds.setEmpty()
        // Non-live themes reset icon settings to scale 1, mode 0 and no shape, with hasChanges
        // set.
        if (!bean.isLive) {
            themeUtil.iconScale = 1.0f
            themeUtil.iconMode = 0
            themeUtil.hasChanges = true
            themeUtil.iconShapeAdapterFlags[0] = false
            themeUtil.iconShape = AdaptiveIconShape.NONE
        }
        if (loadedThemes.size < 12) {
            launch(Dispatchers.IO) { PreviewThemesLoader(this@ThemePreviewActivity) }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so pending IO jobs stop. Clearing the
        // shared list last also empties it for any other instance still open.
        _scope.cancel()
        super.onDestroy()
        loadedThemes.clear()
    }

    override fun setupWindowInsets(view: View?, adjustBottom: Boolean) {
        // The container is added to topMarginViews before the inherited insets handling runs, so
        // that handling finds it in the list.
        this.topMarginViews.add(this.binding.container)
        super.setupWindowInsets(view, adjustBottom)
    }
}
