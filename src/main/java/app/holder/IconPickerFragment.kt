/*
 * A bottom sheet that lists the activity's icon items in a four-column grid. It owns what the
 * adapter and the loaders share: a main-thread coroutine scope, a per-item bitmap cache, and click
 * callbacks that the caller assigns. The items are sorted once and submitted to the adapter when
 * the view is created.
 */
package app.holder

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerViewBinding
import app.jalrovik.BaseBottomSheetFragment
import items.IconItem
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class IconPickerFragment : BaseBottomSheetFragment() {

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Keyed by IconItem, so cache hits depend on that type's equals and hashCode.
     */
    val bitmapCache = HashMap<IconItem, Bitmap?>()

    lateinit var binding: RecyclerViewBinding
    lateinit var adapter: IconAdapter

    /**
     * These default to no-ops, so a click made before the caller assigns them only dismisses the
     * sheet.
     */
    var onItemLongClick: (IconItem) -> Unit = {}
    var onItemClick: (IconItem) -> Unit = {}

    val pendingJobs = mutableListOf<Job>()

    override fun onCreateView(li: LayoutInflater, vg: ViewGroup?, saved: Bundle?): View {
        binding = DataBindingUtil.inflate(li, R.layout.lib_icon_preview_layout, vg, false)

        adapter = IconAdapter(this)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@IconPickerFragment.context, 4)
            this.adapter = this@IconPickerFragment.adapter
        }

        val activity = requireActivity() as MainActivity
        val items = activity.iconPacksState.value.sortedWith(androidx.coordinatorlayout.widget.g_2(17))
        adapter.submitList(items)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingJobs.forEach { it.cancel() }
    }

}
