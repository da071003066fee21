package paging

/**
 * The paging of a message list: the list shows its loading row while another page exists, and
 * binding that row asks for the next page.
 */
interface ScrollListener {
    fun hasMoreMessages(): Boolean

    fun cancelLoading()

    fun loadMore()
}
