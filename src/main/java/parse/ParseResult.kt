package parse

/** Outcome of checking a theme's layout JSON: ParseSuccess, or InvalidResult with every problem found. */
abstract class ParseResult

object ParseSuccess : ParseResult() {
    override fun toString(): String = "Success"
}
