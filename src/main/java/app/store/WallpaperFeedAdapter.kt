/*
 * Shows the fragment's recommended wallpapers as cards in a staggered grid, each with a like
 * count, a badge for the newest items, a Glide-loaded thumbnail and a favorite icon. The item
 * count and data are read straight from fragment.recommended on every call, so both follow
 * whatever that list holds at bind time.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ui.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import android.content.Intent
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import app.databinding2.ItemCardBinding
import androidx.databinding.DataBindingUtil
import app.drawable.PlaceholderDrawable
import app.store.feed.WallpaperViewHolder
import model.WallpaperItem2
import repository.WallpaperRepository
import com.welrovan.os14.launcher.R

class WallpaperFeedAdapter(val fragment: WallpaperDetailFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun getItemCount(): Int {
		return fragment.recommended.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as WallpaperViewHolder
		// Every element of fragment.recommended is a WallpaperItem2.
		val item = fragment.recommended[position]
		val binding = holder.binding as ItemCardBinding

		// ── Texts & badge ─────────────────────────────────────────────────
		binding.titleText.setText("" + item.likeCount)
		val label = binding.thumbnail
		// View.VISIBLE (0) for items marked latest, otherwise View.GONE (8), so the badge takes no
		// space.
		val visibility = if (item.isLatest) 0 else 8
		label.visibility = visibility

		// ── Thumbnail ─────────────────────────────────────────────────────
		val bgView = binding.actionIcon
		// An empty thumbUrl skips the Glide request entirely.
		if (item.thumbUrl.isNotEmpty()) {
			val context = fragment.requireContext()
			val requestManager = Glide.with(context)
			val loader = requestManager.load(item.thumbUrl)
			val request = loader.placeholder(PlaceholderDrawable(context)) as RequestBuilder<*>
			request.into(bgView)
		}

		// ── Layout params + thumbnail click ───────────────────────────────
		val lp2 = binding.root.layoutParams
		// Rewrapping as StaggeredGridLayoutManager.LayoutParams keeps the inflated width and
		// height; a root without params fills its parent in both dimensions.
		val sl = if (lp2 != null) {
			StaggeredGridLayoutManager.LayoutParams(lp2)
		} else {
			StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}
		binding.root.layoutParams = sl

		// The thumbnail opens that wallpaper's detail pages.
		bgView.setOnClickListener { it.context.startActivity(Intent(it.context, WallpaperDetailPagerActivity::class.java).putExtra("extra_bean", item)) }

		// ── Favorite action ───────────────────────────────────────────────
		item.favorite = WallpaperRepository.isFavorite(fragment.context, item.name)

		val iconRes = if (item.favorite) R.drawable.ic_like2 else R.drawable.ic_like
		val favIcon = binding.leadingIcon // The image view for favoriting
		favIcon.setImageResource(iconRes)
		// Use ClickDispatcher to handle the click logic
		favIcon.setOnClickListener(ClickDispatcher(item, 1, binding, fragment))
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(fragment.context)
		// Inflated without attaching to parent, since RecyclerView attaches the root itself; the
		// binding is stored on the holder so onBindViewHolder can cast it back.
		val binding = DataBindingUtil.inflate<ItemCardBinding>(layoutInflater, R.layout.wallpaper_feed_item_view, parent, false)!!
		val root = binding.root

		val holder = WallpaperViewHolder(root)
		holder.binding = binding
		return holder
	}
}
