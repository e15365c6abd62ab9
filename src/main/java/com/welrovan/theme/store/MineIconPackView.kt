/*
 * Lists, in a grid, installed packages that answer several launcher theme and icon-pack intents,
 * and on tap offers to apply or uninstall one. loadThemes empties themeItems and itemPositions,
 * then feeds each query's results through collectThemes, which skips packages already listed, so a
 * package keeps the slot of the first query that found it. initViews loads once and hands the list
 * to a new ThemePreviewAdapter, or adds an empty-state layout when nothing is found; refresh
 * refills that same list object and notifies the adapter. setApply records the applied package
 * that collectThemes reads to mark the selected item, so it shows from the next load on.
 */
package com.welrovan.theme.store

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.launcher.ui.IconPackDialogClickListener
import app.launcher.ui.ThemeApplyRunnable
import app.launcher.ui.ThemePreviewAdapter
import model.ThemeItem
import state.ActivityStateChecker

open class MineIconPackView : TabView, AdapterView.OnItemClickListener {
    lateinit var iconGrid: GridView
    @JvmField var adapter: ThemePreviewAdapter? = null
    @JvmField var themeItems: ArrayList<ThemeItem>? = null
    /**
     * Package compared in collectThemes to set each item's selected flag.
     */
    @JvmField var appliedPackage: String? = null
    /**
     * Maps package name to the index given by collectThemes; filled and cleared together with
     * themeItems.
     */
    @JvmField var itemPositions: HashMap<String?, Int>? = null
    @JvmField var progressDialog: ProgressDialog? = null
    val themeContext: Context

