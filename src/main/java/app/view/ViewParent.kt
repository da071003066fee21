/*
 * Returns the view's parent, or else a `ViewParent` stored in its tag.
 */
package app.view

import dk.torberel.app.R
import android.view.View
import android.view.ViewParent

internal fun View.findViewParent(): ViewParent? {
    return parent ?:
            getTag(R.id.view_tree_view_parent) as? ViewParent
}
