/*
 * Routes clicks from several screens through one listener: kind decides how the three untyped
 * constructor arguments target, holder and extra are cast and used. The casts run inside onClick,
 * so if kind and the argument types do not match, a ClassCastException is thrown on the first
 * click, not at construction. The theme branches read and write favorite state through ThemeUtils.
 * The wallpaper branches go through WallpaperRepository and the item's own favorite flag. The
 * icon-edit branches move a RecyclerView selection and pass the picked value to the adapter's
 * callback.
 */
package app.launcher.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.store.WallpaperDetailFragment
import state.ActivityStateChecker
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import app.databinding2.AvatarCardBinding
import app.databinding2.ItemCardBinding
import model.ThemeItem
import model.WallpaperItem2
import repository.WallpaperRepository

/**
 * 按 kind 分发的点击监听器。
 *
 *   0 = ThemeDetailActivity 中主题项的收藏切换
 *   1 = WallpaperDetailFragment 中壁纸的点赞切换
 *   2 = ThemeFeedView 中主题项的收藏切换
 *   3 = WallpaperFeedView 中壁纸的点赞切换（同时更新点赞数）
 *   4 = ColorAdapter 行点击
 *   5 = DecorationAdapter 行点击
 *   6 = ShapeAdapter 行点击
 *   其他 = FolderSuperConfigActivity 网格项点击，更新网格布局
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
    val holder: Any,
    val extra: Any
) : View.OnClickListener {
    /**
     * Each branch updates the model object, persisted state and the bound views, in that order
     * where it matters, and returns nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // For this kind, holder is the data item and extra is the row binding, while
                // target only supplies the Context.
                val adapter = target as ThemeListAdapter
                val ctx = adapter.context as ThemeDetailActivity
                val item = holder as ThemeItem
                // The branch follows the favorite state stored by ThemeUtils, not item.isLiked,
                // so a stale item object still toggles the right way.
                if (ThemeUtils.isLiked(ctx, item.name)) {
                    ThemeUtils.removeLike(ctx, item)
                    // The count is changed before the label is written, so the text shows the new
                    // value; for example, 5 likes becomes "4".
                    --item.likeCount
                    (extra as AvatarCardBinding).nameText.text = item.likeCount.toString()
                    item.isLiked = false
                    (extra as AvatarCardBinding).statusIcon.setImageResource(R.drawable.ic_favorite)
                    // The persisted liked flag is cleared last, after removeLike, so the stored
                    // list and the flag both change in the same click.
                    ThemeUtils.setLiked(ctx, item.name, false)
                } else {
                    ++item.likeCount
                    (extra as AvatarCardBinding).nameText.text = item.likeCount.toString()
                    ThemeUtils.addLike(ctx, item)
                    // Only the like path writes the count through setLikeCount; the unlike path
                    // changes just the in-memory likeCount.
                    ThemeUtils.setLikeCount(ctx, item.likeCount, item.name)
                    (extra as AvatarCardBinding).statusIcon.setImageResource(R.drawable.ic_favorited)
                    item.isLiked = true
                    // The analytics event is logged only when a theme is favorited, never on
                    // unfavorite.
                    ActivityStateChecker.logEvent(ctx, "theme_click_favorite")
                    ThemeUtils.setLiked(ctx, item.name, true)
                }
                (extra as AvatarCardBinding).statusIcon.startAnimation(
                    AnimationUtils.loadAnimation(ctx, R.anim.bounce)
                )
            }
            1 -> {
                val item = target as WallpaperItem2
                // Unlike kinds 0 and 2, this branch trusts the in-memory item.favorite flag
                // instead of asking the repository for stored state.
                if (item.favorite) {
                    (holder as ItemCardBinding).leadingIcon.setImageResource(R.drawable.ic_favorite)
                    WallpaperRepository.removeFavorite((extra as WallpaperDetailFragment).context, item)
                    WallpaperRepository.setFavorite((extra as WallpaperDetailFragment).context, item.name, false)
                } else {
                    (holder as ItemCardBinding).leadingIcon.setImageResource(R.drawable.ic_favorited)
                    WallpaperRepository.addFavorite((extra as WallpaperDetailFragment).context, item)
                    WallpaperRepository.setFavorite((extra as WallpaperDetailFragment).context, item.name, true)
                }
                // The flag flips only after both repository calls, so they act on the state from
                // before the click.
                item.favorite = !item.favorite
            }
            // Kind 2 repeats the logic of kind 0, but takes its Context from the feed view instead
            // of the detail activity.
            2 -> {
                val feed = target as ThemeFeedView
                val item = holder as ThemeItem
                if (ThemeUtils.isLiked(feed.context, item.name)) {
                    ThemeUtils.removeLike(feed.context, item)
                    --item.likeCount
                    (extra as AvatarCardBinding).nameText.text = item.likeCount.toString()
                    item.isLiked = false
                    (extra as AvatarCardBinding).statusIcon.setImageResource(R.drawable.ic_favorite)
                    ThemeUtils.setLiked(feed.context, item.name, false)
                } else {
                    ++item.likeCount
                    (extra as AvatarCardBinding).nameText.text = item.likeCount.toString()
                    ThemeUtils.addLike(feed.context, item)
                    ThemeUtils.setLikeCount(feed.context, item.likeCount, item.name)
                    (extra as AvatarCardBinding).statusIcon.setImageResource(R.drawable.ic_favorited)
                    item.isLiked = true
                    ActivityStateChecker.logEvent(feed.context, "theme_click_favorite")
                    ThemeUtils.setLiked(feed.context, item.name, true)
                }
                (extra as AvatarCardBinding).statusIcon.startAnimation(
                    AnimationUtils.loadAnimation(feed.context, R.anim.bounce)
                )
            }
            // Same toggle as kind 1, plus the visible count: an item with 12 likes that is
            // unfavorited shows "11" in titleText.
            3 -> {
                val item = target as WallpaperItem2
                if (item.favorite) {
                    (holder as ItemCardBinding).leadingIcon.setImageResource(R.drawable.ic_favorite)
                    WallpaperRepository.removeFavorite((extra as WallpaperFeedView).context, item)
                    WallpaperRepository.setFavorite((extra as WallpaperFeedView).context, item.name, false)
                    item.likeCount--
                } else {
                    (holder as ItemCardBinding).leadingIcon.setImageResource(R.drawable.ic_favorited)
                    WallpaperRepository.addFavorite((extra as WallpaperFeedView).context, item)
                    WallpaperRepository.setFavorite((extra as WallpaperFeedView).context, item.name, true)
                    item.likeCount++
                }
                // The title is refreshed after the flip, from the count already adjusted in this
                // branch.
                item.favorite = !item.favorite
                (holder as ItemCardBinding).titleText.text = item.likeCount.toString()
            }
            4 -> {
                val f = target as ColorIconEditBottomDialogFragment
                // Clicks are ignored while the fragment's refreshLing flag is true.
                if (!f.refreshLing) {
                    val ptr = (holder as ColorIconEditBottomDialogFragment.ColorAdapter.ColorViewHolder).adapterPosition
                    // -1 is RecyclerView's NO_POSITION, returned when the holder is not bound to a
                    // current adapter position, for example during a pending layout.
                    if (ptr != -1) {
                        val ad = extra as ColorIconEditBottomDialogFragment.ColorAdapter
                        val oldSelected = ad.selectedPosition
                        ad.selectedPosition = ptr
                        // Both the old and the new rows are redrawn so the highlight moves; if the
                        // same row is clicked twice, it is simply notified twice.
                        ad.notifyItemChanged(oldSelected)
                        ad.notifyItemChanged(ad.selectedPosition)
                        // colors is indexed by the adapter position, so it must stay in step with
                        // the adapter's item order.
                        val sel = ad.colors[ptr]
                        ad.onColorClick.invoke(sel)
                    }
                }
            }
            5 -> {
                val f = target as ColorIconEditBottomDialogFragment
                if (!f.refreshLing) {
                    val ptr = (holder as ColorIconEditBottomDialogFragment.DecorationAdapter.DecorationViewHolder).adapterPosition
                    if (ptr != -1) {
                        val ad = extra as ColorIconEditBottomDialogFragment.DecorationAdapter
                        val oldSelected = ad.selectedPosition
                        ad.selectedPosition = ptr
                        ad.notifyItemChanged(oldSelected)
                        ad.notifyItemChanged(ad.selectedPosition)
                        // The decoration list is the flattened one, so ptr indexes it directly,
                        // with no section math.
                        val item = ad.flattenedItems[ptr]
                        ad.onDecorationClick.invoke(item)
                    }
                }
            }
            6 -> {
                val f = target as ColorIconEditBottomDialogFragment
                if (!f.refreshLing) {
                    val ptr = (holder as ColorIconEditBottomDialogFragment.ShapeAdapter.ShapeViewHolder).adapterPosition
                    if (ptr != -1) {
                        val ad = extra as ColorIconEditBottomDialogFragment.ShapeAdapter
                        val oldSelected = ad.selectedPosition
                        ad.selectedPosition = ptr
                        ad.notifyItemChanged(oldSelected)
                        ad.notifyItemChanged(ad.selectedPosition)
                        // The shape is chosen the same way as in kinds 4 and 5 before the callback
                        // runs.
                        val sel = ad.shapes[ptr]
                        ad.onShapeClick.invoke(sel)
                    }
                }
            }
            else -> {
                // The fallback branch rebuilds the folder layout with the clicked cell's span,
                // then refreshes the whole grid.
                val item = target as FolderSuperConfigActivity.GridItem
                (holder as FolderSuperConfigActivity).folderSuperLayout
                    .reConstructLayout(item.getSpanX(), item.getSpanY())
                (extra as FolderSuperConfigActivity.CfgAdapter).notifyDataSetChanged()
            }
        }
    }
}
