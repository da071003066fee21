package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.ResourceIds
import com.airbnb.epoxy.EpoxyModel
import java.lang.reflect.Method

/**
 * Base Epoxy model that binds a View to a ViewBinding instance.
 */
abstract class ViewBindingEpoxyModel<T : ViewBinding>(
    private val layoutRes: Int
) : EpoxyModel<View>() {
    
    /**
     * Resolved on first bind, through a lookup cached per model class.
     */
    private val bindMethod: Method by lazy {
        findBindMethod(this::class.java)
    }
    
    /** Models override this or the `T.bind()` form that it hands on to (distinct return types keep their JVM names apart). */
    open fun bind(binding: T): Any? = binding.bind()

    open fun T.bind() {}
    
    private var postBindAction: (() -> Unit)? = null
    
    fun setPostBindAction(action: (() -> Unit)?) {
        this.postBindAction = action
    }

    override fun getDefaultLayout(): Int = layoutRes

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        // The binding is created once per view and kept in its tag
        val binding = (view.getTag(ResourceIds.viewBindingTag) as? ViewBinding) ?: run {
            // bind is static, so invoke gets a null receiver.
            val b = bindMethod.invoke(null, view) as T
            view.setTag(ResourceIds.viewBindingTag, b)
            b
        }
        bind(binding as T)
        // Runs after every bind, including rebinds of recycled views.
        postBindAction?.invoke()
    }
}
