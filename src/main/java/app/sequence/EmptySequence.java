/*
 * A shared sequence with no elements. Both drop and take return the singleton EMPTY, and its
 * iterator is Kotlin's empty iterator instance.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, SliceableSequence {
   public static final EmptySequence EMPTY = new EmptySequence();

   @Override
   public final Sequence drop(int n) {
      return (Sequence) EMPTY;
   }

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   public final Sequence take() {
      return (Sequence) EMPTY;
   }
}
