/*
 * Handles two header actions of ThemeMainFragment, chosen by the action code: 0 opens a
 * single-choice sort dialog, and any other value opens the theme search screen.
 */
package app.store

import com.welrovan.os14.launcher.R

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welrovan.theme.store.ThemeLatestView
import com.welrovan.theme.store.ThemeSearchMainActivity
import app.dialog.PrefClickListener
import helper.AppInstallHelper

class ThemeActionClickListener(
    private val fragment: ThemeMainFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity

        when (action) {
            0 -> {
                // The dialog needs the fragment's activity for its theme, resources and
                // preferences; if the fragment is detached, the click does nothing.
                if (activity != null) {
                    val builder = MaterialAlertDialogBuilder(activity, AppInstallHelper.getDialogTheme(activity))

                    builder.setTitle(R.string.theme_sort)
                    // The four sort codes line up by index with the rows of the theme_sort string
                    // array, and PrefClickListener receives them to handle the row the user picks.
                    val sortTypes = intArrayOf(0, 1, 2, 3)
                    val all = activity.resources.getStringArray(R.array.theme_sort)

                    val defaultPos = ThemeLatestView.DEFAULT_POSITION
                    val sp =
                        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                    // The saved sort position picks the checked row, with row 0 used when nothing
                    // has been saved yet.
                    val currentPos = sp.getInt("theme_latest_sort",
                        0)

                    builder.setSingleChoiceItems(
                        all as Array<CharSequence>,
                        currentPos,
                        PrefClickListener(sortTypes, 3, activity, fragment)
                    ).show()

                }
            }
            else -> {
                val enableSearch = ThemeSearchMainActivity.searchType
                ThemeSearchMainActivity.start(fragment.requireContext(), "theme")
            }
        }
    }
}
