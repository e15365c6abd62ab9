/*
 * Turns several kinds of source object into a sequence and chooses the iterator by kind. Kind 0
 * runs a SuspendBlock through a SequenceBuilderIterator, 1 walks a String, 2 walks a boolean array
 * through e1_2, and 3 uses an Iterable's own iterator. Any other kind gets a
 * SourceSequenceIterator given this object. The source is cast on every iterator() call, so its
 * type must match the kind.
 */
package app.sequence;

import androidx.core.view.e1_2;

import java.util.Iterator;

import coroutines.ContinuationBase;
import coroutines.SuspendBlock;
import kotlin.jvm.functions.Function2;
import iteration.SourceSequenceIterator;
import text.StringIterator;

public final class SourceSequence implements Sequence {
   public final int kind;
   public final Object source;

   public SourceSequence(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   public SourceSequence(Function2 block) {
      this.kind = 0;
      this.source = (SuspendBlock) block;
   }

   @Override
   public final Iterator iterator() {
      Iterator result;
      switch(this.kind) {
         case 0:
            ContinuationBase block = (SuspendBlock) this.source;
            SequenceBuilderIterator builder = new SequenceBuilderIterator();
            // The block is created with the builder passed as both arguments, and the result is
            // stored in the builder's nextStep before the builder is returned.
            builder.nextStep = block.create(builder, builder);
            result = builder;
            break;
         case 1:
            result = (Iterator)(new StringIterator((String)this.source));
            break;
         case 2:
            result = (Iterator)(new e1_2((boolean[]) this.source, 2));
            break;
         case 3:
            result = ((Iterable) this.source).iterator();
            break;
         default:
            result = (Iterator)(new SourceSequenceIterator(this));
      }

      return result;
   }
}
