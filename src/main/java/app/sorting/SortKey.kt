package app.sorting

/**
 * The key that SortableItem orders by; items with equal keys fall back to their deferred flag.
 */
internal interface SortKey : Comparable<SortKey>
