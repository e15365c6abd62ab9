/*
 * Runs the icon editor screen. Its state lives in StateFlows: the current config, the icon list,
 * the selection, the preview item, the icon pack state and the three tab pages. The collectors and
 * listeners wired up in onCreate read and write these flows. onCreate builds the layout, the tabs
 * with fixed entry lists, the pager, the click listeners, the UPDATE_ICONS receiver and the
 * storage permission checks, and onDestroy unregisters that receiver. Preview reloads go through
 * the 100 ms throttle in refreshIfDue, and saving goes through refreshIcons, or through a naming
 * dialog when a new icon pack is needed. exportIconPack writes a config folder and then updates
 * the activity's name state.
 */
package com.galnerel.edit.studio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.EditText
import com.welrovan.os14.launcher.EdgeToEdgeCompat
import com.welrovan.os14.launcher.LauncherUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import compat.ReceiverCompat
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityMainBinding
import app.dialogs.PermissionDialogListener
import app.icon.load.ActionClickListener
import app.icon.load.ConfirmNameListener
import app.icon.load.IconLoadStarter
import app.icon.load.IconConfigCollector
import app.icon.load.PagerAdapterCollector
import app.icon.load.SelectedItemCollector
import app.icon.load.SelectionCollector
import app.icon.load.SubConfigCollector
import app.icon.load.MainActivityClickListener
import app.icon.load.MainPagerAdapter
import app.icon.load.loadPreviewBitmap
import items.IconItem
import app.icon.load.PreviewZoomListener
import app.icon.load.SaveConfigsCoroutine
import app.icon.load.ScaleTouchListener
import app.icon.load.TabPageListener
import app.icon.load.TabSelectionListener
import app.icon.load.TimingState
import app.iconpack.IconPackState
import app.jalrovik.EffectSheetLauncher
import app.jalrovik.GlobalSheetLauncher
import app.jalrovik.IconListFragment
import app.jalrovik.LogoEffectFragment
import app.jalrovik.NamedEntry
import app.ui2.UiUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import measurement.SplineCurve

class MainActivity : AppCompatActivity() {


    /**
     * Assigned in onCreate and unregistered in onDestroy, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var broadcastReceiver: UpdateIconsReceiver


    lateinit var binding: ActivityMainBinding
    /**
     * exportIconPack uses this when it is non-null and falls back to iconConfigFlow's value
     * otherwise.
     */
    var iconConfig: IconConfig? = null
    /**
     * While true, refreshIcons opens the naming dialog instead of saving; exportIconPack sets it
     * back to false.
     */
    var needsNewIconPack = false

    val tag = "MainActivity"
    /**
     * An IO-dispatched scope separate from lifecycleScope; onCreate starts IconLoadStarter on it.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    val iconPacksState = MutableStateFlow(emptyList<IconItem>())
    val iconPacks = iconPacksState.asStateFlow()

    val iconConfigState = MutableStateFlow<IconConfig?>(null)
    @JvmField val iconConfigFlow = iconConfigState.asStateFlow()
    @JvmField val previewState = MutableStateFlow<IconItem?>(null)
    /**
     * Lazy, so IconPackState receives the activity only on the first read of iconPackManagerState,
     * not while the fields are being initialised.
     */
    private val iconPackManagerLazy =
        lazy {
            MutableStateFlow(IconPackState(this))
        }

    val iconPackManagerState: MutableStateFlow<IconPackState>
        get() = iconPackManagerLazy.value

    /** The icon pack in use, as the preview and the icon list read it. */
    val configLoader: StateFlow<IconPackState>
        get() = iconPackManagerState

    /**
     * onCreate fills this with exactly three pages, and it reads them back by index 0, 1 and 2, so
     * the list order decides which entries each page gets.
     */
    @JvmField val tabPagesState =
        MutableStateFlow<List<IconListFragment>>(emptyList())
    var pendingCount = 0
    val logoTabName = "Logo"
    val backgroundTabName = "Background"
    val globalTabName = "Global"


    val iconListState =
        MutableStateFlow(ArrayList<Any>())
    val iconList = iconListState.asStateFlow()
    val selectedState = MutableStateFlow<IconItem?>(null)
    val selectedIcon = selectedState.asStateFlow()
    /**
     * Comes from the launching intent; the value "IconPack" makes showSaveDialog search for a free
     * name, and exportIconPack overwrites it with the chosen name.
     */
    var configName = ""

