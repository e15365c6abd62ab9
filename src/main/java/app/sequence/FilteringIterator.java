/*
 * Yields only those elements of the wrapped sequence for which the FilteringSequence's predicate
 * returns true. It looks one element ahead: advance pulls source elements until one matches,
 * stores it in nextValue and sets state to 1, so repeated hasNext calls consume no further input.
 * next hands back the stored value, clears it and resets state to -1, so the following call
 * searches again.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {
   public final FilteringSequence source;
   public final Iterator iterator;
   // -1: not computed yet, 0: exhausted, 1: nextValue holds a match.
   public int state;
   public Object nextValue;

   public FilteringIterator(FilteringSequence source) {
      this.source = source;
      this.iterator = source.sequence.iterator();
      this.state = -1;
   }

   /**
    * On exhaustion state becomes 0 and stays there, because hasNext and next call advance only
    * while state is -1.
    */
   public final void advance() {
      Iterator iterator = this.iterator;

      Object it;
      boolean matches;
      do {
         if (!iterator.hasNext()) {
            this.state = 0;
            return;
         }

         it = iterator.next();
         FilteringSequence source = this.source;
         // The predicate's result is cast to Boolean and unboxed.
         matches = ((Boolean)source.predicate.invoke(it)).booleanValue();
         source.getClass();
      } while(!matches);

      this.nextValue = it;
      this.state = 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.advance();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.advance();
      }

      if (this.state == 0) {
         throw new NoSuchElementException();
      } else {
         Object result = this.nextValue;
         // Clearing nextValue drops this iterator's reference to the element just returned.
         this.nextValue = null;
         this.state = -1;
         return result;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
