/*
 * A LazyAnnotations variant whose isEmpty always answers false, while iteration still reads the
 * lazily computed list.
 */
package annotations.lazy

import descriptors.AnnotationDescriptor
import storage.StorageManager

class LazyNonEmptyList(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>) : LazyAnnotations(storageManager, compute) {
    // Reports non-empty without computing the annotations.
    override fun isEmpty(): Boolean = false
}
