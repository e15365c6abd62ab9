/*
 * Sends a dialog click to one of several handlers, chosen by the kind fixed at construction. owner
 * and payload are untyped, and each branch casts them to what it needs, so pairing a kind with the
 * wrong objects throws ClassCastException at click time. Kinds 0 and 1 forward the click along
 * with which, and kind 4 uses which as an array index.
 */
package com.welrovan.os14.launcher.setting.sub

import ads_mobile_sdk.uw0
import ads_mobile_sdk.xo1
import ads_mobile_sdk.yo1
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.widget.BaseAdapter
import ui.dialog.ColorPickerDialogFragment as ColorPickerDialog
import com.galnerel.edit.studio.MainActivity
import com.welrovan.os14.launcher.setting.fragment.GmailUnreadPreFragment
import com.welrovan.theme.store.MineWallpaperView
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout
import app.jalrovik.LogoEffectFragment
import app.launcher.ui.PreviewLongClickListener
import app.launcher.ui.WallpaperEntry
import app.colorpicker.PermissionHelper
import theme.ThemePaths
import repository.WallpaperRepository

class DialogClickDispatcher(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : DialogInterface.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                IconListPreference.handleItemClick(
                    owner as IconListPreference,
                    payload as BaseAdapter,
                    dialog,
                    which
                )
            }
            1 -> {
                xo1.a(
                    owner as yo1,
                    payload as uw0,
                    dialog,
                    which
                )
            }
            // Deletes the wallpaper file under three extensions: basePath /w/a gives /w/a.jpg,
            // /w/a.png and /w/a.jpeg. The record is removed only under the .png name.
            2 -> {
                val listener = owner as PreviewLongClickListener
                val entry = payload as WallpaperEntry
                val key = entry.basePath
                WallpaperRepository.deleteFile("$key.jpg")
                WallpaperRepository.deleteFile("$key.png")
                WallpaperRepository.deleteFile("$key.jpeg")
                WallpaperRepository.removeRecord("$key.png")

                // The view's list is reloaded from storage after the deletion, and favorites are
                // derived from that fresh list, so the adapter refresh shows the removal.
                val targetV = listener.owner.view
                targetV.wallpapers = MineWallpaperView.loadSaved(targetV.context)
                val tempF = targetV.wallpapers
                targetV.favorites = MineWallpaperView.getFavorites(tempF)
                targetV.adapter.notifyDataSetChanged()
            }
            3 -> {
                val myPicker = owner as ColorPickerDialog
                val colorPicker = payload as ColorPickerLayout
                // An unchanged colour closes both the button dialog and the picker. A new colour
                // is stored and drawn into the palette when both palette and paletteColors exist,
                // then reported through onColorSelected, and only the button dialog is dismissed.
                if (colorPicker.color == myPicker.selectedColor) {
                    dialog.dismiss()
                    myPicker.dismiss()
                } else {
                    val newColor = colorPicker.color
                    if (myPicker.selectedColor != newColor) {
                        myPicker.selectedColor = newColor
                        myPicker.palette?.let { palette ->
                            myPicker.paletteColors?.let { colors ->
                                palette.drawPalette(newColor, colors)
                            }
                        }
                    }
                    myPicker.onColorSelected(colorPicker.color)
                    dialog.dismiss()
                }
            }
            4 -> {
                val f = owner as LogoEffectFragment
                // iconConfig must be set or !! throws, and which must be a valid index into the
                // IntArray payload of modes. The config is saved after the dialog closes.
                val current = f.iconConfig!!
                current.logo.mode = (payload as IntArray)[which]
                dialog.dismiss()
                MainActivity.DEFAULT_FLAG
                ThemePaths.saveConfig(f.requireContext())
            }
            else -> {
                val fragment = owner as GmailUnreadPreFragment
                PermissionHelper.requestGmailUnreadPermissions(fragment, payload as Array<String>)
            }
        }
    }
}
