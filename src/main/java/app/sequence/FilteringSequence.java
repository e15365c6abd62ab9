package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The elements of sequence for which predicate answers true, in order (FilteringIterator walks it). */
public final class FilteringSequence implements Sequence {
   public final Sequence sequence;
   public final Function1 predicate;

   public FilteringSequence(Sequence sequence, Function1 predicate) {
      this.sequence = sequence;
      this.predicate = predicate;
   }

   @Override
   public final Iterator iterator() {
      return new FilteringIterator(this);
   }
}
