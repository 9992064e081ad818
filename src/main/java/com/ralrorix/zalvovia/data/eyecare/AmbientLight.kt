/*
 * Lighting conditions a recipe can target, each with a display label.
 */
package com.ralrorix.zalvovia.data.eyecare

enum class AmbientLight(val label: String) { BRIGHT("明亮日光"), INDOOR("室内台灯"), DIM("昏暗光线") }
