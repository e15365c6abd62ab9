/*
 * Dispatches a preference click in the settings activity by an action code fixed at construction.
 * Each code starts another screen, shows a dialog, sends a broadcast or calls a static helper on
 * LauncherSetting. Dialog buttons hand their work to separate listener classes, each built with
 * its own code. Code 14 starts a font scan whose progress comes back through a Handler that
 * updates the dialog built in showThemeScanFontDialog. Codes 1, 24 and 26 return true, and every
 * other code reaches the final return false.
 */
package com.welrovan.os14.launcher

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.preference.Preference
import android.text.format.DateFormat
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.os14.launcher.data.UserFonts
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity
import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity
import com.welrovan.os14.launcher.util.HelpActivity
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity
import com.welrovan.theme.store.SimpleStoreActivity

import java.util.Calendar

import settings.ControlCenterButtonSetting
import settings.ControlCenterControlsSetting

/**
 * action selects the branch in onPreferenceClick. Each value from 0 to 28 has its own branch, and
 * any other value opens the default badge apps screen.
 */
class LauncherSettingPreferenceClickListener (private val setting: LauncherSetting?, val action: Int) : Preference.OnPreferenceClickListener {

    /**
     * Builds and shows the font scan dialog, then starts the scan on the UserFonts singleton. The
     * scan reports back through a Handler, which updates the dialog's package label and count as
     * messages arrive. When the finish message arrives, the Handler refreshes the font preference
     * and closes the dialog.
     */
    private fun showThemeScanFontDialog() {
        val inflater = setting!!.layoutInflater
        val dialogView = inflater.inflate(R.layout.font_scan_dialog, null)
        val pkg_name = dialogView.findViewById<TextView>(R.id.font_scan_package)!!
        val mTvScanCount = dialogView.findViewById<TextView>(R.id.font_scan_count)!!
        // The count shows 0 until the first count message arrives.
        mTvScanCount.text = setting.getString(R.string.fonts_scanned_count, 0)
        val userFonts = UserFonts.GetInstance()
        val mdBuilder = MaterialAlertDialogBuilder(setting)
        mdBuilder.setTitle(R.string.scanning_fonts)
        mdBuilder.setView(dialogView)
        // The negative button and the dismiss listener are both given the same UserFonts instance
        // that runs the scan below.
        mdBuilder.setNegativeButton(2131951842, CancelClickListener(userFonts, 3))
        mdBuilder.setOnDismissListener(FontScanDismissListener(userFonts))
        // The dialog is shown before the scan starts, so the handler always has a dialog to update
        // and dismiss.
        val dialog: AlertDialog = mdBuilder.show()
        // progress of the scan: 1 = current package, 2 = package count, 3 = finished
        userFonts.ScanAvailablePkg(setting, object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Every message must carry a WorkerArgs in obj, because the cast runs before arg1
                // is checked.
                val workArgs = msg.obj as UserFonts.WorkerArgs
                when (msg.arg1) {
                    1 -> pkg_name.text = workArgs.PkgName
                    2 -> {
                        val str = setting.getString(R.string.fonts_scanned_count, workArgs.PkgCount)
                        mTvScanCount.text = str
                    }
                    3 -> {
                        // On finish, the font preference list is reset only if the scan saved its
                        // results and the font preference exists.
                        if (workArgs.isSave && LauncherSetting.getFontPreference(setting) != null) {
                            LauncherSetting.getFontPreference(setting)!!.resetArrayList()
                        }
                        // Dismissal is guarded by isShowing, and any exception is dropped, because
                        // the finish message can arrive after the dialog has already been
                        // cancelled or dismissed.
                        if (dialog != null) {
                            try {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs the branch for action. The clicked preference is used only by the app chooser codes 5
     * to 9.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        when(action) {
            0 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Code 0 opens HelpActivity with a title value of 101 and a webview selector of
                // 201. Codes 21 and 25 do the same with the selectors 206 and 205.
                val i = Intent(setting, HelpActivity::class.java).apply {
                    putExtra("show_or_hide_title", 101)
                    putExtra("switch_webview_select", 201)
                }
                setting!!.startActivity(i)
            }
            1 -> {
                // Opens the sidebar editor with isDark false and consumes the click.
                val menu = Intent(setting, SidebarEditActivity::class.java)
                menu.putExtra("isDark", false)
                setting!!.startActivity(menu)
                return true
            }
            2 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Asks for confirmation first; nothing is restored by this branch itself.
                val builder = MaterialAlertDialogBuilder(setting!!)
                builder.setTitle(R.string.restore_settings)
                builder.setMessage(R.string.restore_settings_message)
                // The positive button goes to NotificationAccessClickListener action 0; the negative
                // button only closes the dialog.
                builder.setPositiveButton(2131951974, NotificationAccessClickListener(setting, 0))
                builder.setNegativeButton(2131951842, null)
                builder.show()
            }
            3 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Asks for a backup file name. The field is prefilled with the current time in the
                // yyyy-MM-dd_kk-mm-ss pattern, and the name is read by CancelClickListener code 2
                // when the positive button is pressed.
                val mdBuilder = MaterialAlertDialogBuilder(setting!!)
                mdBuilder.setTitle(R.string.backup_settings)
                mdBuilder.setView(R.layout.backup_name_dialog)
                mdBuilder.setPositiveButton(2131951974, CancelClickListener(setting, 2))
                mdBuilder.setNegativeButton(2131951842, null)
                val dialog = mdBuilder.show()
                // The fields are looked up only after show(), because a dialog's custom layout is
                // inflated when the dialog is shown.
                val dialogLayout = dialog.window!!.decorView
                if (dialogLayout != null) {
                    val namefile = dialogLayout.findViewById<EditText>(R.id.backup_file_name)!!
                    namefile.setText(DateFormat.format("yyyy-MM-dd_kk-mm-ss", Calendar.getInstance()))
                    val title = dialogLayout.findViewById<TextView>(R.id.backup_name_label)!!
                    // In night mode the name label is forced to white.
                    if (SettingData.getNightModeEnable(setting)) {
                        title.setTextColor(Color.WHITE)
                    }
                }
            }
            4 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Code 4 sends the exit broadcast only to this package. It calls
                // makeDefaultLauncherPre when isDefaultLauncher is true, then finishes the
                // settings activity.
                val intent3 = Intent("com.welrovan.os14.launcher.broadcast.action_exit_launcher")
                intent3.setPackage("com.welrovan.os14.launcher")
                setting!!.sendBroadcast(intent3)
                if (LauncherSetting.isDefaultLauncher(setting)) LauncherSetting.makeDefaultLauncherPre(setting)
                setting.finish()
            }
            5 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Codes 5 to 9 all open the same app chooser, which is told apart only by the
                // clicked preference.
                LauncherSetting.showAppChooserAcivity(setting!!, preference)
            }
            6 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showAppChooserAcivity(setting!!, preference)
            }
            7 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showAppChooserAcivity(setting!!, preference)
            }
            8 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showAppChooserAcivity(setting!!, preference)
            }
            9 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showAppChooserAcivity(setting!!, preference)
            }
            10 -> {
                // Code 10 acts only while the unread SMS checkbox is checked. It unchecks the box,
                // then opens the notification app chooser with the package currently saved under
                // the same key.
                if (LauncherSetting.mUnreadSMSCount!!.isChecked) {
                    LauncherSetting.mUnreadSMSCount!!.isChecked = false
                    val preAppPkg = SettingData.getNotificationAppsPkg(setting!!, "pref_more_unread_sms_count_string")
                    ABCChoseNotificationAppActivity.startActivity(setting, preAppPkg, "pref_more_unread_sms_count_string")
                }
            }
            11 -> {
                // Codes 11 and 12 open the two control center screens in a new task, passing the
                // current night mode as isDark.
                val curDark = SettingData.getNightModeEnable(setting!!)
                val controlCenterSetting = Intent(setting, ControlCenterButtonSetting::class.java)
                controlCenterSetting.putExtra("isDark", curDark)
                controlCenterSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setting.startActivity(controlCenterSetting)
            }
            12 -> {
                val curDark = SettingData.getNightModeEnable(setting!!)
                val controlCenterSetting = Intent(setting, ControlCenterControlsSetting::class.java)
                controlCenterSetting.putExtra("isDark", curDark)
                controlCenterSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setting.startActivity(controlCenterSetting)
            }
            13 -> {
                SimpleStoreActivity.launch(setting!!, "MINE", 1, true)
            }
            14 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                try {
                    // Any exception while building the dialog or starting the scan is dropped, so
                    // a failed click simply does nothing.
                    showThemeScanFontDialog()
                } catch (e: Exception) {
                }
            }
            15 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Codes 15 and 23 call the same list dialog helper, with the primary and the
                // secondary list preference respectively.
                LauncherSetting.showListDialog(setting!!, setting, LauncherSetting.getPrimaryListPreference(setting))
            }
            16 -> {
                val dockbgsetting = Intent()
                // Starts the dock background screen by explicit component in a new task; a failed
                // start is ignored.
                dockbgsetting.setComponent(ComponentName(setting!!, DockBgSettingActivity::class.java))
                dockbgsetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    setting.startActivity(dockbgsetting)
                } catch (e: Exception) { }
            }
            17 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // Shows a slider for the dock icon size. The positive button goes to
                // LauncherSettingDialogListener code 0, and slider moves go to
                // DrawerTextSizeSeekListener code 0.
                val dockIconOpacity = MaterialAlertDialogBuilder(setting!!)
                dockIconOpacity.setTitle(R.string.dock_icon_size)
                dockIconOpacity.setView(R.layout.size_seek_dialog)
                dockIconOpacity.setPositiveButton(2131951974, LauncherSettingDialogListener(setting, setting, 0))
                dockIconOpacity.setNegativeButton(2131951842, null)
                val dockIconOpacityDialog = dockIconOpacity.show()
                val dockIcon = dockIconOpacityDialog.window!!.decorView
                if (dockIcon != null) {
                    val sbVerDock = dockIcon.findViewById<SeekBar>(R.id.seekBar)
                    val unwrappedDrawable = ContextCompat.getDrawable(setting, R.drawable.size_seek_progress)
                    sbVerDock!!.progressDrawable = unwrappedDrawable
                    // The slider runs from 0 to 160. Its start comes from getIconProgress given
                    // the stored size times 100, so a stored 0.9 passes 90.
                    sbVerDock.max = 160
                    sbVerDock.progress = LauncherSetting.getIconProgress(sbVerDock, (SettingData.getDockIconSize(setting) * 100f).toInt())
                    sbVerDock.setOnSeekBarChangeListener(DrawerTextSizeSeekListener(setting, 0))
                }
            }
            18 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showConfigDialog(setting!!, setting)
            }
            19 -> {
                val pickStyleSearch = Intent(setting!!, SearchStyleActivity::class.java)
                // Started for a result with request code 1111; code 28 uses 1112, so the two
                // results can be told apart.
                setting.startActivityForResult(pickStyleSearch, 1111)
            }
            20 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                // The contact dialog has only a title and a message, with no buttons.
                val builder1 = MaterialAlertDialogBuilder(setting!!)
                builder1.setTitle(R.string.contact_us)
                builder1.setMessage(R.string.contact_us_message)
                builder1.show()
            }
            21 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                val i = Intent(setting, HelpActivity::class.java)
                i.putExtra("show_or_hide_title", 101)
                i.putExtra("switch_webview_select", 206)
                setting!!.startActivity(i)
            }
            22 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.getPopupInfoAppsPreference(setting!!).isChecked
            }
            23 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.showListDialog(setting!!, setting, LauncherSetting.getSecondaryListPreference(setting))
            }
            24 -> {
                // Passes this app's own package name to gotoGooglePlay and consumes the click.
                UIUtil.gotoGooglePlay(setting!!, setting.packageName)
                return true
            }
            25 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                val i = Intent(setting, HelpActivity::class.java)
                i.putExtra("show_or_hide_title", 101)
                i.putExtra("switch_webview_select", 205)
                setting!!.startActivity(i)
            }
            26 -> {
                // Opens the prime features screen and consumes the click.
                ABCPrimeFeaturesPrefActivity.startActivity(setting!!)
                return true
            }
            27 -> {
                val missedCallCount = LauncherSetting.mMissedCallCount
                LauncherSetting.rate(setting!!)
            }
            28 -> {
                val displayActivity = Intent(setting!!, DisplayPreActivity::class.java)
                setting.startActivityForResult(displayActivity, 1112)
            }
            else -> {
                // Any code below 0 or above 28 lands here and opens the default badge apps list.
                val missedCallCount = LauncherSetting.mMissedCallCount
                setting!!.startActivity(Intent(setting, DefaultBadgeAppsActivity::class.java))
            }
        }

        // The click stays unconsumed for every code that did not return early.
        return false
    }
}
