/*
 * Shows NamedEntry items in a four-column vertical grid. The adapter is built once with the
 * fragment. replaceItems refills the single backing list in place and tells the adapter to redraw.
 * The config, owner and listener fields are nullable and are not set here.
 */
package app.jalrovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.MultiTypeAdapter
import app.binding.RecyclerBinding
import androidx.databinding.DataBindingUtil
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.IconConfig

open class IconListFragment : Fragment() {

    lateinit var binding: RecyclerBinding
    var iconConfig: IconConfig? =null
    var owner: IconListFragment? = null
    var entryListener: EntryListener? = null
    val items: ArrayList<NamedEntry> = arrayListOf()
    val adapter = MultiTypeAdapter(this, 6)

    /**
     * Keeps the same items instance and swaps its contents. Without the notify call the grid would
     * keep showing the old rows.
     */
    fun replaceItems(newItems: ArrayList<NamedEntry>) {
        items.run {
            clear()
            addAll(newItems)
        }

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_icon_edit_fragment_container, container, false)
        val view = binding.root

        // Four columns, scrolling vertically, not reversed.
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        return view
    }


}
