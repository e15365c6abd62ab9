/*
 * Limits a sequence to its first six elements through a counting BoundedIterator. take returns
 * this object, since it already holds six elements at most, and drop narrows it to a SubSequence.
 */
package app.sequence;

import java.util.Iterator;

public final class PrefixSequence implements Sequence, SliceableSequence {
   public final Sequence source;

   public PrefixSequence(Sequence source) {
      this.source = source;
   }

   @Override
   public final Sequence drop(int n) {
      // Dropping 2 leaves the range 2 to 6, and dropping six or more leaves nothing.
      return n >= 6 ? EmptySequence.EMPTY : new SubSequence(this.source, n, 6);
   }

   @Override
   public final Iterator iterator() {
      return new BoundedIterator(this);
   }

   @Override
   public final Sequence take() {
      return this;
   }
}
