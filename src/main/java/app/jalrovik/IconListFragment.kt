package app.jalrovik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.MultiTypeAdapter
import app.binding.RecyclerBinding
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.IconConfig

open class IconListFragment : Fragment() {

    lateinit var binding: RecyclerBinding
    var iconConfig: IconConfig? =null
    var owner: IconListFragment? = null
    val items: ArrayList<Any> = arrayListOf()
    val adapter = MultiTypeAdapter(this, 6)

    /**
     * The same list instance is cleared and refilled rather than replaced, and the whole list is
     * then redrawn.
     */
    fun replaceItems(newItems: ArrayList<Any>) {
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
        val view = inflater.inflate(R.layout.recycler_view, container,   false)

        binding = RecyclerBinding.bind(view)

        // The grid has four columns and scrolls vertically.
        val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        return view
    }


}
