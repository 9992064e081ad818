/*
 * Models one drug record and decodes it from JSON; the matching encoding is in
 * DrugRecordStorage.saveRecords.
 */
package com.ralrorix.zalvovia.data.drugrecord

import drug.analysis.DrugAnalysisResult
import org.json.JSONObject

/**
 * 药品记录数据模型
 */
data class DrugRecord(
    val id: String,
    val content: String,
    val timestamp: Long,
    val analysisResult: DrugAnalysisResult?,
    val analysisSummary: String // 分析结果的摘要
) {
    companion object {
        /**
         * id, content and timestamp are required, and getString or getLong throws JSONException
         * when one is missing. Every analysis field tolerates absence.
         */
        fun fromJson(json: JSONObject): DrugRecord {
            // Both an absent key and an explicit JSON null give a null analysisResult.
            val analysisResult = if (json.has("analysisResult") && !json.isNull("analysisResult")) {
                val resultJson = json.getJSONObject("analysisResult")
                // optString returns an empty string for a missing key, and takeIf maps that to
                // null, so a stored empty value also comes back as null.
                DrugAnalysisResult(
                    hasDrugInfo = resultJson.optBoolean("hasDrugInfo", false),
                    drugName = resultJson.optString("drugName").takeIf { it.isNotEmpty() },
                    specifications = resultJson.optString("specifications").takeIf { it.isNotEmpty() },
                    ingredients = resultJson.optString("ingredients").takeIf { it.isNotEmpty() },
                    indications = resultJson.optString("indications").takeIf { it.isNotEmpty() },
                    usage = resultJson.optString("usage").takeIf { it.isNotEmpty() },
                    contraindications = resultJson.optString("contraindications").takeIf { it.isNotEmpty() },
                    adverseReactions = resultJson.optString("adverseReactions").takeIf { it.isNotEmpty() },
                    storage = resultJson.optString("storage").takeIf { it.isNotEmpty() },
                    manufacturer = resultJson.optString("manufacturer").takeIf { it.isNotEmpty() },
                    approvalNumber = resultJson.optString("approvalNumber").takeIf { it.isNotEmpty() },
                    warnings = if (resultJson.has("warnings")) {
                        // When present, warnings must be an array, or getJSONArray throws.
                        val warningsArray = resultJson.getJSONArray("warnings")
                        (0 until warningsArray.length()).map { warningsArray.getString(it) }
                    } else {
                        emptyList()
                    },
                    summary = resultJson.optString("summary", "")
                )
            } else {
                null
            }
            
            // analysisSummary falls back to the nested summary, then to an empty string. For
            // example, with no top-level key and a nested summary "X", the result is "X".
            return DrugRecord(
                id = json.getString("id"),
                content = json.getString("content"),
                timestamp = json.getLong("timestamp"),
                analysisResult = analysisResult,
                analysisSummary = json.optString("analysisSummary", analysisResult?.summary ?: "")
            )
        }
    }
}
