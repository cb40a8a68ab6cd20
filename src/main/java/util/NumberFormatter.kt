/*
 * Formats an Int by building a new DecimalFormat from the pattern on each call, with the default
 * locale's symbols.
 */
package util

import java.text.DecimalFormat

/**
 * Formats a number with a DecimalFormat pattern.
 */
object NumberFormatter {
    fun format(value: Int, pattern: String): String = DecimalFormat(pattern).format(value)
}
