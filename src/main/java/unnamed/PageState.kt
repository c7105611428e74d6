package unnamed

/** The participant grid's paging: how many pages, and whether there are earlier or later ones. */
data class PageState(val pageCount: Int, val hasPrevious: Boolean, val hasNext: Boolean)
