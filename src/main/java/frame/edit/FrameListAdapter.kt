/*
 * Lists frame choices in a grid: entries of items come first, then the downloaded beans in
 * activity.frameList. The constructor picks the grid from the number in widgetType and attaches
 * itself to the RecyclerView. onBindViewHolder sizes each cell from spanCount and marks the
 * current frame with a badge. The count and contents follow whatever FrameListCallback last put
 * into frameList.
 */
package frame.edit

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SpacingDecoration
import app.store.theme.DetailClickListener
import com.lib.request.Request
import com.dalnorio.lib.framewidget.FrameEditActivity
import com.dalnorio.lib.framewidget.FrameWidgetBean
import framebinding.FrameItemBinding

class FrameListAdapter(
    val activity: FrameEditActivity,
    rv: RecyclerView,
    val editor: FrameEditActivity,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var spanCount = 1

    init {
        // The number after "Frame" in the widget type selects the grid layout
        var spanW = Integer.parseInt(activity.widgetType.replace("Frame", ""))

        if (spanW > 16) {
            spanCount = 2

            rv.setLayoutManager(GridLayoutManager(rv.context, 2, 1, false))
        } else {
            spanCount = 8

            rv.setLayoutManager(GridLayoutManager(rv.context, 3, 1, false))
        }

        rv.setAdapter(this)
        rv.addItemDecoration(SpacingDecoration(this, 4))
    }

    override fun getItemCount(): Int {
        // With 3 items and 2 beans the count is 5, and position 4 reads frameList[1].
        return items.size + activity.frameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as FrameViewHolder).binding

        val params = binding.root.layoutParams

        if (spanCount == 2) {
            // This uses the full screen width, not the list's own width. At 1080 px it gives 453
            // by 226, and the spanCount 8 branch gives 291 by 291.
            var width = (0.01f * 42 * Resources.getSystem().displayMetrics.widthPixels).toInt()

            params.width = width
            params.height = width / 2
        } else if (spanCount == 8) {
            params.width = (0.01f * 27 * Resources.getSystem().displayMetrics.widthPixels).toInt()
            params.height = (0.01f * 27 * Resources.getSystem().displayMetrics.widthPixels).toInt()
        } else {
            params.width = (32 * Resources.getSystem().displayMetrics.density).toInt()
            params.height = (32 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // The badge is hidden first because holders are recycled, and only the bean equal to
        // activity.frameBean shows it again.
        binding.badge.visibility = View.GONE

        val assetSize = items.size

        val preview = binding.preview

        // Local items come first, downloaded frames follow
        if (position < assetSize) {
            when (items[position]) {
                is Int, is Long -> {
                    preview.setImageResource((items[position] as Number).toInt())
                }
            }
        } else {
            var data = activity.frameList[position - items.size] as FrameWidgetBean

            // The !! throws if applyResults has not yet filled frame_name and frame_preview.
            Request.setPreview(editor, preview, data.frame_name!!, data.frame_preview!!, 16)

            binding.badge.visibility = if (data == activity.frameBean) View.VISIBLE else View.GONE
        }

        preview.setOnClickListener(DetailClickListener(activity, position, 1, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here because RecyclerView adds the row itself, and the binding
        // is kept on the holder for onBindViewHolder.
        var binding = FrameItemBinding.inflate(LayoutInflater.from(activity.baseContext), parent, false)

        val item = FrameViewHolder(binding.root)

        item.binding = binding

        return item
    }
}
