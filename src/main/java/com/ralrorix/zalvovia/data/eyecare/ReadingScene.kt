/*
 * Reading scenes, each pairing a display label with a font scale factor.
 */
package com.ralrorix.zalvovia.data.eyecare

enum class ReadingScene(val label: String, val fontScale: Float) {
    WECHAT("看微信聊天", 1.25f), MEDICINE("看药盒说明", 1.50f), NEWSPAPER("读报纸/长文", 1.40f), NIGHT_BOOK("睡前轻阅读", 1.30f)
}
