/*
 * Runs one of many unrelated UI, network and background tasks through a shared Runnable, chosen by
 * the integer a and performed on the object b. Each branch casts b to the type it expects, so a
 * caller must pair every a with a matching target or run fails with a ClassCastException. Values 0
 * through 28 have their own branches, and any other value calls onTimeChange on a
 * TimeChangeListener. Several branches reach members of other classes by name through LibAccess,
 * and branches 10 and 22 prepare data or progress before handing it to a view or a registered
 * listener.
 */
package androidx.activity

import app.tasks.LibAccess
import app.callbacks2.BackgroundTaskThread
import app.layout.base.ListCallback
import app.ui2.TimeChangeListener
import com.android.customization.model.decorator.IconDecOption
import com.welrovan.theme.store.TabView
import kotlinx.coroutines.Job
import media.PlaybackSyncer

import ads_mobile_sdk.ev1
import ads_mobile_sdk.jl3
import ads_mobile_sdk.sk1

import android.content.ContentValues
import android.content.res.Resources
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.iconpicker.OptionsListener
import app.iconpicker.IconSectionController

import callback.ResultCallback


import app.wrapper.MultiTypeWrapper

import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.PresetCheckSupplier
import com.android.customization.model.mask.IconMaskOption
import com.google.android.material.bottomappbar.BottomAppBar
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.welrovan.os14.launcher.Utilities
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.util.UIUtil
import com.example.search.view.ObservableNestedScrollView
import com.welrovan.os14.notificationtoolbar.NotificationCenterView
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom
import com.welrovan.theme.store.MineThemeTabView
import com.midelor.blur.util.BlurConstraintLayout

import app.progress.ProgressListener
import app.progress.ProgressRegistry as ProgressListeners
import app.progress.ProgressSource

import launcher.blur.BlurDrawable


import app.picker.IconMaskSectionController

import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import app.listener.ClickRouter


import app.callbacks2.NotificationGroup

import org.json.JSONException
import org.json.JSONObject

import app.anim.ScrollAndKeyListener

import limits.IconLimits


import themes.ThemeListPage
import themes.ThemeListView
import themes.ThemeLoadTask

/**
 * b is the target and a picks the branch; both are fixed at construction, so one instance repeats
 * the same task every time it runs.
 */
