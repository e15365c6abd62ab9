/*
 * A source of elements that is walked by asking it for an iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
   Iterator iterator();
}
