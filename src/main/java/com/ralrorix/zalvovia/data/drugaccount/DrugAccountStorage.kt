/*
 * Keeps drug expense records as one JSON array string in MMKV under a single key, and sums the
 * current month's amounts. Every change is a load, edit and save: loadRecords parses the whole
 * array, the caller edits the list, and saveRecords rewrites the whole array. Nothing is read or
 * written until store is assigned. While store is null, loads return an empty list and saves do
 * nothing.
 */
package com.ralrorix.zalvovia.data.drugaccount

import com.tencent.mmkv.MMKV
import drug.account.DrugAccountRecord
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.UUID

/**
 * 药品账户记录存储（MMKV）
 */
object DrugAccountStorage {
    private const val KEY = "drug_account_records"
    
    var store: MMKV? = null
    
    /**
     * 获取本月药品消耗总金额
     */
    fun getMonthlyTotal(): Double {
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. Each record gets the same shift
        // below, so the comparison stays consistent.
        val currentMonth = now.get(Calendar.MONTH) + 1
        val currentYear = now.get(Calendar.YEAR)
        
        val monthlyRecords = loadRecords().filter { record ->
            val calendar = Calendar.getInstance().apply {
                timeInMillis = record.timestamp
            }
            // Year and month must both match, so March of last year is excluded from this March's
            // total.
            calendar.get(Calendar.YEAR) == currentYear && (calendar.get(Calendar.MONTH) + 1) == currentMonth
        }
        
        return monthlyRecords.sumOf { it.amount }
    }
    
    /**
     * 加载所有药品记录，解析失败时返回空列表
     */
    fun loadRecords(): List<DrugAccountRecord> {
        // A missing key and a null store both fall back to an empty array.
        val jsonString = store?.decodeString(KEY, "[]") ?: "[]"
        return try {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<DrugAccountRecord>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // Missing fields get defaults. A record without an id gets a new random UUID on
                // every load, so deleteRecord cannot target it by an id seen earlier.
                list.add(
                    DrugAccountRecord(
                        recordId = jsonObject.optString("id", UUID.randomUUID().toString()),
                        drugName = jsonObject.optString("name", ""),
                        amount = jsonObject.optDouble("amount", 0.0),
                        timestamp = jsonObject.optLong("timestamp", System.currentTimeMillis()),
                        note = jsonObject.optString("note", "")
                    )
                )
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * 保存记录列表
     */
    fun saveRecords(records: MutableList<DrugAccountRecord>) {
        val jsonArray = JSONArray()
        records.forEach { record ->
            val jsonObject = JSONObject().apply {
                put("id", record.recordId)
                put("name", record.drugName)
                put("amount", record.amount)
                put("timestamp", record.timestamp)
                put("note", record.note)
            }
            jsonArray.put(jsonObject)
        }
        store?.encode(KEY, jsonArray.toString())
    }
    
    /**
     * 删除记录
     */
    fun deleteRecord(recordId: String) {
        val records = loadRecords().toMutableList()
        // Removes every record with that id. An unknown id leaves the list unchanged, but the list
        // is still rewritten.
        records.removeAll { it.recordId == recordId }
        saveRecords(records)
    }
}
