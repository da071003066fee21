package paging

/**
 * The page range of a request, as RequestMetadata names it in its text.
 */
interface PageRange