    /**
     * Returns at once if a persisted read grant on a URI containing "icon_studio" already exists.
     * Otherwise it may register the folder picker (force) and may show the explanatory dialog
     * (showDialog), and these two flags act independently.
     */
    fun checkStoragePermission(showDialog: Boolean, force: Boolean = false) {
        val jalroVikDir =
            "file://${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/icon_studio"
        val folderUri = jalroVikDir.toUri()
        // Matches by substring on the URI text, so any persisted grant whose URI contains
        // "icon_studio" anywhere counts.
        val hasPermission = contentResolver.persistedUriPermissions.any { uriPermission ->
            uriPermission.uri.toString().contains("icon_studio") &&
                    uriPermission.isReadPermission
        }
        if (hasPermission) {
            return
        }
        // registerForActivityResult is only allowed before the activity reaches STARTED; the calls
        // in onCreate pass force=true, while onRequestPermissionsResult leaves it false.
        if (force) {
            permissionLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
                if (uri != null) {
                    val takeFlags =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // Makes the read/write grant survive restarts, which is what the
                    // persistedUriPermissions check above looks for next time.
                    contentResolver.takePersistableUriPermission(uri, takeFlags)
                    // the folder whose iconpack zips the Logo sheet's pack list shows (IconPackDialogFragment)
                    getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("icon_studio_dir_uri", uri.toString()).apply()
                }
            }
        }

