/*
 * Skips the first count elements of a wrapped sequence, and the constructor rejects a negative
 * count. drop and take fold into a single DropSequence or SubSequence over the same source instead
 * of stacking wrappers. When the summed index overflows int and turns negative, they wrap this
 * object instead.
 */
package app.sequence;

import java.util.Iterator;

public final class DropSequence implements Sequence, SliceableSequence {
   public final Sequence sequence;
   public final int count;

   public DropSequence(Sequence sequence, int count) {
      this.sequence = sequence;
      this.count = count;
      if (this.count < 0) {
         String message = "count must be non-negative, but was " + this.count + '.';
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final Sequence drop(int n) {
      // Dropping 2 and then 3 gives one DropSequence of 5; only a sum past Integer.MAX_VALUE goes
      // negative.
      int newCount = this.count + n;
      return newCount < 0 ?
         (new DropSequence((Sequence) this, n))
            : new DropSequence(this.sequence, newCount);
   }

   @Override
   public final Iterator iterator() {
      return new BoundedIterator(this);
   }

   @Override
   public final Sequence take() {
      // Taking after a drop of 4 gives the source range 4 to 10.
      int end = this.count + 6;
      return end < 0 ? new PrefixSequence(this) : new SubSequence(this.sequence, this.count, end);
   }
}
