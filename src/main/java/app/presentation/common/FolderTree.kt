/*
 * Builds a TreeNode hierarchy from a flat folder list by attaching the folders whose parentId
 * equals each node's id. It also measures a node's depth by walking its parent links.
 */
package app.presentation.common

import dk.torberel.app.domain.models.folder.NgdpFolder

fun buildTree(flatList: List<NgdpFolder>, depth: Int = 0, predicate: (item: NgdpFolder) -> Boolean): TreeNode<NgdpFolder> {
    // find the root item
    val item = flatList.firstOrNull(predicate)

    if (item != null) {
        val rootNode = TreeNode(item)
        return getChildren(rootNode, flatList, 0, depth)
    }

    // Throws when no folder matches, so the root must exist.
    throw RuntimeException("Folder with predicate not found")
}

private fun getChildren(currentItem: TreeNode<NgdpFolder>, flatList: List<NgdpFolder>, currentDepth: Int, depth: Int): TreeNode<NgdpFolder> {
    // calculate children of the current node
    val all = flatList.filter { item -> item.parentId == currentItem.value.id }

    for (child in all) {
        val childNode = TreeNode(child)
        currentItem.addChild(childNode)
        // A depth of 0 means unlimited. Depth 2 adds the children and grandchildren, then stops
        // because 2 > 2 fails.
        if (depth == 0 || depth > currentDepth + 1) {
            getChildren(childNode, flatList, currentDepth + 1, depth)
        }
    }
    return currentItem
}

/**
 * Root gives 0, its child 1; null gives 0.
 */
fun depthOf(root: TreeNode<*>?, depth: Int = 0): Int {
    if (root == null) {
        return 0
    } else if (root.parent == null) {
        return depth
    } else {
        return depthOf(root.parent, depth + 1)
    }
}