        if (showDialog) {
            val dialog = MaterialAlertDialogBuilder(this)
            dialog.setTitle("获取文件权限")
            dialog.setMessage("请授予${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/icon_studio" + "读写权限，如果没有文件，先创建icon_studio文件夹")
            (dialog.background as MaterialShapeDrawable).setCornerSize(
                AbsoluteCornerSize((24F * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            )
            dialog.setPositiveButton("确定", PermissionDialogListener(this, 4))
            dialog.show()
        }
    }

    /**
     * Offers a name for the new config in an EditText. Confirmation is handled by
     * ConfirmNameListener with the configs folder under the app's external files directory.
     */
    fun showSaveDialog(title: String) {
        val parent = "${getExternalFilesDir(null)?.absolutePath}/icon_studio/configs"

        // The name is held in a shared reference so ConfirmNameListener gets the suggestion
        // computed below rather than a copied string.
        val boKey = Ref.ObjectRef<String?>()
        boKey.element = configName

        // Only the name "IconPack" gets a uniqueness search; any other configName is offered
        // unchanged.
        if ("IconPack" == boKey.element) {
            val nameNew = boKey.element

            val file = File(parent)
            if (!file.exists()) {
                file.mkdirs()
            }

            // 检查文件是否已存在
            var i = 0
            var candidate = nameNew
            // With "IconPack" and "IconPack 1" already present, i stops at 2 and the suggestion is
            // "IconPack 2".
            while (i < 100 && File(file, candidate).exists()) {
                i++
                candidate = "$nameNew $i"
            }

            // After 100 taken candidates it falls back to the name followed directly by the
            // current milliseconds, with no space.
            if (i >= 100) {
                candidate = "$nameNew${System.currentTimeMillis()}"
            }
            boKey.element = candidate

        }

        // 显示输入对话框
        val input = EditText(this)
        input.setText(boKey.element)
        // These are raw pixels, not dp, so the visual padding varies with screen density.
        input.setPadding(72, 32, 72, 32) // 设置内边距
        val dialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setView(input)
            .setPositiveButton("确定", ConfirmNameListener(boKey, input, this, parent, this))
            .setNegativeButton("取消", null)
            .create()
        dialog.show()
    }

    /**
     * Holds the time of the last accepted refresh in milliseconds.
     */
    val throttle = TimingState()

    /**
     * Reloads the preview only when a preview item exists and more than 100 ms have passed. With
     * throttle.time=1000, a call at 1080 is dropped and a call at 1101 runs and stores 1101.
     */
    fun refreshIfDue() {
        val stateValue = previewState.value
        if (stateValue == null) return
        val now = System.currentTimeMillis()
        if (now - throttle.time <= 100) return
        throttle.time = now
        // The bitmap load runs off the main thread on the lifecycle-bound scope, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { loadPreviewBitmap(this@MainActivity) }
    }

    /**
     * Saves the configs in the background while the refresh button is replaced by a loading view.
     * When a new icon pack is still required, it opens the naming dialog instead.
     */
    fun refreshIcons(showDialog: Boolean) {
        if (needsNewIconPack) {
            showSaveDialog("需要先新建新的IconPack 才能使用自定义图标功能")
            return
        }

        binding.refreshButton.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            SaveConfigsCoroutine(this@MainActivity, showDialog)
            // saved: the Save icon button comes back for the next icon
            runOnUiThread { binding.refreshButton.visibility = View.VISIBLE; binding.loadingView.visibility = View.GONE }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LauncherUtils.enableEdgeToEdge(window, EdgeToEdgeCompat.SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT), EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // The !! throws if the layout has no view with id main; the insets listener then pads it
        // by the system bar insets so content stays clear of the transparent bars.
        val linearLayout = findViewById<View>(R.id.main)!!
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout) { v, insets ->
            v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
            insets
        }

        val intent: Intent? = getIntent()
        // A missing intent or extra yields an empty name, not null.
        configName = intent?.getStringExtra("config").orEmpty()
        // The five collectors of the screen's state (InitCoroutine's launches).
        lifecycleScope.launch {
            launch { IconConfigCollector(this@MainActivity) }
            launch { SubConfigCollector(this@MainActivity) }
            launch { SelectionCollector(this@MainActivity) }
            launch { SelectedItemCollector(this@MainActivity) }
            launch { PagerAdapterCollector(this@MainActivity) }
        }
        scope.launch { IconLoadStarter(this@MainActivity).start() }
        val instance = LogoEffectFragment()
        // Each sheet gets the config value current at this moment; it does not follow later
        // changes to iconConfigState.
        instance.iconConfig = iconConfigState.value
        val fragment2 = EffectSheetLauncher()
        fragment2.iconConfig = iconConfigState.value
        val fragment3 = GlobalSheetLauncher()
        fragment3.iconConfig = iconConfigState.value

        val tabPages = listOf(
            instance,
            fragment2,
            fragment3
        )
        tabPagesState.value = tabPages
        // Index 0 is the LogoEffectFragment, index 1 the EffectSheetLauncher and index 2 the
        // GlobalSheetLauncher, matching the order of tabPages above.
        val ingreFrag = tabPagesState.value[0]

        val avatar = ArrayList<NamedEntry>()
        avatar.add(NamedEntry("Logo", R.drawable.ic_categ_robot_2))
        avatar.add(NamedEntry("Color", R.drawable.ic_categ_android))
        avatar.add(NamedEntry("Stroke", R.drawable.ic_categ_world_cup_1))
        avatar.add(NamedEntry("InnerShadow", R.drawable.ic_round_flip_24))
        avatar.add(NamedEntry("Shadow", R.drawable.ic_round_photo_library_24))
        avatar.add(NamedEntry("LongShadow", 2131232289))
        avatar.add(NamedEntry("Blur", R.drawable.ic_round_blur_circular_24))
        avatar.add(NamedEntry("第三方前景图", 2131232289))
        ingreFrag.replaceItems(avatar)


        val foreFrag = tabPagesState.value[1]
        val jing = ArrayList<NamedEntry>()
        jing.add(NamedEntry("Shape", R.drawable.ic_round_toggle_off_24))
        jing.add(NamedEntry("Color", R.drawable.ic_categ_android))
        jing.add(NamedEntry("Stroke", R.drawable.ic_categ_world_cup_1))
        jing.add(NamedEntry("InnerShadow", R.drawable.ic_round_flip_24))
        jing.add(NamedEntry("Shadow", R.drawable.ic_round_photo_library_24))
        foreFrag.replaceItems(jing)

        val backFrag = tabPagesState.value[2]
        val bean = ArrayList<NamedEntry>()
        bean.add(NamedEntry("Glossy", R.drawable.ic_round_toggle_off_24))
        bean.add(NamedEntry("Texture", R.drawable.ic_round_toggle_off_24))
        bean.add(NamedEntry("Decoration", R.drawable.ic_round_toggle_off_24))
        backFrag.replaceItems(bean)


        // Each tab's tag equals its text, so a tab can be matched against logoTabName,
        // backgroundTabName or globalTabName.
        var tab = binding.tabLayout.newTab()
        tab.text = logoTabName
        tab.tag = logoTabName
        binding.tabLayout.addTab(tab)
        tab = binding.tabLayout.newTab()
        tab.text = backgroundTabName
        tab.tag = backgroundTabName
        binding.tabLayout.addTab(tab)
        tab = binding.tabLayout.newTab()
        tab.text = globalTabName
        tab.tag = globalTabName
        binding.tabLayout.addTab(tab)
        val fm: TabSelectionListener = TabSelectionListener(this)
        binding.tabLayout.addOnTabSelectedListener(fm)

        val supportFragmentManager = supportFragmentManager
        // The pager and the tab layout are kept in step by the two listeners, one on each side.
        val combiner = MainPagerAdapter(this, supportFragmentManager)
        binding.viewPager.setAdapter(combiner)
        val tabPageListener = TabPageListener(this)
        binding.viewPager.addOnPageChangeListener(tabPageListener)

        broadcastReceiver = UpdateIconsReceiver(this)
        val filter = IntentFilter("UPDATE_ICONS")
        // The receiver is registered as not exported, so only broadcasts from this app with action
        // UPDATE_ICONS reach it.
        ReceiverCompat.registerReceiver(this, broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)

        // One listener class serves several buttons, and the integer argument selects the action;
        // the same ActionClickListener code 3 is attached to both importButton and refreshButton.
        val uiClickListener = MainActivityClickListener(this, 2)
        binding.saveButton.setOnClickListener(uiClickListener)
        val buttonClickListener = ActionClickListener(this, 2)
        binding.exportButton.setOnClickListener(buttonClickListener)
        val previewZoomListener = PreviewZoomListener(this)
        val scaleTouchListener = ScaleTouchListener(
            ScaleGestureDetector(
                this,
                previewZoomListener
            )
        )
        binding.previewContainer.setOnTouchListener(scaleTouchListener)
        val safeClickListener = ActionClickListener(this, 1)
        binding.resetButton.setOnClickListener(safeClickListener)
        val fragmentClickListener = MainActivityClickListener(this, 1)
        binding.backButton.setOnClickListener(fragmentClickListener)

        // Nothing is requested below API 23. From API 33 the check uses READ_MEDIA_IMAGES and
        // before that READ_EXTERNAL_STORAGE, and a result other than 0 (PERMISSION_GRANTED)
        // triggers a runtime request with code 100.
        if (UiUtils.atLeast23) {
            if (UiUtils.atLeast33) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                    checkStoragePermission(true, true)
                    requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 100)
                } else {
                    checkStoragePermission(true, true)
                }
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                // The dialog is suppressed here; after a grant, onRequestPermissionsResult calls
                // checkStoragePermission(true) to show it.
                checkStoragePermission(false, true)
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
            } else {
                checkStoragePermission(true, true)
            }
        }

        val graphListener = MainActivityClickListener(this, 3)
        binding.shareButton.setOnClickListener(graphListener)
        val dragListener = ActionClickListener(this, 3)
        binding.importButton.setOnClickListener(dragListener)
        val clipActRunnable = MainActivityClickListener(this, 0)
        binding.settingsButton.setOnClickListener(clipActRunnable)
        val clickableCursor = ActionClickListener(this, 0)
        binding.helpButton.setOnClickListener(clickableCursor)
        // saves the picked icon's own config (refreshIcons(true)), as the button's loading state implies
        binding.refreshButton.setOnClickListener(ActionClickListener(this, 3))


    }

    /**
     * Stays null until checkStoragePermission runs with force=true while no matching persisted
     * grant exists.
     */
    var permissionLauncher: ActivityResultLauncher<Uri?>? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as on a cancelled request, gives null here, so nothing further
        // happens.
        val grantResult = grantResults.getOrNull(0)
        if (requestCode == 100 && grantResult == PackageManager.PERMISSION_GRANTED) {
            this@MainActivity.checkStoragePermission(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate.
        unregisterReceiver(broadcastReceiver)
    }

    companion object {
        const val TAG = "MainActivity"
        @JvmField val DEFAULT_FLAG = 0
        @JvmField val stableFlags = 0


        /**
         * Writes configs.json and preview.png into parent, and decoration images, the texture and
         * icon pack files into the config path. It then merges the value directory into parent and
         * updates the activity's name state. The final toast is posted to the UI thread, so the
         * method can run off the main thread.
         */
        fun exportIconPack(
            activity: MainActivity,
            context: Context,
            parent: File,
            newName: String,
            value: File?
        ) {
            val file = File(parent, "configs.json")
            var data = activity.iconConfig
            if (data == null) {
                data = activity.iconConfigFlow.value
            }
            // The new title is set on both the flow's config and the chosen one, which can be the
            // same object.
            activity.iconConfigState.value?.setTitle(newName)
            data?.setTitle(newName)
            val json = Gson().toJson(data)
            file.writeText(json)

            val preview = File(parent, "preview.png")
            // The preview PNG is rendered from whatever the preview ImageView currently shows.
            val drawable = activity.binding.previewImage.getDrawable()
            val bitmap = drawable.toBitmap()
            val previewOutput = FileOutputStream(preview)
            previewOutput.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, previewOutput)
            }

            // Requires a config from one of the two sources; with neither, this throws after
            // configs.json and preview.png have already been written.
            val config = data!!
            val iconPackState = activity.iconPackManagerState.value
            val iconPack = config.getIconPack()
            val title = config.getTitle()
            val iconPackPath = SplineCurve.iconPackPath(context, iconPack)
            val configPath = SplineCurve.configPath(context, title)
            val configDir = File(configPath)
            val iconPackDir = File(iconPackPath)
            // Each decoration is looked up by its name under the app's icon_studio/decoration
            // folder; a missing or undecodable file is skipped, and found ones are re-encoded as
            // PNG under the same name.
            for (deco in config.getGlobal().getDecorations()) {
                val count = deco.getName()
                val decorationFile =
                    File("${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/${count}")
                val res = if (decorationFile.exists()) {
                    BitmapFactory.decodeFile(decorationFile.absolutePath)
                } else {
                    null
                }
                if (res != null) {
                    val output = File(configDir, deco.getName())
                    val outputkt = FileOutputStream(output)
                    outputkt.use {
                        res.compress(Bitmap.CompressFormat.PNG, 100, outputkt)
                    }
                }
            }
            // Runs only when the texture is enabled; its type names both the source file and the
            // output file.
            if (config.getGlobal().getTexture().getEnabled()) {
                val textureFile =
                    File("${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/texture/${config.getGlobal().getTexture().getType()}")
                val resBitmap = if (textureFile.exists()) {
                    BitmapFactory.decodeFile(textureFile.absolutePath)
                } else {
                    null
                }
                if (resBitmap != null) {
                    val texturePng =
                        File(configDir, config.getGlobal().getTexture().getType())
                    val textureOutput = FileOutputStream(texturePng)
                    textureOutput.use {
                        resBitmap.compress(Bitmap.CompressFormat.PNG, 100, textureOutput)
                    }
                }
            }
            if (iconPackDir.exists()) {
                if (!configDir.exists()) {
                    configDir.mkdirs()
                }
                // The existing pack folder is copied over the config folder with overwrite on,
                // replacing files of the same name.
                iconPackDir.copyRecursively(configDir, true)
            } else {
                val appFilterFile =
                    File(configDir, "appfilter.xml")
                // When there is no pack folder, the bundled appfilter.xml is copied in; any
                // failure is printed and the export continues.
                try {
                    val rawInput = context.getResources()
                        .openRawResource(R.raw.appfilter)
                    try {
                        val fileOutput = FileOutputStream(appFilterFile)
                        try {
                            rawInput.copyTo(fileOutput)
                        } finally {
                            fileOutput.close()
                        }
                    } finally {
                        rawInput.close()
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                val values = iconPackState.getIconMap().values
                for (allDrawables in values) {
                    for (drawableName in allDrawables) {
                        // getIdentifier returns 0 for a name with no drawable in this package, and
                        // such names are skipped.
                        context.getResources().getIdentifier(
                            drawableName,
                            "drawable",
                            context.getPackageName()
                        ).let { identifier ->
                            if (identifier > 0) {
                                val drawableBitmap = BitmapFactory.decodeResource(
                                    context.getResources(),
                                    identifier
                                )
                                val pngName =
                                    "$drawableName.png"
                                val pngFile =
                                    File(configDir, pngName)
                                val pngOutput =
                                    FileOutputStream(pngFile)
                                pngOutput.use { stream ->
                                    drawableBitmap.compress(
                                        Bitmap.CompressFormat.PNG,
                                        100,
                                        stream
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The value directory is merged into parent without overwriting files already there,
            // copy errors are skipped, and the source is deleted afterwards in every case.
            if (value != null) {
                value.copyRecursively(
                    parent, false,
                    { _, _ -> OnErrorAction.SKIP }
                )
                value.deleteRecursively()
            }
            activity.configName = newName
            activity.iconConfig?.setTitle(newName)
            // Clearing this lets later refreshIcons calls save directly instead of asking for a
            // new pack name.
            activity.needsNewIconPack = false
            activity.runOnUiThread { Toast.makeText(context, "已创建 " + newName, Toast.LENGTH_SHORT).show() }
        }
    }
}
