/*
 * Hosts the store's four tab fragments (theme, wallpaper, live wallpaper, mine) in one container
 * and starts on the tab named by the EXTRA_TAB extra. onCreate first resolves a storage root into
 * the static storagePath and from it sets the shared ThemePaths.themePath and
 * WallpaperRepository.wallpaperPath. It then binds the layout, gives each tab button its icon,
 * adds or recovers fragments by tag, wires the tab listener, may show an interstitial ad and
 * registers a media-picker launcher. switchFragment hides the current fragment and shows or adds
 * the target, tracking it in currentFragment; Glide requests pause and resume with the activity,
 * and onDestroy empties process-wide caches.
 */
package com.welrovan.theme.store

import android.content.Context
import android.content.Intent
import com.welrovan.os14.launcher.util.UIUtil
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.FragmentTransaction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ads.AdManager
import ads.AdBean
import app.databinding2.FilterOptionsBinding
import app.callbacks.CallbackDispatcher
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.config.WpaperConfigService
import com.midelor.ToolbarActivity
import androidx.databinding.DataBindingUtil
import app.store.MineFragment
import app.store.ThemeMainFragment
import app.store.WallpaperFragment
import app.store.WallpaperStoreFragment
import theme.ThemePaths
import app.launcher.ui.CheckedChangeHandler
import tasks.BackgroundTaskRunner
import util.DisplayUtil
import repository.WallpaperRepository
import java.io.File

class SimpleStoreActivity : ToolbarActivity() {
    /**
     * Set in onCreate; setupWindowInsets reads binding.root, so it may only run after that.
     */
    lateinit var binding: FilterOptionsBinding
    /**
     * The tab fragments are created lazily for the starting tab, or recovered by tag after
     * recreation; tabs not yet opened stay null.
     */
    var themeFragment: ThemeMainFragment? = null
    var wallpaperFragment: WallpaperFragment? = null
    var liveWallpaperFragment: WallpaperStoreFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * Only switchFragment sets this; it stays null after onCreate.
     */
    var currentFragment: Fragment? = null
    /**
     * Launcher for the PickVisualMedia contract, whose result goes to CallbackDispatcher(this,
     * 9).onChanged.
     */
    var permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Passing the same fragment twice does nothing and leaves currentFragment unchanged. Otherwise
     * from, if given, is hidden, and to is shown when already added or else added to
     * fragment_container under tag; tags should match those used in onCreate so findFragmentByTag
     * can recover the fragment after recreation.
     */
    fun switchFragment(from: Fragment?, to: Fragment, tag: String) {
        run {
            if (from == to) return
        }
        if (from != null) {
            if (to.isAdded()) {
                val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                ft.hide(from)
                ft.show(to)
                ft.commit()
            } else {
                val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                ft.hide(from)
                ft.add(R.id.fragment_container, to, tag)
                // commit() schedules the transaction, so isAdded() on a newly added fragment stays
                // false until it runs.
                ft.commit()
            }
        } else {
            if (to.isAdded()) {
                val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                ft.show(to)
                ft.commit()
            } else {
                val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                ft.add(R.id.fragment_container, to, tag)
                ft.commit()
            }
        }
        currentFragment = to
    }

