package view.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Create a [Sequence] over the child views of this [ViewGroup]. Its [iterator] also provides
 * [MutableIterator.remove] functionality to remove the last returned [View] from the [ViewGroup].
 */
public fun ViewGroup.childViews(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = childViewIterator()
}

public fun ViewGroup.childViewIterator(): Iterator<View> =
    object : MutableIterator<View> {
        var index = 0

        override fun hasNext(): Boolean = index < childCount

        override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()

        // Steps back so the child that moves into the removed slot is returned next
        override fun remove() = removeViewAt(--index)
    }