class d_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        // b is read once into target; most branches only cast it, and the LibAccess calls use its
        // runtime class to find the member by name.
        val target = b
        if (a == 0) {
            (target as ComponentActivity).invalidateOptionsMenu()
        } else if (a == 1) {
            // The fully-drawn executor of activity 1.8 (not in the served 1.2.4), by its real field name.
            val runnable = LibAccess.get(target!!.javaClass, "currentRunnable", target) as Runnable?
            if (runnable != null) {
                // The stored runnable runs first and the field is cleared after, so one stored
                // value runs at most once through this branch; a null field makes the branch a
                // no-op.
                runnable.run()
                LibAccess.set(target.javaClass, "currentRunnable", target, null)
            }
        } else if (a == 2) {
            LibAccess.call(target!!.javaClass, "a", null, target) // static a of a newer activity's s_2, not served
        } else if (a == 3) {
            (target as Toolbar).collapseActionView()
        } else if (a == 4) {
            LibAccess.call(target!!.javaClass, "hide", target) // appcompat TooltipCompatHandler.hide()
        } else if (a == 5) {
            // ProcessLifecycleOwner (lifecycle-process, not served) by its real method names:
            // ON_PAUSE is sent only while no activity is resumed; ON_STOP also needs the pause
            // sent, so this path never stops without pausing first.
            LibAccess.call(target!!.javaClass, "dispatchPauseIfNeeded", target)
            LibAccess.call(target.javaClass, "dispatchStopIfNeeded", target)
        } else if (a == 6) {
            // A null target is allowed and skipped; cancel(null) cancels the job without a
            // specific cause.
            val task = target as Job?
            if (task != null) {
                task.cancel(null)
            }
        } else if (a == 7) {
            (target as AtomicBoolean).set(true)
        } else if (a == 8) {
            // The controller's current selection is saved through its provider, and the
            // OptionsListener built with tag 1 around the same controller receives the result.
            val batchLoader = target as IconSectionController
            val items = batchLoader.selectedOptions
            val callback = OptionsListener(batchLoader, 1)
            batchLoader.provider.saveDecOptions(items, callback)
        } else if (a == 9) {
            // The served IronSource 8.10.0 names this lambda a (its only one-argument one).
            LibAccess.call(LevelPlayNativeAd::class.java, "a", null, target as LevelPlayNativeAd)
        } else if (a == 10) {
            // Sorts the active notifications into two lists: arrayList keeps recent ones one by
            // one, and arrayList2 keeps older ones grouped by package.
            val loader = target as BackgroundTaskThread
            val arrayList = ArrayList<StatusBarNotification>()
            val arrayList2 = ArrayList<NotificationGroup>()
            val statusBarNotification: Array<StatusBarNotification>?
            try {
                // If fetching the active notifications throws, the trace is printed and run
                // returns without posting anything to the view.
                statusBarNotification = ShowBadgeListenerService.myService.getActiveNotifications()
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
            val notificationCenterView = loader.target as NotificationCenterView
            try {
                if (statusBarNotification != null) {
                    outer@ for (statusBarNotification2 in statusBarNotification) {
                        // Only notifications for which filterNotification returns 0 are kept; any
                        // other result leaves the notification out of both lists.
                        if (NotificationCenterView.filterNotification(notificationCenterView.getContext(), statusBarNotification2) == 0) {
                            // Notifications older than 15 minutes are grouped by package
                            if (System.currentTimeMillis() - statusBarNotification2.getPostTime() > 900000L) {
                                // Linear search for a group with the same package. For example,
                                // older notifications from one package posted at times 1000 and
                                // 3000 end as one group of two items with timestamp 3000, the
                                // latest post time.
                                for (e0 in arrayList2) {
                                    if (e0.key == statusBarNotification2.getPackageName()) {
                                        e0.items.add(statusBarNotification2)
                                        if (statusBarNotification2.getPostTime() > e0.timestamp) {
                                            e0.timestamp = statusBarNotification2.getPostTime()
                                        }
                                        // Moves on to the next notification, so a matched one
                                        // never starts a second group.
                                        continue@outer
                                    }
                                }
                                val statusBarNotification4 = ArrayList<StatusBarNotification>()
                                statusBarNotification4.add(statusBarNotification2)
                                val packageName = statusBarNotification2.getPackageName()
                                val postTime = statusBarNotification2.getPostTime()
                                // The first older notification of a package starts its group, with
                                // its own post time as the group's timestamp.
                                val group = NotificationGroup()
                                group.items = statusBarNotification4
                                group.key = packageName
                                group.timestamp = postTime
                                arrayList2.add(group)
                                continue
                            }
                            // Notifications posted within the last 15 minutes, or with a post time
                            // ahead of the clock, stay ungrouped.
                            arrayList.add(statusBarNotification2)
                        }
                    }
                }
                // Both lists go to the view through post, so the view update runs on the view's
                // thread, with l_2 tag 1 also given the loader. An exception while filtering,
                // grouping or posting is printed, and nothing further happens.
                notificationCenterView.post(androidx.media.l_2(loader, 1, arrayList, arrayList2))
            } catch (e2: Throwable) {
                e2.printStackTrace()
            }
        } else if (a == 11) {
            (target as PlaybackSyncer).syncPosition()
        } else if (a == 12) {
            // The target is a MultiTypeWrapper whose own target is the controller. The grids are
            // cleared and the main adapter refreshed before any tab work.
            val controller = (target as MultiTypeWrapper).target as ColorSectionController
            controller.grids.clear()
            controller.adapter.notifyDataSetChanged()
            // With tabs hidden, all tab and pager setup is skipped, and only the input lock and
            // the count text below run.
            if (!controller.tabsHidden) {
                if (controller.separateTabs) {
                    controller.secondaryAdapter.notifyDataSetChanged()
                    var tabLayout = controller.tabLayout
                    // Tabs are added only to an existing, empty layout, so running this again does
                    // not duplicate them; the secondary layout follows the same rule.
                    if (tabLayout != null && tabLayout.tabCount == 0) {
                        tabLayout = controller.tabLayout
                        tabLayout.addTab(tabLayout.newTab().setText(2131953877), 0)
                    }
                    var separatedTabLayout = controller.secondaryTabLayout
                    if (separatedTabLayout != null && separatedTabLayout.tabCount == 0) {
                        separatedTabLayout = controller.secondaryTabLayout
                        separatedTabLayout.addTab(separatedTabLayout.newTab().setText(2131953320), 0)
                    }
                    // With no primary options, the first tab is disabled and the pager stays on
                    // page 0. The early return also skips the input lock and the count text.
                    if (controller.primaryOptions.isEmpty()) {
                        controller.tabLayout.getTabAt(0)!!.view.setEnabled(false)
                        controller.viewPager.setCurrentItem(0, false)
                        return
                    }
                    // Both pagers start on their first page.
                    controller.viewPager.setCurrentItem(0, false)
                    controller.secondaryViewPager.setCurrentItem(0, false)
                } else {
                    var tabLayout2 = controller.tabLayout
                    val useCustomTabs = controller.customTabs
                    if (tabLayout2 != null && tabLayout2.tabCount == 0) {
                        if (useCustomTabs) {
                            var tabIndex = 0
                            // The loop runs once per tabPositions entry, inserting each tab at its
                            // stored position rather than appending it.
                            while (tabIndex < controller.tabPositions.size) {
                                val tabLayout3 = controller.tabLayout
                                // The title and position at each index go together, so tabTitles
                                // needs at least as many entries as tabPositions. The untagged
                                // presets' tab is the basic colours one.
                                tabLayout3.addTab(tabLayout3.newTab().setText((controller.tabTitles[tabIndex] as String).ifEmpty { tabLayout3.context.getString(2131953320) }), controller.tabPositions[tabIndex] as Int)
                                Objects.toString(controller.tabPositions[tabIndex])
                                tabIndex++
                            }
                        } else {
                            tabLayout2 = controller.tabLayout
                            // Without custom tabs, the layout gets two fixed tabs, at positions 0
                            // and 1.
                            tabLayout2.addTab(tabLayout2.newTab().setText(2131953877), 0)
                            tabLayout2 = controller.tabLayout
                            tabLayout2.addTab(tabLayout2.newTab().setText(2131953320), 1)
                        }
                    }
                    // Only with the fixed tabs does an empty primary list disable the first tab
                    // and open page 1; with custom tabs, the saved or computed tab is used even
                    // when the list is empty. Returning here skips the input lock and the count
                    // text.
                    if (controller.primaryOptions.isEmpty() && !useCustomTabs) {
                        controller.tabLayout.getTabAt(0)!!.view.setEnabled(false)
                        controller.viewPager.setCurrentItem(1, false)
                        return
                    }
                    val viewPager2 = controller.viewPager
                    // Uses the saved tab when present, and otherwise the one PresetCheckSupplier
                    // computes.
                    viewPager2.setCurrentItem(controller.selectedTab.orElseGet(PresetCheckSupplier(controller)) as Int, false)
                }
            }
            // Swiping is turned off, so the pager changes page only through setCurrentItem calls
            // such as those above.
            controller.viewPager.setUserInputEnabled(false)
            if (controller.selectionCountView != null) {
                val context = controller.context
                // The count text appears only when IconLimits allows more than one selection. Its
                // second number comes from the max_color_selection resource, not from IconLimits,
                // so with 2 selected and that resource at 5, the string is formatted with 2 and 5.
                if (IconLimits.getMaxSelectionCount(context) > 1) {
                    controller.selectionCountView.setText(
                        context.getResources().getString(
                            R.string.color_selection_count,
                            controller.selectedOptions.size,
                            context.getResources().getInteger(R.integer.max_color_selection)
                        )
                    )
                }
            }
        } else if (a == 13) {
            LibAccess.call(BottomAppBar::class.java, "p", null, target as View) // a newer material's lambda, not in 1.2.1
        } else if (a == 14) {
            com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(target as EditText)
        } else if (a == 15) {
            LibAccess.call(target!!.javaClass, "startListeningForBackCallbacksWithPriorityOverlay", target) // material 1.10+
        } else if (a == 16) {
            ev1.a(target as ev1)
        } else if (a == 17) {
            (target as HttpURLConnection).disconnect()
        } else if (a == 18) {
            (target as jl3).d()
        } else if (a == 19) {
            (target as sk1).b()
        } else if (a == 20) {
            LibAccess.call(TestSuiteActivity::class.java, "d", null, target as TestSuiteActivity) // an older IronSource's lambda
        } else if (a == 21) {
            // A null receiver is skipped; otherwise the listener gets a one-item list holding an
            // IconDecOption built from two nulls.
            val receiver = target as ListCallback?
            if (receiver != null) {
                val arrayList3 = ArrayList<IconDecOption>()
                arrayList3.add(IconDecOption(null as String?, null))
                receiver.onItemsLoaded(arrayList3)
            }
        } else if (a == 22) {
            // Reports download progress for this source's body to the listener registered under
            // the body's URL.
            val source = target as ProgressSource
            val body = source.body
            val totalBytesRead = source.totalBytesRead
            val contentLength = body.delegate.contentLength()
            val url = body.url
            var listener: ProgressListener? = null
            // An empty or null URL, a null or empty registry, or no entry for the URL leaves
            // listener null, so nothing is reported.
            if (!TextUtils.isEmpty(url)) {
                val listeners = ProgressListeners.listeners
                if (listeners != null && listeners.size != 0) {
                    val found = listeners[url] as ProgressListener?
                    if (found != null) {
                        listener = found
                    }
                }
            }
            if (listener != null) {
                // Progress in percent; the listener is removed once the download is complete
                val progress = (totalBytesRead * 1.0f / contentLength * 100.0f).toInt()
                // For example, 512 of 2048 bytes gives 25, and 2048 of 2048 gives 100, which
                // counts as finished.
                val finished = progress >= 100
                listener.onProgress(progress)
                if (finished) {
                    if (!TextUtils.isEmpty(url)) {
                        // The listener is removed only after onProgress, so it still receives the
                        // final value of 100 or more.
                        ProgressListeners.listeners.remove(url)
                    }
                }
            }
        } else if (a == 23) {
            val controller = target as IconMaskSectionController
            // Only the first selected option is saved; scheduleUpdate posts this only while one is selected.
            val iconMaskOption = controller.selectedOptions.get(0) as IconMaskOption
            // ResultCallback with tag 23 wraps the same controller and is told only of success.
            val resultCallback = ResultCallback(controller, 23)
            val maskDatabaseHelper = controller.model
            val iconMaskName = iconMaskOption.iconMaskName
            val scale = iconMaskOption.scale
            val offsetX = iconMaskOption.offsetX
            val offsetY = iconMaskOption.offsetY
            val maskProvider = maskDatabaseHelper.parser
            val contentValues = ContentValues()
            val jsonObject = JSONObject()
            try {
                // The option's name, scale and offsets are stored together as one JSON string in
                // the name column; put throws JSONException if scale or an offset is NaN or
                // infinite.
                jsonObject.put("mask_name", iconMaskName)
                jsonObject.put("mask_scale", scale.toDouble())
                jsonObject.put("mask_offsetX", offsetX.toDouble())
                jsonObject.put("mask_offsetY", offsetY.toDouble())
                contentValues.put("name", jsonObject.toString())
                // onSuccess runs only when exactly one row was updated; zero or several updated
                // rows produce neither a callback nor an error.
                if (maskProvider.context.getContentResolver().update(maskProvider.store.buildProviderUri("icon_mask_name"), contentValues, null, null) == 1) {
                    resultCallback.onSuccess()
                }
            } catch (e3: JSONException) {
                // A JSONException is rethrown unchecked, so it escapes run and reaches whatever
                // thread executes this Runnable.
                throw RuntimeException(e3)
            }
        } else if (a == 24) {
            (target as MineThemeTabView).refresh()
        } else if (a == 25) {
            (target as TabView).refresh()
        } else if (a == 26) {
            val page = target as ThemeListPage
            val listView = page.listView
            val paddingLeft = listView.getPaddingLeft()
            // Top padding becomes half the header's measured height, for example 100 for a
            // 200-pixel header, while the other sides are kept; before the header is measured,
            // this gives 0.
            val measuredHeight = page.headerView.getMeasuredHeight() / 2
            val paddingRight = page.listView.getPaddingRight()
            val paddingBottom = page.listView.getPaddingBottom()
            listView.setPadding(paddingLeft, measuredHeight, paddingRight, paddingBottom)
        } else if (a == 27) {
            val themeListView = target as ThemeListView
            // loadScheduled is cleared before the new task starts.
            themeListView.loadScheduled = false
            val loadTask = ThemeLoadTask()
            // The task holds the view only weakly, so a pending load does not keep the list view
            // from being collected.
            loadTask.viewRef = WeakReference(themeListView)
            loadTask.execute(*arrayOf<Void>())
        } else if (a == 28) {
            val sidebarLayoutCustom = target as SidebarLayoutCustom
            // The sidebar content is inflated lazily, only once
            if (sidebarLayoutCustom.widgetContainerLayout == null) {
                val context2 = sidebarLayoutCustom.getContext()
                SettingData.getNightModeEnable(context2)
                // The layout is inflated without attaching it to the sidebar. The container starts
                // GONE, and the lookups below fill the sidebar's view fields from it.
                sidebarLayoutCustom.widgetContainerLayout = LayoutInflater.from(context2).inflate(R.layout.sidebar_layout_custom, sidebarLayoutCustom, false) as ConstraintLayout
                val displayMetrics = sidebarLayoutCustom.getResources().getDisplayMetrics()
                val constraintLayout = sidebarLayoutCustom.widgetContainerLayout
                constraintLayout.setVisibility(View.GONE)
                val viewGroup = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_widgets) as ViewGroup
                sidebarLayoutCustom.widgetContainer = viewGroup
                val blurConstraintLayout = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_search) as BlurConstraintLayout
                sidebarLayoutCustom.blurLayout = blurConstraintLayout
                val textView = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_title) as TextView
                sidebarLayoutCustom.titleView = textView
                val observableNestedScrollView = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_scroll) as ObservableNestedScrollView
                sidebarLayoutCustom.scrollView = observableNestedScrollView
                val imageView = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_edit) as ImageView
                sidebarLayoutCustom.iconView = imageView
                // ClickRouter with tag 9 sends edit-icon clicks back to the sidebar.
                val clickListener = ClickRouter(sidebarLayoutCustom, 9)
                imageView.setOnClickListener(clickListener)
                val background = sidebarLayoutCustom.blurLayout.getBackground()
                // Only a BlurDrawable gets the host and an initial update. Any other
                // background is left untouched.
                if (background is BlurDrawable) {
                    background.parentGroup = sidebarLayoutCustom
                    sidebarLayoutCustom.onDarkModeChanged(background.darkMode)
                }
                // This is 20dp in pixels by the system density. For density 2.75 it is 55, used
                // for the left and right padding and, as 55 times 0.25 truncated, for a bottom
                // padding of 13.
                val padding = (20 * Resources.getSystem().getDisplayMetrics().density).toInt()
                // The top padding is at least the status bar height, so with an 80-pixel status
                // bar and padding 55, the header's top padding is 80.
                val max = Math.max(padding, UIUtil.getStatusBarHeight(context2))
                sidebarLayoutCustom.headerView = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_header)!!
                sidebarLayoutCustom.headerView.setPadding(padding, max, padding, (padding * 0.25f).toInt())
                val view = sidebarLayoutCustom.widgetContainerLayout.findViewById<View>(R.id.sidebar_fade)!!
                // The fade view starts transparent; the scroll listener gets a 20dp distance
                // measured with the sidebar's own display metrics.
                view.setAlpha(0.0f)
                val fadeDistance = Utilities.pxFromDp(20.0f, displayMetrics).toFloat()
                val scrollListener = ScrollAndKeyListener(fadeDistance, view)
                sidebarLayoutCustom.scrollView.setScrollViewListener(scrollListener)
                // Widgets are populated only after all the view fields above are set.
                sidebarLayoutCustom.populateWidgets(context2)
            }
        } else {
            (target as TimeChangeListener).onTimeChange()
        }
    }
}
