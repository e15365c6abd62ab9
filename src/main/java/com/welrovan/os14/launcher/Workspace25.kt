/*
 * Carries out the action picked from a workspace item's quick-action popup. The popup reports an
 * action code to onActionClick. The method first tries to read a package name from the item, then
 * branches on the code. The branches cover app details, uninstall, sharing, widget resizing, icon
 * editing, breaking up a folder, hiding an app, moving a shortcut to the first, second or last
 * screen, and several folder or widget settings screens. Each instance holds the workspace, the
 * pressed item's ItemInfo, its view and the constructor's drag object. Branches change the
 * workspace pages, the launcher model's static collections and the favorites database, or hand off
 * to helper listeners and activities.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.freestyle.FreeStyleWidgetView
import app.launcher.task.MultiTaskRunnable
import app.theme.util.FrameWidgetHostView
import app.util2.openFrameEditor
import state.ActivityStateChecker
import folder.FolderExpandAdapter
import folder.FolderExpandCallback
import util.FreeStyleWidgetStateRefresher
import helper.AppInstallHelper

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference
import com.cool.launcher.folder.FolderExpandBgBean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.os14.launcher.hideapps.App
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.theme.ThemeUtil
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment
import com.welrovan.os14.launcher.widget.ComposeWidgetView
import com.welrovan.os14.launcher.widget.NewComposeWidgetView
import com.welrovan.os14.launcher.widget.QuickAction
import com.welrovan.os14.widget.FreeStyleWrapView
import com.welrovan.os14.widget.clock.ClockSettingActivity
import com.welrovan.os14.widget.flip.FlipWidgetView
import com.lib.request.Request
import com.midelor.freestyle.FreeStyleSettingActivity

import java.util.ArrayList

/**
 * One instance serves one popup for one item. Inside onActionClick, the local `info` is the same
 * object as the field. The local `dragObject` comes from the click's `data` argument, though. So
 * branches that write a bare `dragObject` read the click's drag object, and those that write
 * `this.dragObject` read the one given to the constructor.
 */
