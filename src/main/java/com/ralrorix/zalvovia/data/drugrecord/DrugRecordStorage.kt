/*
 * Persists drug records, each with an optional nested analysis, as one JSON array string in MMKV.
 * loadRecords hands each element to DrugRecord.fromJson, and saveRecords writes the same key names
 * back. The key names here and in fromJson must stay in step. deleteRecord chains load and save. A
 * null store makes loads empty and saves do nothing.
 */
package com.ralrorix.zalvovia.data.drugrecord

import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject

/**
 * 药品记录存储（MMKV）
 */
object DrugRecordStorage {
    private const val KEY = "drug_records"
    
    var store: MMKV? = null
    
    /**
     * 加载所有记录，解析失败时返回空列表
     */
    fun loadRecords(): List<DrugRecord> {
        val jsonString = store?.decodeString(KEY, "[]") ?: "[]"
        return try {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<DrugRecord>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // If fromJson throws for any one element, such as one missing its id, the catch
                // below returns an empty list for every record.
                list.add(DrugRecord.fromJson(jsonObject))
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * 保存记录列表
     */
    fun saveRecords(records: MutableList<DrugRecord>) {
        val jsonArray = JSONArray()
        records.forEach { record ->
            val jsonObject = JSONObject().apply {
                put("id", record.id)
                put("content", record.content)
                put("timestamp", record.timestamp)
                
                // 保存analysisResult
                record.analysisResult?.let { result ->
                    val resultJson = JSONObject().apply {
                        put("hasDrugInfo", result.hasDrugInfo)
                        result.drugName?.let { put("drugName", it) }
                        result.specifications?.let { put("specifications", it) }
                        result.ingredients?.let { put("ingredients", it) }
                        result.indications?.let { put("indications", it) }
                        result.usage?.let { put("usage", it) }
                        result.contraindications?.let { put("contraindications", it) }
                        result.adverseReactions?.let { put("adverseReactions", it) }
                        result.storage?.let { put("storage", it) }
                        result.manufacturer?.let { put("manufacturer", it) }
                        result.approvalNumber?.let { put("approvalNumber", it) }
                        // warnings is always written, even when empty, as an array of strings.
                        put("warnings", JSONArray(result.warnings))
                        put("summary", result.summary)
                    }
                    put("analysisResult", resultJson)
                }
                
                /**
                 * Written apart from the nested summary. fromJson falls back to the nested summary
                 * only when this key is absent.
                 */
                put("analysisSummary", record.analysisSummary)
            }
            jsonArray.put(jsonObject)
        }
        // Replaces the whole stored array with the given list.
        store?.encode(KEY, jsonArray.toString())
    }
    
    /**
     * 删除记录
     */
    fun deleteRecord(recordId: String) {
        val records = loadRecords().toMutableList()
        records.removeAll { it.id == recordId }
        saveRecords(records)
    }

    /**
     * 清空所有记录
     */
    fun clearAll() {
        store?.encode(KEY, "[]")
    }
}
