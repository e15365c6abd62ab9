/*
 * Binds icon items into a grid cell with a placeholder and a label, then either shows the
 * fragment's cached bitmap or launches a load job in the fragment's scope. The root view's tag
 * records the bound item, so a render that finishes late can tell whether the holder was rebound.
 * The attach listener cancels the load job when the view detaches. A click reports the item to the
 * fragment's callback and dismisses the sheet.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageBindingBase
import app.jalrovik.ItemDiffCallback
import items.IconItem
import com.galnerel.edit.studio.R
import kotlinx.coroutines.launch

class IconAdapter(
    val fragment: IconPickerFragment
) : ListAdapter<IconItem, AppBindingHolder>(ItemDiffCallback(3) as androidx.recyclerview.widget.DiffUtil.ItemCallback<IconItem>) {

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): AppBindingHolder {
        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)
        val binding: ImageBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.lib_item_icon_preview, parent, false)
        return AppBindingHolder(this, binding)
    }

    override fun onBindViewHolder(holder: AppBindingHolder, position: Int) {
        val item = getItem(position)
        val cached = fragment.bitmapCache[item]
        val binding = holder.binding!!

        // Reset first, since a recycled holder still shows the image of the item it held before.
        binding.previewImage.setImageResource(R.drawable.ic_android)
        (binding.root.findViewById<android.view.View>(R.id.id_7f0a0507) as android.widget.TextView).text = item.label
        // A HashMap lookup gives null for a missing key, so any item not yet cached starts a new
        // load on each bind.
        if (cached == null) {
            val job = fragment.scope.launch { LoadIconCoroutine(holder, fragment, item).run() }
            binding.root.setTag(R.id.view_tag, item)
            binding.root.addOnAttachStateChangeListener(HolderAttachListener(job, holder))
        } else {
            binding.root.setTag(R.id.view_tag, item)
            binding.previewImage.setImageBitmap(cached)
        }
        binding.root.setOnLongClickListener(IconLongClickListener(fragment, item))
        binding.root.setOnClickListener { fragment.onItemClick(item); fragment.dismiss() }
    }

}