    constructor(context: Context) : super(context) {
        this.themeContext = context
        LayoutInflater.from(context).inflate(R.layout.layout_mine_refresh, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.themeContext = context
        LayoutInflater.from(context).inflate(R.layout.layout_mine_refresh, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.themeContext = context
        LayoutInflater.from(context).inflate(R.layout.layout_mine_refresh, this, true)
    }

    final override fun initViews(savedInstanceState: Bundle?) {
        this.iconGrid = findViewById<GridView>(R.id.refresh_grid)!!
        this.iconGrid.onItemClickListener = this
        this.itemPositions = HashMap<String?, Int>()
        loadThemes()
        // Any adapter from an earlier call is released before a new one is built.
        if (this.adapter != null) {
            this.adapter!!.release()
        }
        val itemSize: Int = this.themeItems!!.size
        val context: Context = this.themeContext
        // With no packages found, the empty-state layout is inflated into this view and no new
        // adapter is created.
        if (itemSize == 0) {
            LayoutInflater.from(context).inflate(R.layout.store_empty, this, true)
            return
        }
        this.adapter = ThemePreviewAdapter(context, this.themeItems!!)
        this.iconGrid.adapter = this.adapter
    }

    /**
     * themeItems and itemPositions must already exist (initViews or loadThemes has run), or the !!
     * throws NullPointerException.
     */
    final override fun release() {
        if (this.adapter != null) {
            this.adapter!!.release()
        }
        this.themeItems!!.clear()
        this.itemPositions!!.clear()
    }

    final override fun refresh() {
        loadThemes()
        if (this.adapter != null) {
            this.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Appends one ThemeItem per ResolveInfo, labelled with the activity's label; index continues
     * from the list size at entry, so with 3 items already the first entry of this batch gets
     * index 3.
     */
    fun collectThemes(
        packageManager: PackageManager,
        resolveInfoList: MutableList<*>
    ) {
        val startCount: Int = this.themeItems!!.size
        var i: Int = 0
        val size: Int = resolveInfoList.size
        while (i < size) {
            // Entries must be non-null ResolveInfo; a null entry makes ri!! throw.
            val ri = resolveInfoList.get(i) as ResolveInfo?
            val item = ThemeItem()
            val ai = ri!!.activityInfo
            item.packageName = ai.packageName
            item.name = ai.loadLabel(packageManager).toString()
            // TextUtils.equals treats two nulls as equal, so a null package name matches a null
            // appliedPackage.
            item.selected = TextUtils.equals(item.packageName, this.appliedPackage)
            item.index = i + startCount
            var j = 0
            while (j < this.themeItems!!.size) {
                if (TextUtils.equals(this.themeItems!!.get(j).packageName, item.packageName)) {
                    break
                }
                j++
            }
            // Only packages not listed yet are added
            if (j == this.themeItems!!.size) {
                this.themeItems!!.add(item)
                this.itemPositions!!.put(item.packageName, item.index)
            }
            i++
        }
    }

    /**
     * Positions at or past the end return silently; a negative one throws from get.
     * Already-selected items do nothing; otherwise a progress dialog is shown and
     * ThemeApplyRunnable runs 100 ms later on this view's message queue.
     */
    fun applyTheme(position: Int) {
        if (this.themeItems!!.size <= position) {
            return
        }
        if (!this.themeItems!!.get(position).selected) {
            val context: Context = this.themeContext
            this.progressDialog = ProgressDialog(context)
            this.progressDialog!!.setMessage(context.getString(R.string.applying))
            this.progressDialog!!.show()
            postDelayed(ThemeApplyRunnable(position, 0, this), 100L)
        }
    }

    fun loadThemes() {
        val context: Context = this.themeContext
        // Both collections are cleared in place when present rather than replaced.
        if (this.themeItems != null) {
            this.themeItems!!.clear()
        } else {
            this.themeItems = ArrayList<ThemeItem>()
        }

        if (this.itemPositions == null) {
            this.itemPositions = HashMap<String?, Int>()
        } else {
            this.itemPositions!!.clear()
        }

        try {
            var mainIntent: Intent
            val packageManager: PackageManager = context.getPackageManager()
            // Query order decides which source a package is first listed under and thus its index.
            collectThemes(packageManager, packageManager.queryIntentActivities(Intent("com.gau.go.launcherex.theme"), 0))
            collectThemes(packageManager, packageManager.queryIntentActivities(Intent("org.adw.launcher.THEMES"), 0))
            collectThemes(
                packageManager,
                packageManager.queryIntentActivities(Intent("com.oplus.launcher.themes"), 0)
            )

            mainIntent = Intent("android.intent.action.MAIN")
            mainIntent.addCategory("com.fede.launcher.THEME_ICONPACK")
            collectThemes(packageManager, packageManager.queryIntentActivities(mainIntent, 0))

            mainIntent = Intent("android.intent.action.MAIN")
            mainIntent.addCategory("com.anddoes.launcher.THEME")
            collectThemes(packageManager, packageManager.queryIntentActivities(mainIntent, 0))
        } catch (e: Exception) {
            // An Exception or OutOfMemoryError ends loading early and is only logged; items
            // gathered before it stay in the list.
            ActivityStateChecker.logEvent("ex_initThemeData")
        } catch (e: OutOfMemoryError) {
            ActivityStateChecker.logEvent("oom_initThemeData")
        }
    }

    /**
     * Builds a two-entry dialog (apply, then uninstall) and hands the tapped position and package
     * to IconPackDialogClickListener; the position must lie within themeItems or get throws.
     */
    final override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val packageName: String? = this.themeItems!!.get(position).packageName

        val operationNames: ArrayList<CharSequence?> = ArrayList<CharSequence?>()
        val context = this.themeContext
        operationNames.add(context.getString(R.string.theme_user_apply))
        operationNames.add(context.getString(R.string.uninstall_opt_uninstall))

        MaterialAlertDialogBuilder(context, R.style.Theme_Launcher_AlertDialog_Center)
            .setItems(operationNames.toTypedArray(), IconPackDialogClickListener(this, position, packageName))
            .show()
    }

    /**
     * A null argument stores this app's own package name as applied, but super still receives the
     * original, possibly null, value.
     */
    override fun setApply(packageName: String?) {
        appliedPackage = packageName
        if (appliedPackage == null) {
            appliedPackage = themeContext.getPackageName()
        }
        super.setApply(packageName)
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
