/*
 * Shows, in a bottom sheet, a four-column grid of the PNG and JPG files in one named folder under
 * the public Pictures directory, and hands the tapped file to a callback before closing.
 * onCreateView inflates the layout, wires the adapter and observes the view model's image list. It
 * then reads the folder on an IO thread and posts the result through that same LiveData, so the
 * grid fills once the scan finishes.
 */
package app.iconpack

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListContentBinding
import app.jalrovik.BaseBottomSheetFragment
import app.jalrovik.ItemDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

public class IconPackFragment : BaseBottomSheetFragment() {
    lateinit var binding: ListContentBinding

    lateinit var adapter: ImageAdapter

    private val viewModel: IconPackViewModel by lazy { ViewModelProvider(this).get(IconPackViewModel::class.java) }

    private val iconDirectory = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ),
        "icon_studio"
    ).absolutePath
    /**
     * Subfolder of iconDirectory to list. It is read only in onCreateView, so it must be set
     * before the view is created.
     */
    var packName = "iconpack"
    /** Takes the tapped picture (the dialog then closes). */
    var onPicked: (File) -> Unit = {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = ListContentBinding.inflate(inflater, container, false)
        // A tap passes the item's path to onPicked and then closes the sheet. onPicked is read
        // when the tap happens, so it can be reassigned after the adapter is built.
        adapter = ImageAdapter(ItemDiffCallback(2)) { onPicked(File(it.path)); dismiss() }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter
        // Observing with the view's lifecycle stops updates once the view is destroyed. The list
        // is copied to List<Any> because the adapter is typed on Any.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            adapter.submitList(images.toMutableList<Any>())
        }

        val iconDirectoryPath = "$iconDirectory/$packName"

        // postValue is used because this block runs on an IO thread; the observer above then
        // receives the list on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val directory = File(iconDirectoryPath)
            // A missing folder, a path that is a plain file, or a null from listFiles all give an
            // empty list, so the grid shows nothing instead of failing.
            val list = if (directory.exists() && directory.isDirectory) {
                directory.listFiles(PngJpgFileFilter())
                    ?.map { ImageItem(it.name, it.absolutePath) }
                    ?: emptyList()
            } else {
                emptyList()
            }
            viewModel.images.postValue(list)
        }

        return binding.root
    }
}
