/*
 * Wraps one existing iterator as a sequence, and every iterator() call returns that same iterator,
 * so its elements can be walked only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence {
   public final Iterator iterator;

   public IteratorSequence(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final Iterator iterator() {
      return this.iterator;
   }
}
