/*
 * Orders items by key; when keys are equal, a deferred item sorts before a non-deferred one,
 * otherwise the key result stands.
 */
package app.sorting

internal abstract class SortableItem : Comparable<SortableItem> {
  internal abstract val isDeferred: Boolean
  internal abstract val key: SortKey
  override fun compareTo(other: SortableItem): Int {
    val result = key.compareTo(other.key)
    if (result == 0) {
      if (!isDeferred && other.isDeferred) {
        return +1
      }
      if (isDeferred && !other.isDeferred) {
        return -1
      }
    }
    return result
  }
}
