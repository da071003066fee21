package imageloading

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * Default options for the loads of one Glide request manager, handed over as
 * Glide.with(context).apply(options): the placeholder shows while an image loads, the error image
 * when its load fails.
 */
class ImageLoadOptions private constructor(private val options: RequestOptions) : (RequestManager) -> Unit {
    fun placeholder(resId: Int) = ImageLoadOptions(options.placeholder(resId))

    fun error(resId: Int) = ImageLoadOptions(options.error(resId))

    override fun invoke(manager: RequestManager) {
        manager.applyDefaultRequestOptions(options)
    }

    companion object {
        fun defaults() = ImageLoadOptions(RequestOptions())

        fun circleCropTransform() = ImageLoadOptions(RequestOptions.circleCropTransform())
    }
}
