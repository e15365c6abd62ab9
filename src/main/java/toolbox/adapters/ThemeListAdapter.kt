/*
 * Binds themeView.themeItems into a two-column grid of rounded image cards with titles. The
 * adapter exposes its own GridLayoutManager and spacing object. It reads the item list straight
 * from the view, so changes there decide the count and content. The last card gets an overlay and
 * a badge, and each card's click goes to a SwitchClickListener carrying its position and item.
 */
package toolbox.adapters

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.widget.SwitchClickListener
import com.welrovan.toolboxlib.R
import com.welrovan.toolboxlib.views.ToolboxThemeView
import folder.AdapterDataObserver
import binding.ToolboxThemeItemBinding

class ThemeListAdapter(val themeView: ToolboxThemeView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutManager = GridLayoutManager(themeView.context, 2)
    val spacing = AdapterDataObserver(themeView, 6)

    init {
        layoutManager.spanSizeLookup = FixedSpanSizeLookup(0)
    }

    override fun getItemCount(): Int = themeView.themeItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TabViewHolder
        val binding = holder.tabItem as ToolboxThemeItemBinding
        val itemParams = holder.itemView.layoutParams
        val view = themeView

        val data = view.themeItems[position] as ThemeItem

        // getDimension returns pixels, which are truncated to an int for the corner radius.
        com.bumptech.glide.Glide.with(view.context).load(data.url).apply(com.bumptech.glide.request.RequestOptions()
            .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.context.resources.getDimension(R.dimen.ToolboxViewRadius).toInt())))
            .into(binding.image)

        binding.title.text = data.title

        // lastIndex is -1 for an empty list, and a single item at index 0 counts as the last.
        val lastIndex = view.themeItems.size - 1

        // The last item gets a dimmed overlay and shows the badge instead of the title
        if (position == lastIndex) {
            com.bumptech.glide.Glide.with(view.context).load(ColorDrawable(1610612736))
                .apply(com.bumptech.glide.request.RequestOptions()
                    .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(view.context.resources.getDimension(R.dimen.ToolboxViewRadius).toInt())))
                .into(DrawableTarget(binding, binding.badge, 0))

            binding.badge.visibility = View.VISIBLE

            binding.title.text = ""
        } else {
            // The title was already set above, so only the badge needs resetting for recycled
            // holders.
            binding.badge.visibility = View.GONE
        }

        binding.root.setOnClickListener(SwitchClickListener(view, position, data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ToolboxThemeItemBinding.inflate(LayoutInflater.from(themeView.context), parent, false)
        val holder = TabViewHolder(binding.root)
        holder.tabItem = binding
        return holder
    }
}
