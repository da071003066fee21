/*
 * Exposes annotations produced by compute through a lazy value created by the storage manager;
 * isEmpty and iterator both read the list through that delegate.
 */
package annotations.lazy

import descriptors.AnnotationDescriptor
import descriptors.Annotations
import storage.StorageManager
import storage.getValue

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>)
    : Annotations {
    private val lazyAnnotations = storageManager.createLazyValue(compute)
    private val annotations: List<AnnotationDescriptor> by lazyAnnotations

    override fun isEmpty() = annotations.isEmpty()

    override fun iterator() = annotations.iterator()
}
