/*
 * Binding setters for ImageView. One decodes a bitmap from a file path; the other two set a
 * drawable from the id an ObservableInt holds, and bindImage just forwards to setImageResource.
 */
package app.binding

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.databinding.ObservableInt

/**
 * Images from a local file path or from a drawable id held in an ObservableInt.
 */
object ImageBindingAdapter {

    /** Decodes the file at path (the receipt QR codes are saved files); none when it is missing. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        // A null path, an empty path or an undecodable file all clear the image, since decodeFile
        // returns null when it cannot decode.
        view.setImageBitmap(path?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeFile(it) })
    }

    /** The drawable whose id the field holds; none for 0 or a null field. */
    @JvmStatic
    fun setImageResource(view: ImageView, drawableId: ObservableInt?) {
        val id = drawableId?.get() ?: 0
        if (id == 0) view.setImageDrawable(null) else view.setImageResource(id)
    }

    @JvmStatic
    fun bindImage(view: ImageView, drawableId: ObservableInt?) = setImageResource(view, drawableId)
}
