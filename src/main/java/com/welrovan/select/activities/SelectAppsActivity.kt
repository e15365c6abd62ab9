/*
 * Shows a paged grid of apps for the user to pick from, setting each item's selected mark from the
 * keys passed in the launch intent. onCreate reads the title, preselected keys and package filter
 * from the extras, copies the shared app list, removes filtered packages and picks the grid size
 * from the screen. Then it either starts LoadAppsTask when the list is empty, or marks and sorts
 * the items and calls refreshAppGrid. refreshAppGrid builds the scrubber's letter index, creates
 * every empty page and fills only the first one. The remaining pages are filled lazily through
 * fillPage, which PagedView calls back as this activity's PageSwitchListener.
 */
package com.welrovan.select.activities

import com.welrovan.os14.launcher.R
import app.theme.util.ActionClickListener
import app.theme.util.ActionClickListener2
import app.launcher.ui.ThemeListAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welrovan.os14.launcher.EdgeToEdgeCompat
import com.welrovan.os14.launcher.LauncherUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.g_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.ui.ClickHandler
import com.welrovan.select.view.BaseRecyclerViewScrubber
import com.welrovan.select.view.PageLayout
import com.welrovan.select.view.PagedView
import app.jalrovik.MultiRoleHolder
import items.IconItem
import items.PinyinConverter
import loaders.LoadAppsTask
import logging.AppLog
import paging.PageSwitchListener
import app.view.ScrubHelper
import reporting.ErrorReporter
import launcher.select.PageLayoutUpdater
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import app.ui2.UiUtils

open class SelectAppsActivity : AppCompatActivity(), PageSwitchListener {


	companion object {
		/**
		 * Shared by every instance and kept between launches; onCreate re-clones it when its size
		 * drops below IconItem.allItems, e.g. 37 items left after an earlier filter against 40 in
		 * allItems triggers a fresh copy.
		 */
		@JvmField var apps: ArrayList<IconItem>? = null
		@JvmStatic
		fun launchForResult(activity: Activity, title: String?, selected: ArrayList<*>?, filterPkgs: String?, requestCode: Int, darkMode: Boolean) {
			val intent = Intent(activity, SelectAppsActivity::class.java)
			if (darkMode) {
				intent.putExtra("extra_dark_mode", true)
			}
			intent.putExtra("extra_title", title)
			intent.putExtra("extra_filter_pkgs", filterPkgs)
			intent.putExtra("extra_selected", selected)
			activity.startActivityForResult(intent, requestCode)
		}
	}

	var filteredApps: ArrayList<IconItem>? = null
	var selectedIds: ArrayList<Any>? = null

	var recyclerView:RecyclerView? = null
	var adapter:ThemeListAdapter? = null
	@JvmField var contentView: View? = null
	var topButton: TextView? = null
	var bottomButton: TextView? = null
	var scrubber: BaseRecyclerViewScrubber? = null
	var scrubberIndicator: TextView? = null
	lateinit var pagedView: PagedView
	var loadingView: View? = null
	@JvmField var dataLoaded = false
	var titleView: TextView? = null
	var sectionLabels: Array<String>? = null
	var darkMode = false
	val usePagedLayout = true
	var titleText: String? = ""
	@JvmField var clickHandler: MultiRoleHolder? = null
	@JvmField var maxCount = Integer.MAX_VALUE
	@JvmField var minCount = 0
	@JvmField var columnCount = 5
	@JvmField var rowCount = 4

