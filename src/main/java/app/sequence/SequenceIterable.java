/*
 * Adapts a TextSource into a Java Iterable so it can be used in for-each loops. Each iterator()
 * call builds a new TextSourceIterator over that source.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import text.TextSource;
import text.TextSourceIterator;

public final class SequenceIterable implements Iterable, KMappedMarker {
   public final TextSource source;

   public SequenceIterable(TextSource source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      TextSource source = this.source;
      return (Iterator)(new TextSourceIterator(source));
   }
}
