/*
 * Lets the user choose an icon pack in a dialog with rounded corners. The list always starts with
 * a Default entry. Zip files are added from an "iconpack" child of the folder tree whose URI is
 * stored in shared preferences. Picking an entry passes it to listener and then dismisses the
 * dialog.
 */
package app.jalrovik

import android.os.Environment
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import app.binding.ListBinding
import java.io.File
import com.welrovan.os14.launcher.R

/**
 * A rounded dialog listing the available icon packs.
 */
class IconPackDialogFragment : DialogFragment() {

    /**
     * A path under the public Pictures directory.
     */
    val jalroVikDir: String =
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "icon_studio"
        ).absolutePath

    /**
     * A marker wrapping the relative file "Default", always listed first so the user can pick no
     * pack.
     */
    val defaultItem: DocumentFile = DocumentFile.fromFile(File("Default"))
    lateinit var adapter: IconShapeAdapter
    lateinit var binding: ListBinding

    /** Told of the chosen pack (Default or a zip file). */
    var listener: ((DocumentFile) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val shapeDrawable = com.google.android.material.shape.MaterialShapeDrawable().apply {
            // Converts 24 dp to pixels with the system density, for example 24 × 2.75 = 66 px.
            val radiusPx = (24 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
            setCornerSize(com.google.android.material.shape.AbsoluteCornerSize(radiusPx.toFloat()))
            setPaintStyle(android.graphics.Paint.Style.FILL)
            // Reads colorSurface from the current theme. If the theme does not define it, getColor
            // falls back to 0. The typed array is recycled once it has been read.
            val array = requireContext().obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorSurface))
            val bgColor = array.getColor(0, 0)
            array.recycle()
            setTint(bgColor)
        }
        // Throws if the dialog has no window.
        dialog.window!!.setBackgroundDrawable(shapeDrawable)
        return dialog
    }

        override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.lib_iconpack_select_layout, container, false
        )

        // A chosen pack goes to the listener and the dialog closes.
        adapter = IconShapeAdapter { file -> listener?.invoke(file); dismiss() }
        val layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        val iconPackPath = "$jalroVikDir/iconpack/"
        val iconPack = File(iconPackPath)

        val context = requireContext()
        val prefs =
            context.getSharedPreferences("app_prefs", android.content.Context.MODE_PRIVATE)
        // An empty string means no folder was chosen, so only Default is offered.
        val uriString = prefs.getString("icon_studio_dir_uri", "")!!

        val icons: DocumentFile? =
            if (uriString.isNotEmpty()) {
                val treeUri = uriString.toUri()
                DocumentFile.fromTreeUri(context, treeUri)
            }else {
                null
            }

        // Both a null DocumentFile and a tree that no longer exists fall back to the Default-only
        // list.
        val folderExists = icons != null && icons.exists()

        val defaultItem = this.defaultItem
        if (folderExists && icons!= null) {
            // Looks only among the direct children for one named exactly "iconpack".
            val iconPackItem = icons.listFiles().find { it.name == "iconpack" }

            // Non-zip files are skipped. If there is no "iconpack" child, this is null.
            val iconList = iconPackItem?.listFiles()
                ?.filter { it.name?.endsWith(".zip") == true }
                ?.map { it }

            if (iconList!= null) {
                adapter.submitList(listOf(defaultItem) + iconList)
            } else {
                adapter.submitList(listOf(defaultItem))
            }

        } else {
            adapter.submitList(listOf(defaultItem))
        }

        return binding.root
    }

}
