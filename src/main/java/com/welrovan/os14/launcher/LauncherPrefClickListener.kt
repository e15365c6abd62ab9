/*
 * Handles clicks on the launcher settings preferences; the case index fixed at construction
 * selects what a click does. Branches open other screens, show confirmation or slider dialogs,
 * revert a checkbox until a follow-up step is done, or write a value to SettingData. Two slider
 * dialogs hand their bars to TextSizeSeekListener. Most branches return false; 22, 23 and the iOS
 * path of 24 return true, and any index outside 0 to 24 falls through to sharing the app.
 */
package com.welrovan.os14.launcher

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import compat.ReceiverCompat
import app.iconconfig.AppDataStore
import app.dialog.PrefClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.os14.launcher.dialog.MaterialDialog
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity
import com.welrovan.os14.launcher.hide.HideAppsShowActivity
import com.welrovan.os14.launcher.locker.UnlockPatternActivity
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.theme.store.SimpleStoreActivity
import com.umeng.analytics.MobclickAgent

import settings.AllSupportAudioAppActivity

/**
 * Pref控件Click事件
 */
internal class LauncherPrefClickListener(private val setting: LauncherSetting, private val caseIndex: Int) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (caseIndex) {
            0 -> {
                // Sets the teaching-view flag first, then closes the settings screen.
                SettingData.setIsShowTeachingView(setting, true)
                setting.finish()
                return false
            }
            1 -> {
                AppDataStore.startFeedback(setting)
                return false
            }
            2 -> {
                // The analytics agent is told the process is ending before the process kills
                // itself, because nothing after killProcess runs.
                MobclickAgent.onKillProcess(setting.applicationContext)
                Process.killProcess(Process.myPid())
                return false
            }
            3 -> {
                setting.createRestoreDialog()
                return false
            }
            4 -> {
                // Cases 4 to 7 make the same call; the clicked preference passed along is what
                // tells them apart.
                LauncherSetting.showAppChooserAcivity(setting, preference)
                return false
            }
            5 -> {
                LauncherSetting.showAppChooserAcivity(setting, preference)
                return false
            }
            6 -> {
                LauncherSetting.showAppChooserAcivity(setting, preference)
                return false
            }
            7 -> {
                LauncherSetting.showAppChooserAcivity(setting, preference)
                return false
            }
            8 -> {
                // A checked box is unchecked at once, and the chooser opens with the package list
                // stored under the same key string it is passed. An unchecked box does nothing.
                if (LauncherSetting.mMissedCallCount.isChecked) {
                    LauncherSetting.mMissedCallCount.isChecked = false
                    ABCChoseNotificationAppActivity.startActivity(setting, SettingData.getNotificationAppsPkg(setting, "pref_more_missed_call_count_string"), "pref_more_missed_call_count_string")
                }
                return false
            }
            9 -> {
                if (LauncherSetting.mUnreadGmailCount.isChecked) {
                    LauncherSetting.mUnreadGmailCount.isChecked = false
                    ABCChoseNotificationAppActivity.startActivity(setting, SettingData.getNotificationAppsPkg(setting, "pref_more_unread_gmail_count_string"), "pref_more_unread_gmail_count_string")
                }
                return false
            }
            10 -> {
                // The night mode state goes along as the "isDark" extra, and the intent is started
                // as a new task.
                val isDark = SettingData.getNightModeEnable(setting)
                val intent = Intent(setting, AllSupportAudioAppActivity::class.java)
                intent.putExtra("isDark", isDark)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setting.startActivity(intent)
                return false
            }
            11 -> {
                // Store preparation runs before the store screen is launched.
                LauncherSetting.prepareStoreLaunch(setting)
                SimpleStoreActivity.launch(setting, null, 0, false)
                return false
            }
            12 -> {
                LauncherSetting.handleSettingAction(setting, setting)
                return false
            }
            13 -> {
                val builder = MaterialAlertDialogBuilder(setting)
                // The positive button applies the result through LauncherSettingDialogListener
                // with index 2; the negative button has no listener and only closes the dialog.
                builder.setTitle(R.string.label_size).setView(R.layout.size_seek_dialog).setPositiveButton(2131951974, LauncherSettingDialogListener(setting, setting, 2)).setNegativeButton(2131951842, null)
                val dialog = builder.show()
                // Lookups happen after show(), once the dialog's content exists; window!! throws
                // if the dialog has no window.
                val mask = dialog.window!!.decorView
                if (mask != null) {
                    val seek = mask.findViewById<SeekBar>(R.id.seekBar)!!
                    seek.progressDrawable = ReceiverCompat.getDrawable(setting, R.drawable.size_seek_progress)
                    // The folder text size is scaled to a percent (1.2 becomes 120) and mapped to
                    // a bar position. The position is set before the listener is attached, so this
                    // initial value is not snapped.
                    val precent = (SettingData.getFolderTextSize(setting) * 100).toInt()
                    seek.progress = LauncherSetting.getTitleProgress(seek, precent)
                    // Index 1 selects the folder branch of TextSizeSeekListener.
                    seek.setOnSeekBarChangeListener(TextSizeSeekListener(setting, 1))
                }
                return false
            }
            14 -> {
                // Only on Oreo and later, and only while this app is not the default launcher, is
                // a checked box reverted and a dialog shown explaining how to make it the default.
                if ((Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(setting))) {
                    val low_pref_do_not_show_app_icon_in_notification = preference as CheckBoxPreference
                    if (low_pref_do_not_show_app_icon_in_notification.isChecked) {
                        low_pref_do_not_show_app_icon_in_notification.isChecked = false
                        val builder = MaterialAlertDialogBuilder(setting)
                        // Build.BRAND is compared exactly; a matching brand adds its own steps
                        // after the shared prefix, and any other brand gets the generic steps.
                        if (Build.BRAND.equals("Xiaomi")) {
                            builder.setMessage(setting.resources.getString(R.string.set_default_launcher_first) + setting.resources.getString(R.string.default_launcher_steps_xiaomi))
                        } else if (Build.BRAND.equals("Meizu")) {
                            builder.setMessage(setting.resources.getString(R.string.set_default_launcher_first) + setting.resources.getString(R.string.default_launcher_steps_meizu))
                        } else if (Build.BRAND.equals("HONOR")) {
                            builder.setMessage(setting.resources.getString(R.string.set_default_launcher_first) + setting.resources.getString(R.string.default_launcher_steps_honor))
                        } else {
                            builder.setMessage(setting.resources.getString(R.string.set_default_launcher_first) + setting.resources.getString(R.string.default_launcher_steps))
                        }
                        builder.setTitle(R.string.set_default_launcher).setPositiveButton(R.string.set_default_launcher, CancelClickListener(this, 0)).setOnDismissListener(EditItemInfoDismissListener(this, 1)).show()
                    }
                }
                return false
            }
            15 -> {
                // When the status bar box is checked, it is reverted and a confirmation dialog
                // opens; the status bar and dark icon preferences are handed to PrefClickListener.
                // When it is unchecked, on M and later the dark icon preference is enabled again.
                if (LauncherSetting.getStatusBarPref(setting).isChecked) {
                    val preference_splash_show_screen = LauncherSetting.getStatusBarPref(setting)
                    val low_pref_do_not_show_app_icon_in_notification = LauncherSetting.getStatusDarkIconPref(setting)
                    val builder = MaterialAlertDialogBuilder(setting)
                    builder.setTitle(R.string.notice_dialog_title).setMessage(R.string.status_bar_shown_message).setPositiveButton(2131951974, PrefClickListener(setting, preference_splash_show_screen, low_pref_do_not_show_app_icon_in_notification)).setNegativeButton(2131951842, null).show()
                    LauncherSetting.getStatusBarPref(setting).isChecked = false
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && LauncherSetting.getStatusDarkIconPref(setting) != null) {
                    LauncherSetting.getStatusDarkIconPref(setting).isEnabled = true
                }
                return false
            }
            16 -> {
                // Mirrors the dark icon checkbox state into SettingData.
                if (LauncherSetting.getStatusDarkIconPref(setting).isChecked) {
                    SettingData.setDesktopStatusDarkIcon(setting, true)
                } else {
                    SettingData.setDesktopStatusDarkIcon(setting, false)
                }
                return false
            }
            17 -> {
                // Acts only when badges are turned on without notification listener access. On
                // JB_MR2 and later the dialog offers a button to grant access, and older versions
                // only get a message. In both cases the checkbox is reverted.
                if (LauncherSetting.getNotificationBadgePref(setting).isChecked && !UIUtil.isNotificationListenerServiceEnabled(setting)) {
                    val builder = MaterialAlertDialogBuilder(setting)
                    builder.setTitle(R.string.notification_badge_access_title).setMessage(R.string.notification_badge_access_message)
                    if (Utilities.ATLEAST_JB_MR2) {
                        builder.setPositiveButton(2131953960, NotificationAccessClickListener(setting, 2)).setNegativeButton(R.string.not_now, null).show()
                    } else {
                        builder.setMessage(R.string.notification_access_unsupported).setNegativeButton(R.string.got_it, null).show()
                    }
                    LauncherSetting.getNotificationBadgePref(setting).isChecked = false
                }
                return false
            }
            18 -> {
                val builder = MaterialAlertDialogBuilder(setting)
                // Same as case 13 but for the desktop text size, confirmed by
                // ConfirmLandscapeGridListener, with index 0 selecting the desktop branch of
                // TextSizeSeekListener.
                builder.setTitle(R.string.label_size).setView(R.layout.size_seek_dialog).setPositiveButton(2131951974, ConfirmLandscapeGridListener(setting, setting, 2)).setNegativeButton(2131951842, null)
                val dialog = builder.show()
                val mask = dialog.window!!.decorView
                if (mask != null) {
                    val seek = mask.findViewById<SeekBar>(R.id.seekBar)!!
                    seek.progressDrawable = ReceiverCompat.getDrawable(setting, R.drawable.size_seek_progress)
                    val precent = (SettingData.getDesktopTextSize(setting) * 100).toInt()
                    seek.progress = LauncherSetting.getTitleProgress(seek, precent)
                    seek.setOnSeekBarChangeListener(TextSizeSeekListener(setting, 0))
                }
                return false
            }
            19 -> {
                // Once prime is unlocked, only a toast is shown; otherwise the prime features
                // screen opens.
                if (LauncherSetting.isPrimeUnlocked(setting)) {
                    Toast.makeText(setting, R.string.prime_already_unlocked, Toast.LENGTH_SHORT).show()
                } else {
                    ABCPrimeFeaturesPrefActivity.startActivity(setting)
                }
                return false
            }
            20 -> {
                // Outside the iOS launcher, the hidden-apps chooser opens with the stored JSON. On
                // the iOS launcher, the unlock screen opens first only when hidden-app locking is
                // on and an unlock pattern is stored; otherwise the hidden apps screen opens
                // directly.
                if (!Utilities.IS_IOS_LAUNCHER)
                    ABCChoseAppsActivity.startActivityForJsonResult(setting, SettingData.getHideAppsJson(setting), setting.getString(R.string.hide_apps), 33)
                else {
                    if (SettingData.getCommonLockHiddenApp(setting)) {
                        if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(setting))) {
                            UnlockPatternActivity.startUnlockActivity(setting, 1101, null, null)
                        } else {
                            HideAppsShowActivity.startActivity(setting, 1001)
                        }
                    } else {
                        HideAppsShowActivity.startActivity(setting, 1001)
                    }
                }
                return false
            }
            21 -> {
                // Builds a rate/feedback dialog sized from the display width: the panel is 90%
                // wide and square, and the text row is 14% of its height. For example, a width of
                // 1080 gives 972 x 972 with a 136 high text row.
                val wm = setting
                        .getSystemService(Context.WINDOW_SERVICE) as WindowManager

                val layoutInflater = setting
                        .layoutInflater
                val viewForAdd = layoutInflater.inflate(
                        R.layout.rate_feedback_dialog, null)
                val width = wm.defaultDisplay.width
                val lnlayout = viewForAdd.findViewById<RelativeLayout>(
                        R.id.layout_full)!!
                val textLayout = viewForAdd.findViewById<LinearLayout>(
                        R.id.layout_text)!!
                val data_gapps = viewForAdd.findViewById<TextView>(
                        R.id.data_gapps)!!
                val data_nogapps = viewForAdd.findViewById<TextView>(
                        R.id.data_nogapps)!!
                val data_cancel = viewForAdd.findViewById<ImageView>(
                        R.id.data_cancel)!!
                val params = lnlayout.layoutParams
                params.width = (width * 0.9f).toInt()
                params.height = (params.width).toInt()
                val params2 = textLayout.layoutParams
                params2.height = (params.height * 0.14f).toInt()
                val dialog = MaterialDialog(setting)
                dialog.setView(viewForAdd)
                // The three views carry feedback, DeleteDropTargetListener with index 2, and plain
                // dismissal; each gets the dialog so it can close it.
                data_gapps
                        .setOnClickListener(FeedbackClickListener(setting, dialog))
                data_nogapps.setOnClickListener(DeleteDropTargetListener(2,
                        setting, dialog))
                data_cancel.setOnClickListener(DialogDismissListener(dialog, 1))
                dialog.show()
                dialog.removeBackground()
                return false
            }
            22 -> {
                // Cases 22 and 23 catch and print any exception from starting the screen, and
                // report the click as handled either way.
                try {
                    setting.startActivity(Intent(setting, LibrarySettingActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }
            23 -> {
                try {
                    setting.startActivity(Intent(setting, ABCDrawerPrefActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }
            24 -> {
                // On the iOS launcher, the security screen opens directly. Otherwise, a stored
                // unlock pattern leads to the unlock screen, and without one a notice dialog is
                // shown.
                if (Utilities.IS_IOS_LAUNCHER) {
                    ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(setting)
                } else {
                    if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(setting))) {
                        UnlockPatternActivity.startUnlockActivity(setting, 1102, null, null)
                        return false
                    } else {
                        LauncherSetting.showNoticesPrefDialog(setting, 101)
                        return false
                    }
                }
                return true
            }
            else -> {
                // Every index not matched above shares the app.
                UIUtil.shareApp(setting)
                return false
            }
        }
    }
}
