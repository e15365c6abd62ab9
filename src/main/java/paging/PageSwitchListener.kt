package paging

/** Told by the app picker's pager when it switches to a page, so the page can be filled then. */
interface PageSwitchListener {
    fun fillPage(order: Int)
}
