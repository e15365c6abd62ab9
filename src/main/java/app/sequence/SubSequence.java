/*
 * Represents the elements of a source sequence from index start up to but not including end. The
 * constructor rejects negative bounds and an end below start, so every instance keeps 0 <= start
 * <= end. drop and take return narrowed SubSequences over the same source, or EMPTY or this
 * object, and a SliceIterator skips to start lazily.
 */
package app.sequence;

import app.ads.StringUtils;

import java.util.Iterator;

public final class SubSequence implements Sequence, SliceableSequence {
   public final Sequence source;
   public final int start;
   public final int end;

   public SubSequence(Sequence source, int start, int end) {
      this.source = source;
      this.start = start;
      this.end = end;
      if (this.start < 0) {
         String message = StringUtils.concat(this.start, "startIndex should be non-negative, but is ");
         throw new IllegalArgumentException(message.toString());
      } else if (this.end < 0) {
         String message = StringUtils.concat(this.end, "endIndex should be non-negative, but is ");
         throw new IllegalArgumentException(message.toString());
      } else if (this.end < this.start) {
         String message = StringUtils.concatInts(this.end, this.start, "endIndex should be not less than startIndex, but was ", " < ");
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final Sequence drop(int n) {
      int count = this.end - this.start;
      // With start 3 and end 8, drop(2) gives 5 to 8, and drop(5) or more gives EMPTY.
      return n >= count ? EmptySequence.EMPTY : new SubSequence(this.source, this.start + n, this.end);
   }

   @Override
   public final Iterator iterator() {
      return new SliceIterator(this);
   }

   @Override
   public final Sequence take() {
      // A range of six or fewer elements is returned as is; start 3 with end 20 becomes 3 to 9.
      return 6 >= this.end - this.start ? this : new SubSequence(this.source, this.start, this.start + 6);
   }
}
