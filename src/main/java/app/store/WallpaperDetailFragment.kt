package app.store

import com.welrovan.os14.launcher.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding2.ListItemBindingBase
import app.listener.ClickRouter
import repository.WallpaperRepository
import model.WallpaperItem2
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperDetailFragment : Fragment(), CoroutineScope {
  
  lateinit var binding: ListItemBindingBase
  lateinit var wallpaperData: WallpaperItem2
  val scope = MainScope()
  val itemDecoration = SpaceItemDecoration()
  val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
  @JvmField val itemAdapter = WallpaperFeedAdapter(this)
  @JvmField val recommended = ArrayList<WallpaperItem2>()
  
  override val coroutineContext get() = scope.coroutineContext
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<ListItemBindingBase>(inflater, R.layout.layout_wp_detail_fragment, container, false).also {
    // This throws if the arguments are missing or "wallpaper_data" is not a WallpaperItem2.
    wallpaperData = requireArguments().getSerializable("wallpaper_data") as WallpaperItem2
    binding = it
    // Cleared because the view can be created again for the same fragment instance.
    recommended.clear()
    binding.recyclerView.adapter = itemAdapter
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.addItemDecoration(itemDecoration)
    wallpaperData.favorite = WallpaperRepository.isFavorite(context, wallpaperData.name)
    binding.imageView.setImageResource(if (wallpaperData.favorite) R.drawable.ic_heart else R.drawable.ic_heart_outline)
    binding.imageView.setOnClickListener(ClickRouter(this, 13))
    binding.titleView.text = wallpaperData.likeCount.toString()
    // This strips each parenthesised part and the whitespace before it. The lazy match takes pairs
    // separately: "Ocean (Blue) (4K)" becomes "Ocean".
    val pattern = Pattern.compile("\\s*\\(.*?\\)")
    val name = pattern.matcher(wallpaperData.name).replaceAll("").trim().toString()
    binding.subtitleView.text = name
    
    // The catalogue is read here as its own list (of the beans the detail page shows) for the IO job.
    val candidates = WallpaperRepository.parseWallpaperData(WallpaperRepository.getWallpaperJson())
    wallpaperData.tags.toString()
    // Pick up to 10 random wallpapers sharing a tag with this one
    launch(Dispatchers.IO) {
      val filteredList = ArrayList<WallpaperItem2>()
      for (item in candidates) {
        for (tag in wallpaperData.tags) {
          if (item.tags.contains(tag) == true) {
            filteredList.add(item)
            // The break adds an item only once, even when it shares several tags.
            break
          }
        }
      }
      val shuffled = filteredList.toMutableList()
      shuffled.shuffle()
      // The cap never exceeds the match count: 4 matches give 4, 25 matches give 10.
      val picks = shuffled.subList(0, min(10, filteredList.size))
      // The grid's list changes on the main thread, and the grid is told in the same step.
      withContext(Dispatchers.Main) { recommended.addAll(picks); itemAdapter.notifyDataSetChanged() }
    }.invokeOnCompletion {
    
      // The grid's adapter is told on the main thread (StoreRefreshSuspend) once the list is filled.
      launch(Dispatchers.Main, block = StoreRefreshSuspend(this, null) as suspend CoroutineScope.() -> Unit)
    }
  }.root
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
}
