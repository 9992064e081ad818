/*
 * Stand-in for com.google.mlkit:text-recognition (not served): hands the image to Debian's
 * tesseract (tesseract-ocr with chi_sim and eng) on a worker thread and returns its text in a real
 * play-services Task, whose listeners run on the main thread. A failed run fails the Task.
 */
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import java.io.File
import java.io.IOException

object TextRecognition {
    @JvmStatic
    fun getClient(options: ChineseTextRecognizerOptions): TextRecognizer = TextRecognizer()
}

class TextRecognizer internal constructor() {
    fun process(image: InputImage): Task<Text> = Tasks.call({ Thread(it).start() }) {
        val png = File.createTempFile("ocr", ".png")
        try {
            png.outputStream().use { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val p = ProcessBuilder("tesseract", png.path, "stdout", "-l", "chi_sim+eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val out = p.inputStream.bufferedReader().readText()
            if (p.waitFor() != 0) throw IOException("tesseract exited with ${p.exitValue()}")
            // tesseract puts spaces between Chinese characters, which ML Kit does not.
            Text(out.replace(Regex("(?<=[\\u4e00-\\u9fff：，。（）【】])[ ]+|[ ]+(?=[\\u4e00-\\u9fff：，。（）【】])"), "").trim())
        } finally {
            png.delete()
        }
    }

    // Each run is its own tesseract process, so there is nothing left to release.
    fun close() {}
}
