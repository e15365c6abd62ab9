package coroutines.internal

/** A node of the concurrent list that holds a segment of entries; links to its previous segment. */
abstract class ListSegment(prev: ListSegment?) : ListNode(prev)
