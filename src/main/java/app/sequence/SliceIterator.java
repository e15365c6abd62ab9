/*
 * Drives two kinds of iteration over a source iterator, sharing one position counter. For a
 * SubSequence it lazily skips elements until position reaches start, then yields elements while
 * position is below end, so the slice is produced without copying. For a MapSequence it passes
 * each element and its zero-based index to the ComparatorFunction transform, using position to
 * count the indexes.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import ordering.ComparatorFunction;

public final class SliceIterator implements Iterator, KMappedMarker {
   // 0: iterates a SubSequence; otherwise maps the elements of a MapSequence with their index.
   public final int kind;
   public final Sequence owner;
   public final Iterator iterator;
   /**
    * Starts at zero. In slice mode it is the source index of the next element, and in map mode it
    * is the index given to the next transform call.
    */
   public int position;

   public SliceIterator(SubSequence owner) {
      this.kind = 0;
      this.owner = owner;
      this.iterator = owner.source.iterator();
   }

   public SliceIterator(MapSequence owner) {
      this.kind = 1;
      this.owner = owner;
      this.iterator = ((SourceSequence) owner.source).iterator();
   }

   @Override
   public final boolean hasNext() {
      Iterator source;
      boolean result;
      switch(this.kind) {
         case 0:
            while (true) {
               // Skipping happens here as well as in next, so whichever is called first moves past
               // the leading elements. With start 2 and end 4, the first call consumes elements 0
               // and 1.
               if (this.position < ((SubSequence)this.owner).start) {
                  source = this.iterator;
                  if (source.hasNext()) {
                     source.next();
                     this.position++;
                     continue;
                  }
               }

               // If the source ran out during the skip, the hasNext check below fails and the
               // result is false.
               if (this.position < ((SubSequence)this.owner).end) {
                  source = this.iterator;
                  if (source.hasNext()) {
                     result = true;
                     break;
                  }
               }

               result = false;
               break;
            }
            break;
         default:
            result = this.iterator.hasNext();
      }

      return result;
   }

   @Override
   public final Object next() {
      Object element;
      Object result;
      switch(this.kind) {
         case 0:
            while (true) {
               if (this.position < ((SubSequence)this.owner).start) {
                  Iterator source = this.iterator;
                  if (source.hasNext()) {
                     source.next();
                     ++this.position;
                     continue;
                  }
               }

               // Only the end bound is checked here, so when the source has fewer elements, it is
               // iterator.next that throws.
               if (this.position >= ((SubSequence)this.owner).end) {
                  throw new NoSuchElementException();
               }

               ++this.position;
               result = this.iterator.next();
               break;
            }
            break;
         default:
            ComparatorFunction transform = (ComparatorFunction)((MapSequence)this.owner).transform;
            int index = this.position;
            this.position = index + 1;
            // position goes negative only after more than Integer.MAX_VALUE elements, which is
            // reported as an index overflow.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            element = this.iterator.next();
            result = transform.invoke(index, element);
      }

      return result;
   }

   @Override
   public final void remove() {
      switch(this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
