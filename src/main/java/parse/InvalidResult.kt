/*
 * Marks a parse as invalid and carries the collected errors.
 */
package parse

data class InvalidResult(
    val errors: List<Any?>
) : ParseResult() {

    override fun toString(): String = "Invalid(errors=$errors)"
}
