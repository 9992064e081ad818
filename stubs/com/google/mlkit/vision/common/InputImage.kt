/*
 * Stand-in for com.google.mlkit:vision-common (not served): only the members the app calls.
 * Holds the bitmap that TextRecognizer.process hands on to tesseract.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
