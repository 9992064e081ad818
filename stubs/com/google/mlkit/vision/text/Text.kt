/*
 * Stand-in for com.google.mlkit:text-recognition (not served): the recognized text only.
 */
package com.google.mlkit.vision.text

class Text(val text: String)
