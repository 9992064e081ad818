/*
 * Eye symptoms, each with a display label and an integer score.
 */
package com.ralrorix.zalvovia.data.eyecare

enum class EyeSymptom(val label: String, val score: Int) {
    DRY("眼干发涩", 10), BLURRY("看字发糊", 14), GLARE("屏幕刺眼", 12), FATIGUE("容易酸胀", 12), DOUBLE_VISION("久看重影", 16)
}
