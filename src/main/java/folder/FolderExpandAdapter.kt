/*
 * Feeds a RecyclerView with one image tile per entry in beans, where each entry is a folder
 * background preview. onCreateViewHolder only wraps a bare ImageView, and onBindViewHolder then
 * sizes it, loads a preview and attaches a click listener. The folder icon's expand layout style
 * decides both the tile size and which of the two preview images is loaded. Each bound tile gets
 * its own FolderExpandBgClickListener, which carries the launcher, the folder icon, that tile's
 * bean and the host dialog.
 */
package folder

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cool.launcher.folder.FolderExpandBgBean
import com.welrovan.os14.launcher.`Folder$FolderShapeHolder` as FolderShapeHolder
import com.welrovan.os14.launcher.FolderExpandLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.Launcher
import com.lib.request.Request

class FolderExpandAdapter(
    val launcher: Launcher,
    val folderIcon: FolderIcon,
    val beans: ArrayList<*>,
    val host: AlertDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return this.beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns FolderShapeHolder
        // instances.
        val shapeHolder = holder as FolderShapeHolder
        val expandLayout = this.folderIcon.expandLayout as FolderExpandLayout?
        val iv = shapeHolder.iv
        // System density turns dp sizes into pixels. For example, at density 2.75 a 120 dp side
        // becomes 330 px.
        val system = Resources.getSystem()
        val density = system.displayMetrics.density
        // Style 0 gives a 120x120 dp square and style 3 gives a 120x240 dp tall tile. Any other
        // style, or a null expand layout, gives 120x60 dp.
        if (expandLayout != null && expandLayout.expandStyle == 0) {
            iv.layoutParams = ViewGroup.LayoutParams((density * 120f).toInt(), (density * 120f).toInt())
        } else {
            val expandLayout2 = folderIcon.expandLayout as FolderExpandLayout?
            if (expandLayout2 != null && expandLayout2.expandStyle == 3) {
                iv.layoutParams = ViewGroup.LayoutParams((density * 120).toInt(), (density * 240).toInt())
            } else {
                iv.layoutParams = ViewGroup.LayoutParams((density * 120).toInt(), (density * 60).toInt())
            }
        }
        // beans is untyped, so an element of any other type throws ClassCastException here.
        val bg: FolderExpandBgBean = this.beans[position] as FolderExpandBgBean
        val expandLayout3 = folderIcon.expandLayout as FolderExpandLayout?
        if (expandLayout3 != null && expandLayout3.expandStyle == 0) {
            // Style 0 loads preview2 and every other style loads preview1. previewUrl is passed
            // either way.
            Request.setPreview(launcher, iv, bg.preview2, bg.previewUrl, 0)
        } else {
            Request.setPreview(launcher, iv, bg.preview1, bg.previewUrl, 0)
        }
        // A new listener is made on each bind, so a recycled tile always points at the bean for
        // its current position.
        val clickListener: View.OnClickListener = FolderExpandBgClickListener(
            this.launcher,
            this.folderIcon,
            bg,
            this.host
        )
        iv.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Sizing is left to onBindViewHolder because it depends on the style at bind time.
        val iv = ImageView(this.launcher)
        val cardView = FolderShapeHolder(iv)
        cardView.iv = iv
        return cardView
    }
}
