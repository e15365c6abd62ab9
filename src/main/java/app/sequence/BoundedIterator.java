/*
 * Walks another sequence's iterator in one of two modes: skipping a fixed number of leading
 * elements for a DropSequence, or yielding at most six elements for a PrefixSequence. The skip is
 * lazy. It runs inside whichever of hasNext or next is called first, consuming source elements
 * until remaining reaches zero, and after that every call passes straight through. Both modes
 * share the remaining counter.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class BoundedIterator implements Iterator, KMappedMarker {
   // 0: skips the first elements of a drop; otherwise yields at most the remaining count.
   public final int kind;
   public final Iterator source;
   public int remaining;

   public BoundedIterator(DropSequence owner) {
      this.kind = 0;
      this.source = owner.sequence.iterator();
      this.remaining = owner.count;
   }

   public BoundedIterator(PrefixSequence owner) {
      this.kind = 1;
      owner.getClass();
      // A prefix always allows six elements, the same bound that PrefixSequence.drop and
      // DropSequence.take use.
      this.remaining = 6;
      this.source = owner.source.iterator();
   }

   @Override
   public final boolean hasNext() {
      switch(kind) {
         case 0:
            while (true) {
               // Discards source elements until the drop count is used up or the source runs out.
               // With count 3 and a 2-element source, both elements are discarded and hasNext
               // returns false.
               if (this.remaining > 0) {
                  if (!this.source.hasNext()) {
                     break;
                  }
                  this.source.next();
                  --this.remaining;
                  continue;
               }
               break;
            }

            return this.source.hasNext();
         default:
            return this.remaining > 0 && this.source.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(kind) {
         case 0:
            while (true) {
               if (this.remaining > 0) {
                  if (!this.source.hasNext()) {
                     break;
                  }
                  this.source.next();
                  --this.remaining;
                  continue;
               }
               break;
            }

            return this.source.next();
         default:
            // remaining counts down from 6, so after the sixth element this throws even if the
            // source has more.
            if (remaining == 0) {
               throw new NoSuchElementException();
            }
            --remaining;
            return this.source.next();
      }
   }

   @Override
   public final void remove() {
      switch(kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
