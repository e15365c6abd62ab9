package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/** Reads one image source again and again: its bitmap, type and EXIF orientation. */
interface FolderTextSizeClickListener {
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?

    fun getImageType(): ImageHeaderParser.ImageType?

    fun getOrientation(): Int

    /** Stops the buffer from growing any more (called before the full decode). */
    fun resetLength()
}
