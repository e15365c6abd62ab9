/*
 * Pairs a source sequence with a transform and chooses its iterator by kind. Kind 0 gives a
 * SliceIterator that calls the transform with each element and its index. Any other kind gives an
 * h0_2 built on this object.
 */
package app.sequence;

import androidx.core.view.h0_2;

import app.core.TransformFunction;

import java.util.Iterator;

public final class MapSequence implements Sequence {
   public final int kind;
   public final Sequence source;
   public final TransformFunction transform;

   public MapSequence(Sequence source, TransformFunction transform, int kind) {
      this.kind = kind;
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Iterator iterator() {
      Iterator result;
      switch(this.kind) {
         case 0:
            // Kind 0 needs a SourceSequence source and a ComparatorFunction transform, because
            // SliceIterator casts to both.
            result = new SliceIterator(this);
            break;
         default:
            result = new h0_2(this);
      }

      return result;
   }
}
