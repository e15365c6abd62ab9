/*
 * Builds a list of every launcher activity across all user profiles, sorted by title, and pairs it
 * with an A-Z ruler beside it. While sorting, it records the first position of each initial so a
 * ruler letter can be turned into a list position. The rows, the scroll listener and the two
 * buttons all work on this activity's shared fields: items, selectedKeys, maxCount, clickPosition,
 * letterPositions, and the list and ruler views.
 */
package com.welrovan.select.activities

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.Bundle
import android.os.UserManager
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiTypeAdapter
import app.theme.util.ActionClickListener
import app.theme.util.ActionClickListener2
import app.view.OnRulerChangeListener
import com.midelor.compat.ComponentKey
import com.welrovan.select.view.RulerView
import items.IconItem
import launcher.select.AppListScrollListener

/**
 * The app chooser with an A-Z ruler: every launchable app by name, up to maxCount of them ticked
 * (MultiTypeAdapter's rows, ClickHandler kind 4); OK (ActionClickListener2 kind 7) hands the ticked
 * apps and the caller's extra_click_position back, back (ActionClickListener kind 10) cancels.
 */
class ChoseAppsActivity : AppCompatActivity(), OnRulerChangeListener {
    @JvmField var items = ArrayList<IconItem>()
    @JvmField val selectedKeys = ArrayList<ComponentKey>()
    @JvmField var maxCount = Int.MAX_VALUE
    @JvmField var clickPosition = 0
    /** First list position of each initial letter ("#" for the rest). */
    @JvmField val letterPositions = HashMap<String, Int>()
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var rulerView: RulerView? = null

    /**
     * Recomputed on each read from selectedKeys, in the order the keys were added.
     */
    val selectedApps: ArrayList<ComponentName> get() = selectedKeys.mapTo(ArrayList()) { it.componentName }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickPosition = intent.getIntExtra("extra_click_position", 0)
        val apps = getSystemService(LauncherApps::class.java)!!
        for (user in getSystemService(UserManager::class.java)!!.userProfiles) {
            // A null package asks LauncherApps for the launchable activities of every package in
            // that profile, so an app installed in two profiles appears twice, once per user.
            for (a in apps.getActivityList(null, user)) {
                items.add(IconItem(a.label.toString(), a.getIcon(0).toBitmap(), a.componentName.packageName, user,
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(a.componentName), a.componentName))
            }
        }
        // Case-insensitive sorting puts "apple", "Banana" and "bee" in that order; a missing title
        // sorts as the empty string, ahead of the rest.
        items.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title ?: "" })
        items.forEachIndexed { i, item ->
            val c = item.title?.firstOrNull()?.uppercaseChar()
            // putIfAbsent keeps only the first index per key, so with the order above "A" maps to
            // 0 and "B" to 1; an initial that is not a letter, or a missing title, is filed under
            // "#".
            letterPositions.putIfAbsent(if (c != null && c.isLetter()) c.toString() else "#", i)
        }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ChoseAppsActivity)
            adapter = MultiTypeAdapter(this@ChoseAppsActivity, 7)
            addOnScrollListener(AppListScrollListener(this@ChoseAppsActivity))
        }
        recyclerView = list
        val ruler = RulerView(this, null).apply { setOnRulerChangeListener(this@ChoseAppsActivity) }
        rulerView = ruler
        val frame = FrameLayout(this)
        frame.addView(list)
        // The ruler is 32 dp wide on the right edge over the list, e.g. 64 px at density 2.0, and
        // spans the full height.
        frame.addView(ruler, FrameLayout.LayoutParams((32 * resources.displayMetrics.density).toInt(), -1, Gravity.END))
        val buttons = LinearLayout(this)
        // Both buttons have zero width and weight 1, so they split the row evenly.
        buttons.addView(Button(this).apply { setText(android.R.string.cancel); setOnClickListener(ActionClickListener(this@ChoseAppsActivity, 10)) }, LinearLayout.LayoutParams(0, -2, 1f))
        buttons.addView(Button(this).apply { setText(android.R.string.ok); setOnClickListener(ActionClickListener2(this@ChoseAppsActivity, 7)) }, LinearLayout.LayoutParams(0, -2, 1f))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A zero height with weight 1 lets the list area take all the height the button row
            // leaves.
            addView(frame, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(buttons)
        })
    }
}
