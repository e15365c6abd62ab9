/*
 * Hosts the theme store's swipeable pages: a single feed page when isStoreActivity is true,
 * otherwise a latest page and a category page. onCreateView builds the pages, the adapter and the
 * tabs, while onPageSelected and selectPage keep currentPage and the tab strip in step with the
 * pager. onStart registers a broadcast receiver for theme install, uninstall and
 * category-navigation actions, and onStop unregisters it, so the two must stay paired. When the
 * package name contains ".test", a spinner of remote theme folder names and a test-mode switch are
 * also shown.
 */
package app.store

import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import compat.ReceiverCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding2.SwitchSettingsBindingBase
import app.callbacks.CallbackDispatcher
import app.launcher.ui.StorePagerAdapter
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.app.R
import com.welrovan.theme.store.ThemeCategoryView
import com.welrovan.theme.store.ThemeLatestView
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.fragment.ThemeBroadcastReceiver
import com.welrovan.theme.store.view.ThemeFeedView
import com.lib.request.Request
import kotlinx.coroutines.cancel
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ThemeMainFragment : SimpleStoreFragment(), ViewPager.OnPageChangeListener {
    /**
     * onCreateView fills feedView only in store-activity mode and fills latestView and
     * categoryView only otherwise; the lifecycle methods use safe calls, so absent views are
     * skipped.
     */
    @JvmField var latestView: ThemeLatestView? = null
    var categoryView: ThemeCategoryView? = null
    var feedView: ThemeFeedView? = null
    /**
     * Mirrors the pager's selected item; selectPage compares against it to skip moving to the page
     * already shown.
     */
    private var currentPage = 0
    /**
     * Reused across onCreateView calls, which is why it is cleared before the pages are added.
     */
    private val pageViews = ArrayList<View>()
    private lateinit var binding: SwitchSettingsBindingBase
    private lateinit var themeReceiver: ThemeBroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext()
        // Shared by every instance through the companion; each new fragment starts with test mode
        // off, and the test switch later shows this value.
        testSwitchOn = false
        ThemeConfigService.loadConfig(context)
        val activity = activity
        activity?.window?.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_tab_activity, container, false)
        val appliedTheme = ThemeUtils.getAppliedTheme(context)
        if (isStoreActivity) {
            feedView = ThemeFeedView(requireContext(), null)
        } else {
            with(ThemeLatestView(requireContext(), null)) {
                latestView = this
                onCreate(null)
            }
            with(com.welrovan.theme.store.ThemeCategoryView(requireContext())) {
                categoryView = this
                setApply(appliedTheme)
                onCreate(null)
            }
        }
        val list = pageViews
        list.clear()
        if (isStoreActivity) {
            // The single feed tab is registered at index 2, and currentPage is set to the same
            // index.
            currentPage = 2
            if (feedView != null) {
                list.add(feedView!!)
                val title = getString(R.string.theme_latest)
                binding.tabView.addTab(2, title, StoreCategoryClickListener(this, 1))
            }
            binding.secondImageView.visibility = View.GONE
        } else {
            currentPage = 0
            if (latestView != null) {
                list.add(latestView!!)
                val title = getString(R.string.theme_latest)
                binding.tabView.addTab(0, title, CallbackDispatcher(this, 11))
            }
            if (categoryView != null) {
                list.add(categoryView!!)
                val title = getString(R.string.theme_category)
                binding.tabView.addTab(1, title, StoreCategoryClickListener(this, 0))
            }
            binding.secondImageView.setOnClickListener(ThemeActionClickListener(this, 0))
        }
        val themeAdapterOptions = StorePagerAdapter(list)
        binding.pager.adapter = themeAdapterOptions
        binding.pager.currentItem = currentPage
        binding.tabView.setCurrentTab(currentPage)
        // Added after the initial currentItem is set, so that first selection does not pass
        // through onPageSelected; setCurrentTab above syncs the tab instead.
        binding.pager.addOnPageChangeListener(this)

        val packageName = requireContext().packageName
        // Test builds show a picker for the remote theme folder
        if (packageName.contains(".test", false)) {
            binding.spinner.visibility = View.VISIBLE
            val context = requireContext()
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val themesConfig = preferences.getString("test_themes_dir_cfg", "")
            // Any failure, such as a missing or malformed saved config or one without a "theme"
            // array, falls back to the four built-in folder names; {"theme":["A","B"]} yields
            // ["A", "B"].
            val themeDirNames = runCatching {
                val list = ArrayList<String>()
                val jsonArray = JSONObject(themesConfig).optJSONArray("theme")!!
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val optString = jsonArray.optString(i)
                    list.add(optString)
                }
                list.toTypedArray()
            }.getOrDefault(arrayOf("Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"))
            // Held in a reference so the download callback and the select listener share one
            // holder and both see any array later stored in element.
            val themeNames = Ref.ObjectRef<Array<String>>()
            themeNames.element = themeDirNames

            val configFile = File(context.cacheDir, "test_theme.json")
            // Creates the empty target file if it does not exist yet; an existing file is left in
            // place for the download.
            configFile.createNewFile()
            Request.downloadResource(
                context,
                "https://resources.example/apk_logo/server_resource_update/test/Theme_test_dir_cfg.json",
                configFile,
                ThemeConfigDownloadCallback(configFile, context, themeNames, this)
            )
            binding.spinner.adapter = ArrayAdapter(requireContext(), R.layout.action_bar_dropdown_simple_item, themeNames.element)
            val spinnerValue = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("theme_test_theme_name", "Theme1")
            val value = spinnerValue ?: "Theme1"
            // indexOf gives -1 for an unknown name, which maps to the first entry; the default
            // "Theme1" is not among the fallback names, so a first run selects index 0.
            binding.spinner.setSelection(themeNames.element.indexOf(value).let { if (it < 0) 0 else it })
            binding.spinner.onItemSelectedListener = TestThemeSelectListener(this, themeNames)
            binding.switchView.visibility = View.VISIBLE
            binding.switchView.isChecked = testSwitchOn
            binding.switchView.setOnCheckedChangeListener(TestModeSwitchListener(this, context))
        } else {
            binding.switchView.visibility = View.GONE
        }
        binding.firstImageView.setOnClickListener(ThemeActionClickListener(this, 1))
        // Links the tab strip to the pager so tab clicks change pages.
        binding.tabView.setViewPager(binding.pager)
        return binding.root
    }

    fun selectPage(page: Int) {
        // A change here triggers onPageSelected, which updates currentPage and the tab strip;
        // asking for the page already shown does nothing.
        if (currentPage != page) {
            binding.pager.currentItem = page
        }
    }

    fun getBinding(): SwitchSettingsBindingBase = binding

    /** Offers the given remote theme folders in the test picker. */
    fun initializeTestThemeSpinner(context: android.content.Context, names: Array<String>) {
        // Replaces the adapter that onCreateView installed, so the spinner lists the given names
        // instead.
        binding.spinner.adapter = ArrayAdapter(context, R.layout.action_bar_dropdown_simple_item, names)
    }

    override fun onDestroy() {
        super.onDestroy()
        latestView?.onDestroy()
        // This is the coroutine-scope cancel, stopping work launched in the feed view's scope.
        feedView?.run { cancel() }
    }

    /**
     * Scroll callbacks are required by the listener interface but unused.
     */
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(page: Int) {
        currentPage = page
        binding.tabView.setCurrentTab(page)
    }

    override fun onStart() {
        super.onStart()
        latestView?.onStart()
        feedView?.onStart()
        // A fresh receiver is made on each start, so onStop unregisters exactly the one registered
        // here; registration errors are printed and the fragment carries on without it.
        themeReceiver = ThemeBroadcastReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.welrovan.themeaction_uninstalled_theme")
        intentFilter.addAction("com.welrovan.themeaction_installed_theme")
        intentFilter.addAction("goto_categories_action")
        try {
            ReceiverCompat.registerReceiver(requireContext(), themeReceiver, intentFilter, 4)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unregistering a receiver that failed to register throws, which is caught here like
            // any other failure.
            requireContext().unregisterReceiver(themeReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        var testSwitchOn = false
    }
}
