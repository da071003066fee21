package app.presentation.common

/**
 * Represents a generic tree node.
 *
 * Each node can have a parent node (except for the root), a list of child nodes,
 * and a value associated with the node.
 *
 * @param <T> The type of the value held by the node.
 */
class TreeNode<T>(val value: T) {
    var parent: TreeNode<T>? = null
        /**
         * Only addChild sets the parent, so parent links follow the children lists.
         */
        private set
    private val _children: MutableList<TreeNode<T>> = mutableListOf()
    val children: List<TreeNode<T>> get() = _children

    fun addChild(child: TreeNode<T>) {
        // A child added to two parents appears in both lists but keeps only the last parent.
        _children.add(child)
        child.parent = this
    }

    override fun toString(): String {
        var buffer: String = value.toString()
        if (_children.isNotEmpty()) {
            val depth = depthOf(this, 0)
            val delimiter = StringBuilder().apply { repeat(depth) { append("-") } }.toString()

            // _children.map yields a List, so the children print in its bracketed, comma-separated
            // form inside the braces.
            buffer += " \n $delimiter" +
                    " {" +
                    _children.map { it.toString() } +
                    " }\n "
        }
        return buffer
    }
}
