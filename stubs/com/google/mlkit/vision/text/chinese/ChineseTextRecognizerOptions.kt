/*
 * Stand-in for com.google.mlkit:text-recognition-chinese (not served): the options the app builds;
 * the stand-in recognizer always reads Simplified Chinese plus English.
 */
package com.google.mlkit.vision.text.chinese

class ChineseTextRecognizerOptions private constructor() {
    class Builder {
        fun build(): ChineseTextRecognizerOptions = ChineseTextRecognizerOptions()
    }
}