    /**
     * Every result, whatever its request code, is forwarded to mineFragment once that fragment
     * exists.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mineFragment != null) {
            mineFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // storagePath lives in the companion, so once resolved it is kept for the process and
        // later instances skip this block.
        if (TextUtils.isEmpty(storagePath)) {
            // The app-specific external files folder comes first and shared external storage is
            // the fallback; with root S, themePath becomes S/.ThemePlay/ and wallpaperPath
            // S/.ThemePlay/wallpaper/.
            val filesDir: File? = getExternalFilesDir(null)
            if (filesDir != null) {
                storagePath = filesDir.getPath()
                ThemePaths.themePath = storagePath + "/.ThemePlay/"
                WallpaperRepository.wallpaperPath = ThemePaths.themePath + "wallpaper/"
            } else {
                val file: File? = Environment.getExternalStorageDirectory()
                if (file != null) {
                    storagePath = file.getPath()
                    ThemePaths.themePath = storagePath + "/.ThemePlay/"
                    WallpaperRepository.wallpaperPath = ThemePaths.themePath + "wallpaper/"
                }
            }
        }

        // With no storage found the user is told, but setup continues.
        if (TextUtils.isEmpty(storagePath)) {
            BackgroundTaskRunner.makeText(this, R.string.sdcard_tip_unavailable, Toast.LENGTH_LONG).show()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.simple_store_layout) as FilterOptionsBinding
        // A missing extra or bundle means THEME; a value matching none of the four tags adds no
        // fragment below.
        var defaultTab: String? = "THEME"
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            defaultTab = bundle.getString("EXTRA_TAB", "THEME")
        }
        // Icons are drawn as bounds-by-bounds squares: 30 dp, for example 90 px at density 3.
        val bounds: Int = DisplayUtil.dpToPx(this, 30f)
        val iconPadding: Int = DisplayUtil.dpToPx(this, 0f)
        val drawable: Drawable? = getResources().getDrawable(R.drawable.ic_tab_home, null)
        if (drawable != null) {
            val scaledHeight = drawable.getMinimumHeight() * bounds / drawable.getMinimumWidth()
            // Buttons map as optionThree home, optionFour wallpaper, optionOne live wallpaper,
            // optionTwo mine.
            val btn: AppCompatRadioButton = binding.optionThree
            setTabIcon(btn, drawable, iconPadding, bounds)
        }
        val wallpaperIcon: Drawable? = getResources().getDrawable(R.drawable.ic_tab_wallpaper, null)
        if (wallpaperIcon != null) {
            val scaledHeight = wallpaperIcon.getMinimumHeight() * bounds / wallpaperIcon.getMinimumWidth()
            val btn: AppCompatRadioButton = binding.optionFour
            setTabIcon(btn, wallpaperIcon, iconPadding, bounds)
        }
        val liveIcon: Drawable? = getResources().getDrawable(R.drawable.ic_tab_live_wallpaper, null)
        if (liveIcon != null) {
            val btn: AppCompatRadioButton = binding.optionOne
            setTabIcon(btn, liveIcon, iconPadding, bounds)
        }
        val mineIcon: Drawable? = getResources().getDrawable(R.drawable.ic_tab_mine, null)
        if (mineIcon != null) {
            val btn: AppCompatRadioButton = binding.optionTwo
            setTabIcon(btn, mineIcon, iconPadding, bounds)
        }

        // On a fresh start only the chosen tab's fragment is created and added, tagged with the
        // same string as the tab.
        if (savedInstanceState == null) {
            when (defaultTab) {
                "THEME" -> {
                    if (themeFragment == null) {
                        themeFragment = ThemeMainFragment()
                    }
                    val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    ft.add(R.id.fragment_container, themeFragment!!, "THEME")
                    ft.commit()
                }
                "WALLPAPER" -> {
                    if (wallpaperFragment == null) {
                        wallpaperFragment = WallpaperFragment()
                    }
                    val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    ft.add(R.id.fragment_container, wallpaperFragment!!, "WALLPAPER")
                    ft.commit()
                }
                "LIVE_WALLPAPER" -> {
                    if (liveWallpaperFragment == null) {
                        liveWallpaperFragment = WallpaperStoreFragment()
                    }
                    val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    ft.add(R.id.fragment_container, liveWallpaperFragment!!, "LIVE_WALLPAPER")
                    ft.commit()
                }
                "MINE" -> {
                    if (mineFragment == null) {
                        mineFragment = MineFragment()
                    }
                    val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
                    ft.add(R.id.fragment_container, mineFragment!!, "MINE")
                    ft.commit()
                }
            }
        } else {
            // After recreation the fragment manager has restored the fragments itself, so they are
            // only looked up again by their tags.
            themeFragment = getSupportFragmentManager().findFragmentByTag("THEME") as ThemeMainFragment?
            wallpaperFragment = getSupportFragmentManager().findFragmentByTag("WALLPAPER") as WallpaperFragment?
            liveWallpaperFragment = getSupportFragmentManager().findFragmentByTag("LIVE_WALLPAPER") as WallpaperStoreFragment?
            mineFragment = getSupportFragmentManager().findFragmentByTag("MINE") as MineFragment?
            val ft: FragmentTransaction = getSupportFragmentManager().beginTransaction()
            if (themeFragment != null) {
                ft.show(themeFragment!!)
            }
            if (wallpaperFragment != null) {
                ft.hide(wallpaperFragment!!)
            }
            if (liveWallpaperFragment != null) {
                ft.hide(liveWallpaperFragment!!)
            }
            if (mineFragment != null) {
                ft.hide(mineFragment!!)
            }
        }

        // Tab changes in optionGroup go to CheckedChangeHandler.
        val tabChangedListener: CheckedChangeHandler = CheckedChangeHandler(this, 0)
        binding.optionGroup.setOnCheckedChangeListener(tabChangedListener)

        // The interstitial is shown over the decor view only when AdManager returns one.
        val adBean: AdBean? = AdManager.getInstance(this).getSettingInterstitialAd(this)
        if (adBean != null) {
            AdManager.getInstance(this).showAd(adBean, this, getWindow().getDecorView() as ViewGroup)
        }
        // Registration must happen before the activity is started, as it does here in onCreate.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CallbackDispatcher(this, 9)::onChanged)
    }

    /**
     * setCompoundDrawables draws the icon with its current bounds, so they are set first; the
     * empty StateListDrawable replaces the radio circle, leaving only the top icon.
     */
    fun setTabIcon(btn: AppCompatRadioButton, icon: Drawable, iconPadding: Int, bounds: Int) {
        icon.setBounds(0, 0, bounds, bounds)
        btn.setButtonDrawable(StateListDrawable())
        btn.setCompoundDrawablePadding(iconPadding)
        btn.setCompoundDrawables(null, icon, null, null)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // The static wallpaper list is emptied and its capacity trimmed, Glide's memory cache is
        // cleared and cachedBitmap dropped, all process-wide.
        WallpaperRepository.wallpapers.clear()
        WallpaperRepository.wallpapers.trimToSize()
        com.bumptech.glide.Glide.get(this).clearMemory()
        cachedBitmap = null
    }

