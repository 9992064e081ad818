/*
 * Keeps a value inside min..max, returning the nearer bound when it falls outside.
 */
package memberscope

object RangeClamp {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
