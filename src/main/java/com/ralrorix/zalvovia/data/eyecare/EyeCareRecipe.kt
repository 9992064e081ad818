/*
 * Holds one saved eye-care recipe and rebuilds it from a JSON object. RecipeParser.fromJson
 * tolerates missing or unrecognised fields by putting defaults in their place, so a partial record
 * still loads. It reads the same keys EyeCareStorage.saveRecipes writes, with enums matched by
 * constant name.
 */
package com.ralrorix.zalvovia.data.eyecare

import org.json.JSONArray
import org.json.JSONObject

data class EyeCareRecipe(
    val id: String,
    val scene: ReadingScene,
    val ambientLight: AmbientLight,
    val symptoms: List<EyeSymptom>,
    val comfortScore: Int,
    val recommendedFontScale: Float,
    val recommendedBrightnessPct: Int,
    val sessionLimitMinutes: Int,
    val tips: List<String>,
    val createdAt: Long,
    val syncState: SyncState,
    val syncReceiptId: String,
) {
    object RecipeParser {
        fun fromJson(obj: JSONObject): EyeCareRecipe {
            val symptomsArray = obj.optJSONArray("symptoms") ?: JSONArray()
            val symptoms = mutableListOf<EyeSymptom>()
            for (i in 0 until symptomsArray.length()) {
                val sName = symptomsArray.optString(i)
                // An unknown symptom name becomes FATIGUE instead of being dropped, so ["DRY","X"]
                // yields [DRY, FATIGUE]. Duplicates are kept.
                val symptom = EyeSymptom.values().find { it.name == sName } ?: EyeSymptom.FATIGUE
                symptoms.add(symptom)
            }

            val tipsArray = obj.optJSONArray("tips") ?: JSONArray()
            val tips = mutableListOf<String>()
            for (i in 0 until tipsArray.length()) {
                // Tips are trimmed, and blank ones are skipped: " rest " becomes "rest" and "   "
                // is dropped.
                val tip = tipsArray.optString(i).trim()
                if (tip.isNotEmpty()) {
                    tips.add(tip)
                }
            }

            return EyeCareRecipe(
                id = obj.optString("id"),
                scene = ReadingScene.values().find { it.name == obj.optString("scene") } ?: ReadingScene.WECHAT,
                ambientLight = AmbientLight.values().find { it.name == obj.optString("ambientLight") } ?: AmbientLight.INDOOR,
                symptoms = symptoms,
                comfortScore = obj.optInt("comfortScore", 80),
                recommendedFontScale = obj.optDouble("recommendedFontScale", 1.3).toFloat(),
                recommendedBrightnessPct = obj.optInt("recommendedBrightnessPct", 65),
                sessionLimitMinutes = obj.optInt("sessionLimitMinutes", 20),
                tips = tips,
                createdAt = obj.optLong("createdAt", 0L),
                syncState = SyncState.values().find { it.name == obj.optString("syncState") } ?: SyncState.PENDING,
                syncReceiptId = obj.optString("syncReceiptId", "")
            )
        }
    }
}
