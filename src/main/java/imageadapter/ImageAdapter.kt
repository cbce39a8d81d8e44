/*
 * Binding adapters that only forward their arguments to ImageBindingAdapter.
 */
package imageadapter

import android.widget.ImageView
import androidx.databinding.ObservableInt
import app.binding.ImageBindingAdapter

/**
 * Images from a drawable id held in an ObservableInt, or from a local file path.
 */
object ImageAdapter {

    /**
     * Passes the ObservableInt itself, null included, without reading it.
     */
    @JvmStatic
    fun setImageRes(view: ImageView, drawableId: ObservableInt?) =
        ImageBindingAdapter.setImageResource(view, drawableId)

    @JvmStatic
    fun setImageUrl(view: ImageView, path: String?) = ImageBindingAdapter.loadImage(view, path)
}
