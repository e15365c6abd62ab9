/*
 * A sequence that can narrow itself: drop skips leading elements and take keeps a prefix.
 */
package app.sequence;

public interface SliceableSequence extends Sequence {
   Sequence drop(int count);

   Sequence take();
}