    override fun setupWindowInsets(decorView: View?, isNightMode: Boolean) {
        // The passed decorView is ignored; insets are applied to the bound root view.
        super.setupWindowInsets(binding.root, isNightMode)
    }

    protected override fun onPause() {
        super.onPause()
        // Paired with resumeRequests in onResume: image loads stop while the activity is paused.
        com.bumptech.glide.Glide.with(this).pauseRequests()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 123 is handled; any other code, granted or not, just shows a toast.
        if (requestCode == 123) {
            // An empty grantResults, as when the request is interrupted, counts as denied and
            // closes the activity.
            if ((grantResults.size > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Both broadcasts use setPackage, so only this app's receivers get them.
                val intent: Intent = Intent(getPackageName() + ".refreshwallpaper1").setPackage(getPackageName())
                sendBroadcast(intent)

                // With storage ready, wallpaper and theme configs reload before the theme-change
                // broadcast; otherwise the activity closes.
                if (DisplayUtil.isExternalStorageReady(getApplicationContext())) {
                    WpaperConfigService.loadConfig(this)
                    ThemeConfigService.loadConfig(this)
                    val intent1: Intent = Intent("com.welrovan.themeaction_uninstalled_theme").setPackage(getPackageName())
                    sendBroadcast(intent1)
                } else {
                    BackgroundTaskRunner.makeText(getApplicationContext(), R.string.sd_tip, Toast.LENGTH_LONG).show()
                    finish()
                }
            } else {
                Toast.makeText(this, "Please allow permission for theme!", Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            Toast.makeText(getApplicationContext(), "It's a pity!", Toast.LENGTH_LONG).show()
        }
    }

    protected override fun onResume() {
        super.onResume()
        com.bumptech.glide.Glide.with(this).resumeRequests()
    }

    companion object {
        /**
         * Process-wide bitmap slot, cleared in onDestroy.
         */
        @JvmField
        var cachedBitmap: Bitmap? = null

        /** Root folder of the store's files (themes under .ThemePlay/); set in onCreate. */
        @JvmField
        var storagePath: String? = null

        /** Category tags the user prefers; ThemeLatestView lists themes with them first. */
        @JvmField
        val preferredTags = ArrayList<String>()

        /** Opens the store on a tab (THEME, WALLPAPER, LIVE_WALLPAPER, MINE; null: THEME), page given as EXTRA_PAGE. */
        @JvmStatic
        fun launch(context: Context, tab: String?, page: Int, newTask: Boolean) {
            val intent = Intent(context, SimpleStoreActivity::class.java).putExtra("EXTRA_TAB", tab ?: "THEME").putExtra("EXTRA_PAGE", page)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it
            // is forced there.
            if (newTask || context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Both prime checks delegate to UIUtil.
         */
        @JvmStatic
        fun isPrimeUser(context: Context): Boolean = UIUtil.isPrimeUser(context)

        @JvmStatic
        fun isAdRemoved(context: Context): Boolean = UIUtil.isPrimeAdRemove(context)

        /** Prime was bought: the store pages showing locks reload (the prime state itself is read from the settings). */
        @JvmStatic
        fun onPrimeUnlocked(context: Context) {
            // Sends the same package-restricted action that the permission flow sends after
            // reloading configs.
            context.sendBroadcast(Intent("com.welrovan.themeaction_uninstalled_theme").setPackage(context.packageName))
        }
    }
}