	/**
	 * Edge-to-edge setup runs before super.onCreate, and the dark theme is applied before
	 * setContentView so the inflated layout picks it up.
	 */
	final override fun onCreate(savedInstanceState: Bundle?) {
		LauncherUtils.enableEdgeToEdge(window, EdgeToEdgeCompat.SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT), EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim))
		super.onCreate(savedInstanceState)
		val intent = intent
		if (intent.getBooleanExtra("extra_dark_mode", false)) {
			darkMode = true
			setTheme(2132017177)
		}
		setContentView(R.layout.select_apps_activity)
		UiUtils.setOnApplyInsetsEnabled(window.decorView, true)
		titleText = intent.getStringExtra("extra_title")
		// launchForResult never writes these two extras, so callers using it get the field
		// defaults of no upper limit and zero.
		maxCount = intent.getIntExtra("extra_max_count", maxCount)
		minCount = intent.getIntExtra("extra_min_count", minCount)
		titleView = findViewById(R.id.select_apps_title)

		if (!TextUtils.isEmpty(titleText)) {
			titleView!!.setText(titleText)
			titleView!!.setVisibility(View.VISIBLE)
			// clickHandler is only created when a title is shown; otherwise it stays null.
			clickHandler = MultiRoleHolder(this, 14)
		}

		loadingView = findViewById(2131363620)
		recyclerView = findViewById(R.id.select_apps_list)
		pagedView = findViewById<PagedView>(R.id.select_apps_pages)!!
		bottomButton = findViewById(R.id.select_apps_done)
		topButton = findViewById(R.id.select_apps_cancel)
		contentView = findViewById(R.id.select_apps_content)
		scrubber = findViewById(R.id.select_apps_scrubber)
		scrubberIndicator = findViewById(R.id.select_apps_scrub_letter)
		val indicatorDrawable = VectorDrawableCompat.create(resources, R.drawable.select_apps_scrub_bubble, theme)
		scrubberIndicator!!.setBackgroundDrawable(indicatorDrawable)
		scrubber!!.setScrubberIndicator(scrubberIndicator)

		// A missing selection extra becomes an empty list so the later contains() checks and the
		// count in the title never see null.
		selectedIds = intent.extras!!.getParcelableArrayList<Parcelable>("extra_selected") as ArrayList<Any>?
		if (selectedIds == null) {
			selectedIds = ArrayList()
		}

		filteredApps = ArrayList()

		if ((apps == null || apps!!.size < IconItem.allItems.size)) {
			val tmpList = IconItem.allItems
			// The clone happens while holding the source list's lock, so the copy is not taken in
			// the middle of another holder of that lock changing it.
			synchronized(tmpList) {
				apps = tmpList.clone() as ArrayList<IconItem>
			}
		}

		val filterPkgs = intent.getStringExtra("extra_filter_pkgs")
		// Matches are gathered first and removed afterwards, because removing from apps while
		// iterating it would throw ConcurrentModificationException; items without an intent are
		// always kept.
		if (!TextUtils.isEmpty(filterPkgs)) {
			val offend = ArrayList<IconItem>()
			for (item in apps!!) {
				val itemIntent = item.intent
				if (itemIntent != null) {
					val name = itemIntent.component
					if (filterPkgs!!.contains(name!!.packageName + ";")) {
						offend.add(item)
						name.packageName
					}
				}
			}
			apps!!.removeAll(offend)
		}

		if (usePagedLayout) {
			recyclerView!!.visibility = View.GONE
			pagedView.setVisibility(View.VISIBLE)
			val displayMetrics = resources.displayMetrics
			// Tall portrait screens get six items per row, e.g. 1080x2400 qualifies while
			// 1080x1920 does not.
			if (displayMetrics.heightPixels > 1920 && displayMetrics.heightPixels > displayMetrics.widthPixels) {
				columnCount = 6
			}
			// Landscape without the six-rows resource switches to 6 items per row and 3 rows,
			// matching how refreshAppGrid hands rowCount to the page's columns.
			if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
				&& !resources.getBoolean(R.bool.select_apps_six_rows)
			) {
				rowCount = 6
				columnCount = 3
			}

			if (!resources.getBoolean(R.bool.select_apps_six_rows)) {
				AppLog.instance.log("fold")
				ErrorReporter.report()
			} else {
				rowCount = 6
			}

		} else {
			val listAdapter = ThemeListAdapter()
			listAdapter.primary = LayoutInflater.from(this)
			listAdapter.secondary = apps
			listAdapter.layoutRef = recyclerView
			adapter = listAdapter
			recyclerView!!.visibility = View.VISIBLE
			pagedView.setVisibility(View.GONE)
			recyclerView!!.adapter = adapter
			val layoutManager = GridLayoutManager(this, 4, 1, false)
			recyclerView!!.layoutManager = layoutManager
			adapter!!.auxiliary = clickHandler
		}

		// An empty list is loaded in the background; the weak reference lets the activity be
		// collected if it is closed before the task ends.
		if(apps!!.isEmpty()) {
			val task = LoadAppsTask()
			task.activityRef = WeakReference(this)
			task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
		}else{
			for (i in apps!!.indices) {
				val item = apps!![i]
				// An item counts as selected only when its key appears in the keys passed through
				// extra_selected.
				item.selected = selectedIds!!.contains<Any?>(item.key)
			}
			Collections.sort(apps, g_2(19))
			loadingView!!.visibility = View.GONE
			dataLoaded = true
			refreshAppGrid()
		}

		topButton!!.setOnClickListener(ActionClickListener2(this,8))
		bottomButton!!.setOnClickListener(ActionClickListener(this,11))

		if (this.darkMode) {
			topButton!!.setBackgroundDrawable(resources.getDrawable(R.drawable.select_apps_dark_button_bg))
			bottomButton!!.setBackgroundDrawable(resources.getDrawable(R.drawable.select_apps_dark_button_bg))
			ViewCompat.setBackgroundTintList(titleView!!.parent as View,ColorStateList.valueOf(resources.getColor(R.color.select_apps_dark_title_bar)))
			titleView!!.setTextColor(resources.getColor(R.color.select_apps_dark_text))
			val designText = findViewById<TextView>(R.id.select_apps_hint)
			if (designText != null) {
				designText.setTextColor(resources.getColor(R.color.select_apps_dark_text))
			}
			if (scrubberIndicator != null) {
				scrubberIndicator!!.setTextColor(resources.getColor(R.color.select_apps_dark_text))
			}
			// Copied into a local so the null check smart-casts the mutable property.
			val scrubber = scrubber
			if (scrubber != null) {
				val scrubberText = scrubber.scrubberText
				if (scrubberText != null) {
					scrubberText.setLetterColor(resources.getColor(R.color.select_apps_dark_text))
				}
			}
		}
	}

	/**
	 * Rebuilds the scrubber index and all pages from apps, so it must run after apps has been
	 * filtered, marked and sorted. sectionMap maps each label to the first index of its section:
	 * for items [selected, "Apple", "Avocado", "9gag"], letters are ["#", "A"] with # at index 0
	 * and A at index 1.
	 */
	fun refreshAppGrid() {
		val letters = ArrayList<String>()
		val sectionMap = HashMap<String, Int>()

		if (apps == null) {
			return
		}
		val 	list = apps!!

		// Collect the first index of every section letter; selected and non-letter items go under "#"
		for (i in list.indices) {
			val item = list[i]
			if (item.selected) {
				if(!letters.contains("#")){
					letters.add("#")
					sectionMap["#"] = i
				}
				continue
			}

			// Labels are converted to pinyin and uppercased, so only the first character of the
			// result decides the section.
			val pinyin = PinyinConverter.getInstance().toPinyin(item.label).uppercase()

			if (TextUtils.isEmpty(pinyin)) {
				if (!letters.contains(pinyin)) {
					letters.add(pinyin)
					sectionMap[pinyin] = i
				}
			} else {
				val charAt = pinyin[0]
				// An ASCII letter gets its own section; digits and other characters all share "#".
				if (charAt in 'A'..'Z' || charAt in 'a'..'z') {
					if (!letters.contains(charAt.toString())) {
						letters.add(charAt.toString())
						sectionMap[charAt.toString()] = i
					}
				}else{
					if(!letters.contains("#")){
						letters.add("#")
						sectionMap["#"] = i
					}
				}
			}
		}


		sectionLabels = letters.toTypedArray<String>()

		if (usePagedLayout) {
			// Items per page, e.g. 6 × 4 = 24, which the scrubber uses to turn an item index into
			// a page.
			val scrubberPosition = columnCount * rowCount
			scrubber!!.sectionSource = pagedView
			scrubber!!.scrubberPosition = scrubberPosition
			pagedView.setOnChangeListener(ScrubHelper(scrubber, scrubberPosition))
			pagedView.setOnPageSwitchListener(this)
		} else {
			scrubber!!.setRecycler(recyclerView)
			adapter!!.notifyDataSetChanged()
		}
		scrubber!!.letters = sectionLabels
		scrubber!!.sectionMap = sectionMap
		scrubber!!.rebuildIndex()

		dataLoaded = true

		if (usePagedLayout) {

			// Every page is recreated, so earlier filled pages are dropped.
			pagedView.removeAllViews()

			val displayMetrics = resources.displayMetrics
			val pagedMinLen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)

			// Example on a 1080 px wide screen where 16 dp is 48 px: 1080 − 96 = 984, the side
			// padding is 984 / 27 = 36, and the inner width becomes 984 − 72 = 912.
			val padding = UiUtils.dpToPx(16.0f, displayMetrics)
			var pagedBoundLen = pagedMinLen - 2 * padding
			val pagedPadding = pagedBoundLen / 27
			pagedView.setPadding(pagedPadding, 0, pagedPadding, 0)

			pagedBoundLen -= pagedPadding * 2

			// With rowCount 4, each cell is 912 / 4 = 228 wide; with columnCount 6 the total
			// height is 228 × 1.2 × 6 = 1641.
			val cellWidth =  pagedBoundLen / rowCount
			var cellHeight = (cellWidth * 1.2f * columnCount).toInt()
			// Drop rows until the grid fits into the screen height
			while (cellHeight > displayMetrics.heightPixels - (86 * Resources.getSystem().displayMetrics.density).toInt()) {
				columnCount = Math.max(1, --columnCount)
				cellHeight = (cellWidth * 1.0f * columnCount).toInt()
			}

			val cellWidth2 = pagedBoundLen / rowCount
			// Height per row, e.g. 1641 / 6 = 273.
			val cellHeight2 = cellHeight / columnCount
			val info = list

			// Rounds up, so 50 items at 24 per page give 2 + 1 = 3 pages.
			val pages = info.size / (columnCount * rowCount) + if (info.size % (columnCount * rowCount) > 0) 1 else 0

			for (i in 0 until pages) {
				val cont: PageLayout = PageLayout(this)
				// These fallback sizes are kept only when the computed cell sizes are not
				// positive.
				cont.mCellWidth = 200
				cont.mCellHeight = 250
				// The page's columns come from rowCount and its rows from columnCount.
				cont.columnCount = rowCount
				cont.rowCount = columnCount
				if (cellWidth2 > 0) {
					cont.mCellWidth = cellWidth2
				}
				if (cellHeight2 > 0) {
					cont.mCellHeight = cellHeight2
				}
				cont.requestLayout()
				pagedView.addView(cont)
			}

			val displayMetrics2 = resources.displayMetrics
			val pagedHeight = Math.min(displayMetrics2.widthPixels, displayMetrics2.heightPixels)
			// Only the first page is populated here; the others stay empty until fillPage reaches
			// them.
			val pc = pagedView.getChildAt(0) as PageLayout?
			val resolveInfoIndex = pc
			if (resolveInfoIndex != null) {
				var i = 0
				var j = 0
				while (i < columnCount * rowCount) {
					if (j >= info.size) {
						break
					}
					val itemInfo = info[j]
					val itemView = LayoutInflater.from(this).inflate(
						R.layout.select_apps_item, resolveInfoIndex, false
					)
					val icon = itemView.findViewById<ImageView>(R.id.select_app_check)!!
					val mark = itemView.findViewById<ImageView>(R.id.select_app_icon)!!
					val text = itemView.findViewById<TextView>(R.id.select_app_label)!!
					// Each cell is a quarter of the shorter screen side, e.g. 1080 / 4 = 270 px,
					// and is measured at exactly that size.
					val cellDim = pagedHeight / 4
					// Position i goes to column i % rowCount and row i / rowCount, e.g. i = 5 with
					// rowCount 4 lands at (1, 1).
					val lp = PageLayout.LayoutParams(
						i % rowCount,
						i / rowCount
					)
					lp.height = cellDim
					lp.width = cellDim
					itemView.measure(
						View.MeasureSpec.makeMeasureSpec(
							cellDim,
							View.MeasureSpec.EXACTLY
						),
						View.MeasureSpec.makeMeasureSpec(
							cellDim,
							View.MeasureSpec.EXACTLY
						)
					)
					itemView.tag = itemInfo
					icon.setImageResource(if (itemInfo.selected) R.drawable.app_selected_mark else R.drawable.app_unselected_mark)
					mark.setImageBitmap(itemInfo.icon)
					text.text = itemInfo.label
					if (darkMode) {
						text.setTextColor(resources.getColor(R.color.select_apps_dark_text))
					}
					// The click handler gets the item and its check image so it can act on this
					// item's mark.
					itemView.setOnClickListener(ClickHandler(this, 5, itemInfo, icon))
					resolveInfoIndex.addView(itemView, lp)
					i++;j++
				}
			}

			// Posted so it runs after the current layout pass, using the final page count and cell
			// sizes.
			pagedView.post(PageLayoutUpdater(this, pages, cellWidth2, cellHeight2))

			val pager = pagedView
			val parent = pager.parent as View
			val linkedId = pager.linkedViewId
			// A negative id means no linked view is configured.
			if (linkedId > -1) {
				pager.linkedView = parent.findViewById<View>(linkedId)
			}
		}


		if (!TextUtils.isEmpty(titleText)) {
			// Shows the title with counts, e.g. "Pick (3/40)" for 3 selected keys out of 40 listed
			// apps.
			titleView!!.text = titleText + " (" + selectedIds!!.size + "/" + apps!!.size + ")"
		}

		loadingView!!.visibility = View.GONE
		contentView!!.visibility = View.VISIBLE
	}

	/**
	 * Fills a page only once: it returns early while finishing, for an out-of-range page index, or
	 * when the page already has children. The first item index is page × items per page, e.g. page
	 * 2 at 24 per page starts at 48.
	 */
	final override fun fillPage(order: Int) {
		if (isFinishing) {
			return
		}
		var itemOrder = columnCount * rowCount * order
		val displayMetrics = resources.displayMetrics
		val pagedHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
		if (order >= 0 && order < pagedView.pageCount) {
			val pc = pagedView.getChildAt(order) as PageLayout?
			if (pc != null && pc.childCount <= 0) {
				val info = apps!!
				var i = 0
				while (i < columnCount * rowCount) {
					// The last page stops early when the items run out, so it may be partly
					// filled.
					if (itemOrder >= info.size) {
						break
					}
					val itemInfo = info[itemOrder]
					val itemView = LayoutInflater.from(this).inflate(
						R.layout.select_apps_item, pc, false
					)
					val icon = itemView.findViewById<ImageView>(R.id.select_app_check)!!
					val mark = itemView.findViewById<ImageView>(R.id.select_app_icon)!!
					val text = itemView.findViewById<TextView>(R.id.select_app_label)!!
					val cellDim = pagedHeight / 4
					val lp = PageLayout.LayoutParams(
						i % rowCount,
						i / rowCount
					)
					lp.height = cellDim
					lp.width = cellDim
					itemView.measure(
						View.MeasureSpec.makeMeasureSpec(
							cellDim,
							View.MeasureSpec.EXACTLY
						),
						View.MeasureSpec.makeMeasureSpec(
							cellDim,
							View.MeasureSpec.EXACTLY
						)
					)
					itemView.tag = itemInfo
					icon.setImageResource(if (itemInfo.selected) R.drawable.app_selected_mark else R.drawable.app_unselected_mark)
					mark.setImageBitmap(itemInfo.icon)
					text.text = itemInfo.label
					if (darkMode) {
						text.setTextColor(resources.getColor(R.color.select_apps_dark_text))
					}
					itemView.setOnClickListener(ClickHandler(this, 5, itemInfo, icon))
					pc.addView(itemView, lp)
					i++;itemOrder++
				}
			}
		}
	}

}
