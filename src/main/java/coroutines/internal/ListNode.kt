/*
 * Doubly linked node whose links change only through atomic field updaters, so threads can unlink
 * removed nodes without locks. remove finds the nearest live neighbour on each side and links them
 * directly, restarting if either becomes removed meanwhile. The last node, whose next is null or
 * the TAIL marker, is never unlinked.
 */
package coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(prev: ListSegment?) {
    // Only accessed through the field updaters below, which look these fields up by name.
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun getNext(): ListNode? {
        val readResult = nextUpdater[this]
        // The TAIL marker is reported as null, the same as an unset link.
        return if (readResult === ListSymbols.TAIL) null else readResult as ListNode?
    }

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    abstract fun isRemoved(): Boolean

    fun remove() {
        if (getNext() == null) {
            return
        }
        removal@ while (true) {
            // Walks back over removed nodes; liveNode ends null if no live predecessor exists.
            var liveNode: ListNode? = prevUpdater[this] as ListNode?
            while (liveNode != null && liveNode!!.isRemoved()) {
                liveNode = prevUpdater[liveNode] as ListNode?
            }
            // Walks forward over removed nodes but stops at the last node, so liveNode2 may itself
            // be removed.
            var liveNode2: ListNode = getNext()!!
            while (true) {
                if (!liveNode2.isRemoved()) {
                    break
                }
                val next = liveNode2.getNext()
                if (next == null) {
                    break
                }
                liveNode2 = next
            }
            while (true) {
                val prev = prevUpdater[liveNode2]
                // A cleared prev on the right neighbour stays null instead of pointing back at
                // liveNode.
                val refB: ListNode? = if (prev == null) null else liveNode
                val ref = prev
                do {
                    if (prevUpdater.compareAndSet(liveNode2, ref, refB)) {
                        if (liveNode != null) {
                            nextUpdater.set(liveNode!!, liveNode2)
                        }
                        // If a neighbour was removed during the splice, the search restarts so no
                        // removed node stays linked.
                        if (liveNode2.isRemoved() && liveNode2.getNext() != null || liveNode != null && liveNode!!.isRemoved()) {
                            continue@removal
                        } else {
                            return
                        }
                    }
                } while (prevUpdater[liveNode2] === prev)
            }
        }
    }

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next\$volatile")

        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
