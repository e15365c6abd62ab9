/*
 * Binds the home screen's list of icon configs. Each row shows a title and a preview, opens
 * MainActivity on tap, and offers deletion through DeleteIconPackListener on long press. For
 * titles in iconPackNames the preview is first read from the app assets, and a preview.png in the
 * config's folder replaces it when that file exists.
 */
package app.icon.load

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeekbarTextBindingBase
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.bean.IconConfig
import android.content.Intent
import com.galnerel.edit.studio.MainActivity
import java.io.File

internal class IconConfigAdapter(
    val activity: HomeActivity
) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Items are read by position here and by DeleteIconPackListener when a long press happens.
     */
    var configs: List<IconConfig> = emptyList()

    override fun getItemCount(): Int = configs.size

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val config = configs[position]
        val binding = holder.binding
        binding.titleText.setText(config.title)

        val isPackName = HomeActivity.iconPackNames.contains(config.title)
        val iconView = binding.iconView
        // Cleared first so that a recycled row never keeps the previous item's image when neither
        // source below supplies one.
        iconView.setImageDrawable(null)

        if (isPackName) {
            val context: Context = holder.adapter.activity
            // A missing asset or a failed decode is swallowed, and the icon is left empty.
            runCatching {
                context.getAssets().open(config.title + "/preview.png").use { stream ->
                    iconView.setImageBitmap(BitmapFactory.decodeStream(stream))
                }
            }
        }

        val filePath = "${
            holder.itemView.context
                .getExternalFilesDir(null)?.absolutePath
        }" + "/icon_studio/configs/" + config.title + "/preview.png"
        val filePreview = File(filePath)
        if (filePreview.exists()) {
            runCatching {
                iconView.setImageBitmap(BitmapFactory.decodeFile(filePreview.absolutePath))
            }
        }

        // The editor receives the config title under the extra "config".
        binding.root.setOnClickListener { v -> v.context.startActivity(Intent(v.context, MainActivity::class.java).putExtra("config", config.title)) }
        // The listener captures this bound position and reads configs at that index only when the
        // press occurs.
        binding.root.setOnLongClickListener(DeleteIconPackListener(this, position, activity))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(
            this,
            SeekbarTextBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
