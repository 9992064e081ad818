/*
 * Linear interpolation for size sliders: start plus the fraction of the span between high and low.
 */
package util

object ScaleMath {
    // Example: interpolate(30f, 14f, 0.5f, 14f) gives 14 + 16 * 0.5 = 22.
    fun interpolate(high: Float, low: Float, fraction: Float, start: Float): Float =
        start + (high - low) * fraction
}