internal class Workspace25(val workspace: Workspace,
                           private val info: ItemInfo,
                           val view: View,
                           private val dragObject: DropTarget.DragObject) : QuickAction.onActionListener {
    /**
     * Work happens synchronously on the calling thread. The asynchronous parts are the popups,
     * dialogs, activities and network requests that branches launch. Codes not listed in the
     * `when` do nothing.
     */
    override fun onActionClick(action: Int, view: View, data: Any) {
        val info = this.info
        // Callers must pass a DropTarget.DragObject as `data`. Any other type throws a
        // ClassCastException here, before any action runs.
        val dragObject = data as DropTarget.DragObject
        var packageName: String? = null
        // Only AppInfo, ShortcutInfo and PendingAddItemInfo give a package name. If any lookup
        // throws, the name stays null. Actions 101, 103 and 106 then do nothing.
        try {
            if (info is AppInfo) {
                packageName = info.componentName.packageName
            } else if (info is ShortcutInfo) {
                packageName = info.packageName
            } else if (info is PendingAddItemInfo) {
                packageName = info.componentName.packageName
            }
        } catch (e: Exception) {
        }
        when (action) {
            // Action 101 opens the system details page for the resolved package.
            101 -> if (packageName != null) {
                LauncherUtils.viewAppDetail(workspace.mLauncher, packageName)
            }
            // Action 102 depends on the item. A shortcut that the launcher ranks as an all-apps
            // shortcut gets a confirmation dialog instead of the delete panel. Workspace253
            // handles the positive button, with this listener, the view, the drag object and the
            // dialog. Launcher22 handles cancel.
            102 -> if (info is ShortcutInfo && workspace.mLauncher.isAllAppsShortcutRank(info)) {
                val builder = MaterialDialog(workspace.mLauncher)
                builder.setTitle(R.string.iosapplabel)
                val message = TextView(workspace.mLauncher)
                message.text = workspace.resources.getString(R.string.iosapplabelminisg)
                message.textSize = 18f
                message.setPadding(20, 10, 10, 20)
                message.setTextColor(Color.BLACK)
                builder.setContentView(message)
                builder.setPositiveButton(R.string.settting_sure, Workspace253(this, view, dragObject, builder))
                builder.setNegativeButton(R.string.cancel, Launcher22(builder, 1))
                builder.show()
            } else {
                // The icon is hidden before the panel appears. It gets the view, so it can act on
                // the icon later.
                view.visibility = View.GONE
                // The one-element array is a mutable flag shared by two listeners. The dismiss
                // listener (Workspace255) and the panel's click listener (Workspace256) both
                // receive the same array, so a change made by one is seen by the other. It starts
                // as true.
                val isDeleteFlod = booleanArrayOf(true)
                // The panel is 80% of the display width. For example, a 1080 px display gives
                // (1080 × 0.8).toInt() = 864 px.
                val windowW = (workspace.mLauncher.windowManager.defaultDisplay.width * 0.8f).toInt()
                val menuView = LayoutInflater.from(workspace.mLauncher).inflate(R.layout.popup_delete_panel, workspace.mLauncher.mWorkspace, false)
                val container = menuView.findViewById<TextView>(R.id.fl_refresh_cb)!!
                // Only releases before Lollipop tint the panel's own background with the theme
                // colour. Newer releases keep the layout's background unchanged.
                if (!Utilities.ATLEAST_LOLLIPOP) {
                    val background = menuView.background
                    if (background != null) {
                        background.setColorFilter(ThemeUtil.getColorAttr(workspace.mLauncher), PorterDuff.Mode.SRC_ATOP)
                    }
                }

                //创建PopupWindow
                val popupWindow = PopupWindow(menuView, windowW, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // A non-null background drawable on the PopupWindow, together with
                // isOutsideTouchable, lets a touch outside the panel dismiss it. The transparent
                // colour keeps the layout's own look.
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //动画效果
                popupWindow.animationStyle = R.style.PopupDeleteAnimation
                //设置popupWindow外部可点击
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                // The panel is anchored to the workspace at the bottom gravity, offset 220 px
                // upward from the bottom edge.
                popupWindow.showAtLocation(workspace.mLauncher.mWorkspace, Gravity.BOTTOM, 0, 220)
                // When the panel is dismissed, Workspace255 receives the shared flag, the panel
                // view, the hidden icon view and the drag object.
                popupWindow.setOnDismissListener(Workspace255(this, isDeleteFlod, menuView, view, dragObject))
                container.setOnClickListener(Workspace256(isDeleteFlod, view, popupWindow))

                // A no-argument Handler posts to the calling thread's Looper. Three seconds after
                // showing, Cling1 runs with the popup and the value 22.
                Handler().postDelayed(Cling1(popupWindow, 22), 3000)
            }
            // Action 103 starts uninstalling the resolved package.
            103 -> if (packageName != null) {
                LauncherUtils.uninstallApp(workspace.mLauncher, packageName)
            }
            // Action 104 opens a resize frame on the current drop layout. This happens only for
            // the two widget host view types. Any other view is ignored.
            104 -> if (view is LauncherAppWidgetHostView) {
                workspace.mLauncher.dragLayer.addResizeFrame(view, workspace.currentDropLayout)
            } else if (view is LauncherKKWidgetHostView) {
                workspace.mLauncher.dragLayer.addResizeFrame(view, workspace.currentDropLayout)
            }
            // Action 105 is icon editing. Items of type 2 or -4 are cast to FolderInfo. A folder
            // with a custom icon reuses that bitmap. Otherwise the bitmap is built from the
            // rendered folder icon.
            105 -> if (info.itemType == 2 || info.itemType == -4) {
                var bitmap: Bitmap? = null
                val folderInfo = info as FolderInfo
                if (folderInfo.customIcon) {
                    bitmap = folderInfo.bitmapIcon
                } else {
                    if (info.itemType == 2) {
                        // Preview styles 1 to 5 pick a matching demo drawable. Any other value
                        // keeps the default folder_demo_icon.
                        val mIconStyle = SettingData.getFolderPreviewStyle(workspace.mLauncher)
                        var preResId = R.drawable.folder_demo_icon
                        when (mIconStyle) {
                            1 -> preResId = R.drawable.folder_demo_icon_1
                            2 -> preResId = R.drawable.folder_demo_icon_2
                            3 -> preResId = R.drawable.folder_demo_icon_3
                            4 -> preResId = R.drawable.folder_demo_icon_4
                            5 -> preResId = R.drawable.folder_demo_icon_5
                        }
                        // The demo drawable must be a BitmapDrawable. The cast throws if the
                        // resource decodes to another drawable type.
                        val drawable = workspace.mLauncher.resources.getDrawable(preResId)
                        if (drawable != null) {
                            bitmap = (drawable as BitmapDrawable).bitmap
                        }

                        // For type 2, the rendered folder icon is drawn first onto a new bitmap
                        // with the same size and config. The demo bitmap is then drawn on top at
                        // (0, 0) without scaling. The result replaces the demo bitmap.
                        val mask = (this.view.findViewById<View>(R.id.folder_icon) as ImageView).drawable
                        if (mask != null) {
                            val drawIcon = Utilities.createIconBitmap(mask, workspace.mLauncher)
                            val bitmapFilter = Bitmap.createBitmap(drawIcon.width, drawIcon.height, drawIcon.config!!)
                            val canvas = Canvas(bitmapFilter)
                            val matrix = Matrix()
                            canvas.drawBitmap(drawIcon, matrix, null)
                            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                            bitmap = bitmapFilter
                        }
                    } else if (info.itemType == -4) {
                        // A type -4 folder takes the icon rendered on its view as it is, with no
                        // demo overlay.
                        val mask = (this.view.findViewById<View>(R.id.folder_icon) as ImageView).drawable
                        if (mask != null) {
                            bitmap = Utilities.createIconBitmap(mask, workspace.mLauncher)
                        }
                    }
                }
                // The edit dialog opens only for a bitmap that exists and is not recycled. A
                // folder view without an icon drawable therefore opens nothing.
                if (bitmap != null && !bitmap.isRecycled) {
                    val itemInfo = workspace.mLauncher.createEditItemInfo(this.view)
                    itemInfo.showEditIconDialog(folderInfo, bitmap)
                }
            } else if (info is LauncherAppWidgetInfo) {
                // For widgets, the branch goes by appWidgetId. Ids 8032 and 8033 open the same
                // bottom sheet, but only when the view is the matching compose widget class. Id
                // 8030 opens the frame editor, and 8081 starts SearchStyleActivity. Other ids do
                // nothing.
                val appId = info.appWidgetId
                if (appId == 8032) {
                    if (this.view is ComposeWidgetView) {
                        val fragment = ComposeWidgetBottomDialogFragment()
                        fragment.composeWidgetView = this.view
                        fragment.show(workspace.mLauncher.supportFragmentManager, "widget_dialog")
                    }
                } else if (appId == 8033) {
                    if (this.view is NewComposeWidgetView) {
                        val fragment = ComposeWidgetBottomDialogFragment()
                        fragment.composeWidgetView = this.view
                        fragment.show(workspace.mLauncher.supportFragmentManager, "widget_dialog")
                    }
                } else if (appId == 8030) {
                    var frameId = ""
                    if (this.view is FrameWidgetHostView) {
                        frameId = this.view.frameName
                    }
                    // The frame editor receives the item id narrowed to Int, plus the frame name.
                    // It also gets the frame type, which defaults to "Frame12" when the view is
                    // not a FrameWidgetHostView.
                    openFrameEditor(workspace.mLauncher, info.id.toInt(), frameId, (this.view as? FrameWidgetHostView)?.frameType ?: "Frame12")
                } else if (appId == 8081) {
                    val intentSest = Intent(workspace.mLauncher, SearchStyleActivity::class.java)
                    workspace.mLauncher.startActivity(intentSest)
                }
            } else {
                // This fallback reads the constructor's drag object, not `info`. Only a
                // ShortcutInfo collects icons, so other items skip the editor.
                val dragInfo = this.dragObject.dragInfo as ItemInfo
                var icon: Bitmap? = null
                var sourceIcon: Bitmap? = null
                var targetComponent: ComponentName? = null
                if (dragInfo is ShortcutInfo) {
                    targetComponent = dragInfo.intent.component
                    // sourceIcon is the shortcut's current icon. The themed icon comes from the
                    // icon cache's theme icon when one exists. Otherwise it comes from the
                    // iconResource column of this shortcut's favorites row.
                    sourceIcon = dragInfo.getIcon(workspace.iconCache)

                    val themeIconFromIconCache: Bitmap? = workspace.iconCache.getThemeIconFromIconCache(targetComponent)
                    if (themeIconFromIconCache != null) {
                        icon = Utilities.createIconBitmap(workspace.mLauncher, themeIconFromIconCache)
                    }
                    if (icon == null) {
                        //加载主题
                        val cursor = workspace.mLauncher.contentResolver.query(LauncherSettings.Favorites.CONTENT_URI,
                                null, "_id=?", arrayOf(dragInfo.id.toString()), null)!!
                        var resIResourceId: String? = null
                        try {
                            if (cursor.moveToFirst()) {
                                resIResourceId = cursor.getString(cursor.getColumnIndexOrThrow("iconResource"))
                            }
                        } catch (e: Exception) {
                            resIResourceId = null
                        } finally {
                            cursor.close()
                        }
                        if (!TextUtils.isEmpty(resIResourceId)) {
                            // getIdentifier with null type and package expects a fully qualified
                            // "package:type/name" string. It returns 0 when no resource matches.
                            // Only a BitmapDrawable result becomes a themed icon.
                            val id = workspace.mLauncher.getResources().getIdentifier(resIResourceId, null, null)
                            val customDrawable = LauncherAppState.INSTANCE.noCreate.iconCache.getFullResIcon(id, workspace.mLauncher.getResources())
                            if (customDrawable != null && customDrawable is BitmapDrawable) {
                                val applyIcon = (customDrawable as BitmapDrawable).bitmap
                                icon = Utilities.createIconBitmap(workspace.mLauncher, applyIcon)
                            }
                        }
                    }
                }

                // The editor opens only when the shortcut had a source icon. It gets the themed
                // icon if one was found, else the source icon again. The last two flags are true
                // and whether the intent lacked a component.
                if (sourceIcon != null) {
                    val title = if (dragInfo.title != null) dragInfo.title.toString() else ""
                    val id = dragInfo.id
                    EditInfoActivity.startEdit(workspace.mLauncher, id, title, sourceIcon, icon ?: sourceIcon,
                            targetComponent, true, targetComponent == null)
                }
                // This check uses the constructor's drag info. That object can be a
                // LauncherAppWidgetInfo even though `info` was not one, and in that case id 8081
                // still opens the search style screen.
                if (dragInfo is LauncherAppWidgetInfo && dragInfo.appWidgetId == 8081) {
                    val intentSest = Intent(workspace.mLauncher, SearchStyleActivity::class.java)
                    workspace.mLauncher.startActivity(intentSest)
                }
            }
            // Action 106 shares plain text built from the label and the package name. The label is
            // null for a PendingAddItemInfo. If no activity can take the chooser, the exception is
            // only printed.
            106 -> if (packageName != null) {
                val label = if (info is AppInfo) info.title else if (info is ShortcutInfo) info.title else null
                val context = workspace.mLauncher
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
                intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.share_text), label, packageName))
                val chooser = Intent.createChooser(intent, context.getString(R.string.share_title))
                try {
                    context.startActivity(chooser)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Action 107 builds the dock gestures dialog only when ActivityStateChecker reports
            // the launcher as not active. The helper is stored on the launcher before it is shown.
            107 -> if (!ActivityStateChecker.isActive(workspace.mLauncher)) {
                workspace.mLauncher.dockGesturesInfo = DockGesturesInfo(
                        workspace.mLauncher, info)
                (workspace.mLauncher.dockGesturesInfo as DockGesturesInfo).showDockGesturesDialog()
            }
            108 -> {
                // This branch reads the click's drag object. A folder is passed to the config
                // screen through a static field set just before the activity starts, with request
                // code 24204. runCatching swallows any failure.
                val cfgInfo = dragObject.dragInfo
                if (cfgInfo is FolderInfo) {
                    runCatching {
                        FolderSuperConfigActivity.sFolderInfo = cfgInfo
                        workspace.mLauncher.startActivityForResult(
                                Intent(workspace.mLauncher, FolderSuperConfigActivity::class.java), 24204)
                    }
                } else {
                    // Anything that is not a folder is treated as a widget. A null value skips the
                    // branch.
                    val widgetInfo = cfgInfo as LauncherAppWidgetInfo?
                    if (widgetInfo != null) {
                        if (widgetInfo.appWidgetId == 8091) {
                            try {
                                // For widget 8091, the static pendingWidget is set before the
                                // settings activity starts. This lets the activity reach the inner
                                // view. The extras mark an edit of an existing widget, with width
                                // and height 0, and request code 4002. If the view is not a
                                // FreeStyleWrapView, the cast throws and the catch silently drops
                                // the action.
                                FreeStyleWidgetView.pendingWidget = (this.view as FreeStyleWrapView).adaptView
                                val intent = Intent(workspace.mLauncher, FreeStyleSettingActivity::class.java)
                                intent.putExtra("appWidgetId", widgetInfo.id.toInt())
                                intent.putExtra("extra_is_create_setting", false)
                                intent.putExtra("extra_widget_width", 0)
                                intent.putExtra("extra_widget_height", 0)
                                workspace.mLauncher.startActivityForResult(intent, 4002)
                            } catch (e: Exception) {
                            }

                        } else if (this.view is FlipWidgetView) {
                            this.view.showConfigSheet()
                        }
                    }
                }
            }
            109 -> {
                // Action 109 opens clock settings only for widget id 8090. It uses request value
                // 102 and two false flags.
                val infoClock = dragObject.dragInfo as LauncherAppWidgetInfo?
                if (infoClock != null && infoClock.appWidgetId == 8090) {
                    ClockSettingActivity.startFromLauncher(workspace.mLauncher, 102, false, false)
                }
            }
            110 -> {
                // Action 110 breaks up a workspace folder. The folder view is removed first. Each
                // shortcut inside then goes into a vacant cell on the centre page, or on a later
                // page when that one is full. New screens are appended when needed. The workspace
                // then snaps to the last screen used, and the folder item is removed.
                if (DeleteDropTarget.isWorkspaceFolder(this.dragObject)) {
                    val layout = workspace.getParentCellLayoutForView(view)
                    if (layout != null) {
                        layout.removeView(view)
                        workspace.removeTimeTickObserver(workspace.getIdForScreen(layout), view)
                    }
                    val folderInfo = info as FolderInfo
                    val contents = folderInfo.contents
                    val views = ArrayList<View>()
                    var lastScreenId = -1L
                    //添加到下一个空位置
                    for (shortcutInfo in contents) {
                        val mWorkspace = workspace.mLauncher.mWorkspace

                        // pageNearestToCenterOfScreen returns -1 when no page is centred. In that
                        // case the page being scrolled to (nextPage) is used.
                        val centerPageIndex = mWorkspace.pageNearestToCenterOfScreen
                        val currentPage = mWorkspace.getChildAt(if (centerPageIndex == -1) mWorkspace.nextPage else centerPageIndex) as CellLayout?
                        val screenId = mWorkspace.getIdForScreen(currentPage)
                        // A negative screen id returns from the whole method. Shortcuts already
                        // placed stay on the workspace, and the folder item is not removed.
                        if (screenId < 0) {
                            return
                        }

                        val cellXY = IntArray(2)
                        // getVacantCell writes the free cell's x and y into cellXY. These
                        // coordinates are passed to addApplicationShortcutWithReturn with
                        // container -100.
                        if (currentPage!!.getVacantCell(cellXY)) {
                            views.add(mWorkspace.addApplicationShortcutWithReturn(shortcutInfo, currentPage, -100L, screenId, cellXY[0], cellXY[1]))
                            lastScreenId = screenId
                        } else {
                            // the page index keeps moving forward while the pages are full
                            var currentPageIndex = centerPageIndex
                            var nextPageIndex = mWorkspace.nextPage + 1
                            // The search starts one page past the centre page. Example: with
                            // centre page 2 full, page 3 is checked next, then 4, and so on. When
                            // the centre index is -1, the first lookup uses nextPage + 1 instead.
                            var followingPageIndex = centerPageIndex + 1

                            var nextPage: CellLayout? = mWorkspace.getChildAt(if (currentPageIndex == -1) nextPageIndex else followingPageIndex) as CellLayout?
                            if (nextPage == null) {
                                // A page index past the end gives null. An empty screen is then
                                // appended and committed before the same index is read again. If
                                // the screen cannot be added, a toast is shown and the method
                                // returns.
                                if (mWorkspace.addExtraEmptyScreen()) {
                                    mWorkspace.commitExtraEmptyScreen()
                                } else {
                                    Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                nextPage = mWorkspace.getChildAt(if (currentPageIndex == -1) nextPageIndex else followingPageIndex) as CellLayout?
                            }
                            // Both counters step forward together while the page holds no vacant
                            // cell. Each step checks the next page to the right.
                            while (!nextPage!!.getVacantCell(cellXY)) {
                                currentPageIndex++
                                followingPageIndex++

                                nextPage = mWorkspace.getChildAt(if (currentPageIndex == -1) nextPageIndex else followingPageIndex) as CellLayout?
                                if (nextPage == null) {
                                    if (mWorkspace.addExtraEmptyScreen()) {
                                        mWorkspace.commitExtraEmptyScreen()
                                    } else {
                                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                    // After a screen is appended inside the loop, the lookup index
                                    // moves to the new position and the loop stops. The shortcut
                                    // then goes to the page found at nextPageIndex.
                                    if (currentPageIndex != -1) {
                                        nextPageIndex = followingPageIndex
                                    }
                                    nextPage = mWorkspace.getChildAt(nextPageIndex) as CellLayout?
                                    break
                                }
                            }
                            // The shortcut is placed on the page found by the search. That page's
                            // screen id is remembered so the workspace can snap to it afterwards.
                            val nextPageId = mWorkspace.getIdForScreen(nextPage)
                            views.add(mWorkspace.addApplicationShortcutWithReturn(shortcutInfo, nextPage, -100L, nextPageId, cellXY[0], cellXY[1]))
                            lastScreenId = nextPageId
                        }
                        // Each placed view starts invisible at scale 0. It then grows to full
                        // alpha and scale over 1000 ms, overshooting past 1 before it settles.
                        // Animation failures are only printed.
                        for (v in views) {
                            try {
                                val bounceAnimator: AnimatorSet
                                bounceAnimator = LauncherAnimUtils.createAnimatorSet()
                                val animations = ArrayList<Animator>()
                                v.alpha = 0f
                                v.scaleX = 0f
                                v.scaleY = 0f
                                val alpha = PropertyValuesHolder.ofFloat("alpha", 1f)
                                val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f)
                                val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f)
                                val bounce = LauncherAnimUtils.ofPropertyValuesHolder(v, alpha, scaleX, scaleY)
                                bounce.duration = 1000
                                bounce.interpolator = SmoothPagedView.OvershootInterpolator()
                                animations.add(bounce)
                                bounceAnimator.playTogether(animations)
                                bounceAnimator.start()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // -1 means no shortcut was placed. In that case the current page is kept.
                    if (lastScreenId != -1L) {
                        workspace.snapToPage(workspace.getPageIndexForScreenId(lastScreenId))
                    }
                    // The folder item is deleted last, after its contents have been re-added as
                    // separate shortcuts.
                    LauncherUtils.removeItem(workspace.mLauncher, this.dragObject, info)
                }
            }
            // Action 111 acts only outside overview mode. It closes any open folder before
            // entering it.
            111 -> if (!workspace.isInOverviewMode) {
                workspace.mLauncher.closeFolder()
                workspace.enterOverviewMode(false)
                // edit mode offers the colour icon sheet for the desktop's icons
                com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment(workspace.mLauncher)
                    .show(workspace.mLauncher.supportFragmentManager, com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.TAG)
            }
            // Action 112 is folder renaming. It opens the folder and raises the soft keyboard on
            // its name field. The workspace blur is removed before the folder opens.
            112 -> if (this.view is FolderIcon) {
                workspace.mLauncher.removeBlurWorkspace()
                workspace.mLauncher.openFolder(this.view)
                workspace.openFolder.mFolderName.showSoftInputFromWindow(workspace.mLauncher)
            }
            // Action 113 passes the item title, or an empty string when there is none, to the tips
            // dialog.
            113 -> {
                val tipsClickMsg = if (info.title != null) info.title.toString() else ""
                workspace.mLauncher.showParallelSpaceTipsDialog(workspace.context, tipsClickMsg)
            }
            // Action 114 hides an app. The item must be a ShortcutInfo, or the cast throws. An App
            // record with the flattened component and the user's hash code (0 without a user) is
            // appended to the saved JSON list. There is no duplicate check.
            114 -> {
                val data = info as ShortcutInfo
                if (data.intent.component != null) {
                    //保存到SharedPreferences
                    val json = SettingData.getHideAppsJson(workspace.context)
                    val gson = Gson()
                    var hideApps: ArrayList<App>? = null
                    try {
                        val type = object : TypeToken<ArrayList<App>>() {

                        }.type
                        hideApps = gson.fromJson<ArrayList<*>>(json, type) as ArrayList<App>
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Missing or unparseable JSON starts a new list. The saved value then holds
                    // only this app.
                    if (hideApps == null) {
                        hideApps = ArrayList()
                    }
                    val hideApp = App()
                    hideApp.componentName = data.intent.component!!.flattenToString()
                    hideApp.userHandle = if (info.user != null) info.user.hashCode() else 0
                    hideApps.add(hideApp)
                    val jsonStr = gson.toJson(hideApps)
                    SettingData.setHideAppsJson(workspace.context, jsonStr, true)
                }
                // The shortcut leaves the model through LauncherUtils first. The branches below
                // then clear other copies of the same component.
                LauncherUtils.removeItem(workspace.mLauncher, dragObject, info)
                // On the OS14 launcher the steps depend on where the app is. If it sits in an open
                // app-library folder, it is removed from that folder and from the database. For
                // container -111, matching library shortcuts and library folders left empty are
                // also deleted. Finally, every workspace shortcut and folder entry with the same
                // component is cleared.
                if (Utilities.IS_OS14_LAUNCHER) {
                    if (workspace.openFolder != null && workspace.openFolder.mInfo != null && workspace.openFolder.isOSAppLibraryFolder) {
                        workspace.openFolder.mInfo.remove(data, false)
                        LauncherModel.deleteItemFromDatabase(workspace.mLauncher, data)
                        if (info.container == -111L) {
                            val model = workspace.mLauncher.model
                            val appLibraryShortcuts = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                            val sAppLibraryFolders = LauncherModel.sAppLibraryFolders
                            for (appLibrary in appLibraryShortcuts) {
                                // Library shortcuts are matched by full ComponentName equality.
                                // The workspace scan below compares toShortString values instead.
                                if (data.intent != null && data.intent.component != null && appLibrary.intent.component!!.equals(data.intent.component)) {
                                    val sItemFolder = sAppLibraryFolders[appLibrary.container]
                                    if (sItemFolder != null) {
                                        sItemFolder.remove(appLibrary, false)
                                        if (sItemFolder.contents.size < 1) {
                                            sAppLibraryFolders.remove(sItemFolder.id)
                                            LauncherModel.deleteFolderContentsFromDatabase(workspace.mLauncher, sItemFolder)
                                        }
                                    }
                                    LauncherModel.deleteItemFromDatabase(workspace.mLauncher, appLibrary)
                                }
                            }
                        }
                        // The loop iterates a shallow copy of the workspace item list taken at
                        // this point.
                        val shortcuts = LauncherModel.sBgDataModel.workspaceItems.clone() as ArrayList<ItemInfo>
                        for (itemInfo in shortcuts) {
                            if (itemInfo is ShortcutInfo) {
                                val hideShortcutInfo = itemInfo
                                if (hideShortcutInfo.intent != null && hideShortcutInfo.intent.component != null) {
                                    if (data.intent.component != null && hideShortcutInfo.intent.component!!.toShortString().equals(data.intent.component!!.toShortString())) {
                                        var view = workspace.mLauncher.mWorkspace.getViewForTag(hideShortcutInfo)
                                        if (view != null) {
                                            val parent = workspace.mLauncher.mWorkspace.getParentCellLayoutForView(view)
                                            if (parent != null) {
                                                parent.removeView(view)
                                                workspace.removeTimeTickObserver(workspace.getIdForScreen(parent), view)
                                                // This moves on to the next workspace item, so later
                                                // icons and folders are still checked.
                                                continue
                                            }
                                        }
                                    }
                                }
                            }
                            // At most one matching entry is removed from each folder, because the
                            // inner loop breaks after the first match.
                            if (itemInfo is FolderInfo) {
                                val folderInfo = itemInfo
                                for (itemInfo2 in folderInfo.contents) {
                                    if (itemInfo2.intent != null && itemInfo2.intent.component != null) {
                                        if (data.intent.component != null && itemInfo2.intent.component!!.toShortString().equals(data.intent.component!!.toShortString())) {
                                            LauncherModel.deleteItemFromDatabase(workspace.mLauncher, itemInfo2)
                                            folderInfo.remove(itemInfo2, false)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Outside an open library folder, only the app-library copies are removed,
                        // from the database and from their folder. Folders are kept even if they
                        // become empty.
                        if (data.intent.component != null) {
                            val model = workspace.mLauncher.model
                            val appLibraryShortcuts = LauncherModel.getAppLibraryShortcuts(workspace.mLauncher) as ArrayList<ShortcutInfo>
                            val sAppLibraryFolders = LauncherModel.sAppLibraryFolders
                            for (appLibrary in appLibraryShortcuts) {
                                if (appLibrary.intent.component != null && appLibrary.intent.component!!.toShortString().equals(data.intent.component!!.toShortString())) {
                                    LauncherModel.deleteItemFromDatabase(workspace.mLauncher, appLibrary)
                                    if (sAppLibraryFolders[appLibrary.container] != null) {
                                        sAppLibraryFolders[appLibrary.container]!!.remove(appLibrary, false)
                                    }
                                }
                            }

                        }
                    }
                }
                // A view on a workspace page is removed directly. Otherwise the item sits in the
                // open folder, which is closed when this item is its only content.
                val layout = workspace.getParentCellLayoutForView(view)
                if (layout != null) {
                    layout.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(layout), view)
                } else if (workspace.openFolder != null) {
                    val folderInfo = workspace.openFolder.mInfo
                    if (folderInfo.contents.size == 1) {
                        workspace.mLauncher.closeFolder()
                    }
                }
                workspace.mLauncher.mAppLibrary?.let { OSAppLibraryLayout.refreshLibrary(it) } // an open library's boxes leave the app at once
                // The hide notice appears only while the user setting allows it.
                if (SettingData.getIsShowHideAppNotice(workspace.context)) {
                    workspace.mLauncher.showIOSHideAppNotice()
                }
            }
            // Action 115 moves the shortcut to page 0 and 116 moves it to page 1. The move happens
            // only if that page has a vacant cell. The old view, its drop target registration and
            // the model item are removed. A copy is then added with container -100.
            115, 116 -> {
                val addReorderType = if (action == 115) 0 else 1
                val addReorderLayout = workspace.getChildAt(addReorderType) as CellLayout?
                if (addReorderLayout == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                    return
                }
                val screenId = workspace.getIdForScreen(addReorderLayout)
                if (screenId < 0) {
                    return
                }
                val cellXY = IntArray(2)
                if (addReorderLayout.getVacantCell(cellXY)) {
                    // The old page is found from the item's screen id. If no page matches, the old
                    // view stays in place, but the item is still removed and copied.
                    val oldLayout = workspace.getChildAt(workspace.getPageIndexForScreenId(info.screenId)) as CellLayout?
                    if (oldLayout != null) {
                        oldLayout.removeView(view)
                        workspace.removeTimeTickObserver(workspace.getIdForScreen(oldLayout), view)
                    }
                    if (view is DropTarget) {
                        workspace.dragController.removeDropTarget(view)
                    }
                    LauncherUtils.removeItem(workspace.mLauncher, dragObject, info)
                    val copyInfo = ShortcutInfo(workspace.context, info as ShortcutInfo)
                    copyInfo.container = -1L
                    val addReorderView = workspace.addApplicationShortcutWithReturn(copyInfo, addReorderLayout,
                            -100L, screenId, cellXY[0], cellXY[1])
                    //添加动画
                    val bounceAnimator = LauncherAnimUtils.createAnimatorSet()
                    val animations = ArrayList<Animator>()
                    addReorderView.alpha = 0f
                    addReorderView.scaleX = 0f
                    addReorderView.scaleY = 0f
                    val alpha = PropertyValuesHolder.ofFloat("alpha", 1f)
                    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f)
                    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f)
                    val bounce = LauncherAnimUtils.ofPropertyValuesHolder(addReorderView, alpha, scaleX, scaleY)
                    bounce.duration = 1000L
                    // The delay grows with the distance between pages. Example: an item on page 3
                    // moved to page 0 waits (3 − 0) × 50 + 100 = 250 ms. Moving from page 0 to
                    // page 1 gives (0 − 1) × 50 + 100 = 50 ms.
                    bounce.startDelay = ((workspace.getPageIndexForScreenId(info.screenId) - addReorderType) * 50 + 100).toLong()
                    bounce.interpolator = SmoothPagedView.OvershootInterpolator()
                    animations.add(bounce)
                    bounceAnimator.playTogether(animations)
                    bounceAnimator.start()

                    // The workspace then snaps to the destination page, 0 or 1.
                    workspace.snapToPage(addReorderType)
                } else {
                    Toast.makeText(workspace.context, "No free slot", Toast.LENGTH_SHORT).show()
                }
            }
            // Action 117 moves the shortcut to the last page. A new screen is appended when the
            // last page is full. The copy is added before the original is removed, so a failure to
            // add a screen returns with the original untouched.
            117 -> {
                val addScreenLayout = workspace.getChildAt(workspace.pageCount - 1) as CellLayout?
                if (addScreenLayout == null) {
                    Toast.makeText(workspace.context, "Screen does not exist", Toast.LENGTH_SHORT).show()
                    return
                }

                val newShortcut = ShortcutInfo(workspace.context, info as ShortcutInfo)
                val screenId = workspace.getIdForScreen(addScreenLayout)
                // A negative screen id ends the action before anything is added or removed.
                if (screenId < 0) {
                    return
                }

                val cellXY = IntArray(2)
                if (addScreenLayout.getVacantCell(cellXY)) {
                    workspace.addApplicationShortcutWithReturn(newShortcut, addScreenLayout,
                            -100L, screenId, cellXY[0], cellXY[1])
                } else {
                    //添加一屏空间
                    if (workspace.addExtraEmptyScreen()) {
                        workspace.commitExtraEmptyScreen()
                    } else {
                        Toast.makeText(workspace.context, "fail to add new screen!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val addScreenLayout2 = workspace.getChildAt(workspace.pageCount - 1) as CellLayout?
                    val screenId = workspace.getIdForScreen(addScreenLayout2)
                    workspace.addApplicationShortcutWithReturn(newShortcut, addScreenLayout2,
                            -100L, screenId, cellXY[0], cellXY[1])
                }

                // Only once the copy is placed are the original view, its drop target and its
                // model item removed.
                val oldLayout = workspace.getChildAt(workspace.getPageIndexForScreenId(info.screenId)) as CellLayout?
                if (oldLayout != null) {
                    oldLayout.removeView(view)
                    workspace.removeTimeTickObserver(workspace.getIdForScreen(oldLayout), view)
                }
                if (view is DropTarget) {
                    workspace.dragController.removeDropTarget(view)
                }
                LauncherUtils.removeItem(workspace.mLauncher, dragObject, info)
            }
            // Action 119 closes any open folder, then asks the launcher to locate the app by its
            // component key.
            119 -> {
                workspace.mLauncher.closeFolder()
                workspace.mLauncher.positioningApp(true, info.toComponentKey())
            }
            120 -> {
                // Action 120 replaces the workspace's quick action with a refresh menu for the
                // same item and view. The old popup's colour filter and blur view are carried
                // over. Workspace258, built from this instance and 0, is passed as the new popup's
                // listener.
                val itemStyle = workspace.mQuickAction.colorFilter
                val v = workspace.mQuickAction.blurView
                workspace.mQuickAction = QuickAction(workspace.context, this.dragObject,
                        workspace.getDragRect(), this.view, Workspace258(this, 0))
                workspace.mQuickAction.addBlurView(v)
                workspace.mQuickAction.updateBackgroundColor(!Utilities.isLiveWallpaper(workspace.context))
                workspace.mQuickAction.setColorFilter(itemStyle)
                // The refresh menu offers three codes: 121 refreshes the selection, 128 the
                // current page, and 122 all pages.
                workspace.mQuickAction.addItem(121, R.drawable.ic_refresh, R.string.folder_refresh_select, false)
                workspace.mQuickAction.addItem(128, R.drawable.ic_refresh, R.string.folder_refresh_current_page, false)
                workspace.mQuickAction.addItem(122, R.drawable.folder_all_refresh, R.string.folder_refresh_all_page, false)
                workspace.mQuickAction.show()
            }
            // Action 123 collapses the folder. The view must be a FolderIcon, or the cast throws.
            123 -> {
                (this.view as FolderIcon).collapseFolder()
            }
            // Action 124 opens a colour picker for the folder. The preference key is
            // "pref_search_bar_color", there is no alpha slider, hex input is on, and the preset
            // colour is 0. Workspace259 receives the chosen colour together with this listener and
            // the folder icon.
            124 -> {
                val folderIcon = this.view as FolderIcon
                val preference = ColorPickerPreference(workspace.mLauncher)
                preference.key = "pref_search_bar_color"
                preference.alphaSliderEnabled = false
                preference.hexValueEnabled = true
                preference.onColorSelected(0)
                preference.showPickerDialog()
                preference.setOnPreferenceChangeListener(Workspace259(this, folderIcon))
            }
            // Action 125 opens a dialog for choosing the folder background. folderNetBgList is
            // shared by the posted runnable, the adapter and the request callback, so items the
            // callback adds become visible to the grid. The error view is shown until results
            // arrive.
            125 -> {
                val folderIcon = this.view as FolderIcon
                val context = workspace.mLauncher
                val builder = MaterialAlertDialogBuilder(context, com.google.android.material.R.style.MaterialAlertDialog_MaterialComponents_Title_Icon)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.folder_expand_bg, workspace, false)
                builder.setTitle("Select folder background")
                        .setView(dialogView)
                val shapedDrawable = builder.getBackground()
                val rvFolderBg = dialogView.findViewById<RecyclerView>(R.id.rv_folder_bg)!!
                val errorView = dialogView.findViewById<View>(R.id.ll_refresh_error)!!
                errorView.visibility = View.VISIBLE
                // The grid has two columns and scrolls vertically; orientation 1 is
                // RecyclerView.VERTICAL.
                rvFolderBg.layoutManager = GridLayoutManager(context, 2, 1, false)
                val folderNetBgList = ArrayList<FolderExpandBgBean.DataBean>()
                if (shapedDrawable is MaterialShapeDrawable) {
                    shapedDrawable.setCornerSize(context.resources.getDimension(R.dimen.folder_expand_bg_corner))
                }
                // With a delay of 0, the runnable is queued on the view's message queue. It
                // therefore runs after this click handler returns.
                workspace.postDelayed(MultiTaskRunnable(2, rvFolderBg, folderNetBgList), 0)
                val dialog = builder.show()
                // The adapter is attached after show(), so it can hold the shown dialog.
                rvFolderBg.adapter = FolderExpandAdapter(context, folderIcon, folderNetBgList, dialog)
                val callback = FolderExpandCallback(workspace, folderNetBgList, errorView, rvFolderBg)
                // The response is parsed as NodeBean parameterised with FolderExpandBgBean. The
                // request's results reach FolderExpandCallback.
                val type = TypeToken.getParameterized(com.lib.request.NodeBean::class.java, FolderExpandBgBean::class.java).type
                val req = Request.Companion
                req.newRetrofitReqData(context, "https://files.example/folder-expand-bg/", "folder_expand", "xmode", callback, type)
            }
            // Action 126 refreshes a compose widget's free style shape template. This happens only
            // when the template implements FreeStyleWidgetStateRefresher. Other views are ignored.
            126 -> {
                if (this.view is ComposeWidgetView) {
                    if ((this.view as ComposeWidgetView).freeStyleWidgetView != null) {
                        val state = (this.view as ComposeWidgetView).freeStyleWidgetView.shapeTemplate
                        if (state is FreeStyleWidgetStateRefresher) {
                            state.refresh()
                        }
                    }
                }
            }
            127 -> {
                val id = 2
                // Action 127 opens the colour picker hub sheet with Launcher24 built from id 2.
                AppInstallHelper.showColorPickerHubSheet(workspace.mLauncher, Launcher24(id))
            }
        }
    }
}
