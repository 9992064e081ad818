/*
 * Cuts text to at most maxLength characters; shorter text is returned unchanged.
 */
package util

object StringTruncator {
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}
