/*
 * Turns eye-care recipes and rest logs into JSON array strings passed to the MMKV store under
 * fixed keys, and parses them back. Each write reloads the whole list, edits it and hands the
 * whole array back. Each loader turns any parse error into an empty list. Recipes are kept newest
 * first, and loadActiveRecipe's fallback depends on that order. Every store access goes through a
 * safe call, so while store is null the loads see "[]" and the write calls are skipped.
 */
package com.ralrorix.zalvovia.data.eyecare

import model.EyeCareLog

import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

object EyeCareStorage {
    @JvmField
    var store: MMKV? = null

    fun loadRecipes(): List<EyeCareRecipe> {
        // The "[]" fallback covers a null store and a null result, and it parses to an empty list.
        val json = store?.decodeString("eye_care_recipes", "[]") ?: "[]"
        return try {
            val array = JSONArray(json)
            val result = mutableListOf<EyeCareRecipe>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                result.add(EyeCareRecipe.RecipeParser.fromJson(obj))
            }
            result
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun loadActiveRecipe(): EyeCareRecipe? {
        val recipes = loadRecipes()
        val activeId = store?.decodeString("eye_care_active_id", "") ?: ""
        // An empty or unknown active id falls back to the first recipe, the latest saved. With no
        // recipes at all, there is no plan yet and the result is null.
        return recipes.find { it.id == activeId } ?: recipes.firstOrNull()
    }

    /** Drops the recipe; when it was the active one, the first recipe left becomes active. */
    fun deleteRecipe(id: String) {
        val updated = loadRecipes().filterNot { it.id == id }
        saveRecipes(updated)
        if ((store?.decodeString("eye_care_active_id", "") ?: "") == id) {
            store?.encode("eye_care_active_id", updated.firstOrNull()?.id ?: "")
        }
    }

    fun saveRecipe(recipe: EyeCareRecipe) {
        val current = loadRecipes().toMutableList()
        // Removing by id first keeps ids unique, so saving an edited recipe moves it to the front
        // instead of duplicating it.
        current.removeAll { it.id == recipe.id }
        current.add(0, recipe)
        saveRecipes(current)
        store?.encode("eye_care_active_id", recipe.id)
    }

    fun saveRecipes(recipes: List<EyeCareRecipe>) {
        val array = JSONArray()
        // Keys and enum names must stay in step with RecipeParser.fromJson. A renamed enum
        // constant won't match on reload and gets its default.
        recipes.forEach { recipe ->
            val symptomsArray = JSONArray()
            recipe.symptoms.forEach { symptomsArray.put(it.name) }

            val tipsArray = JSONArray()
            recipe.tips.forEach { tipsArray.put(it) }

            val obj = JSONObject()
            obj.put("id", recipe.id)
            obj.put("scene", recipe.scene.name)
            obj.put("ambientLight", recipe.ambientLight.name)
            obj.put("symptoms", symptomsArray)
            obj.put("comfortScore", recipe.comfortScore)
            // The value is written as a Float, and the parser reads it back with optDouble and
            // then toFloat.
            obj.put("recommendedFontScale", recipe.recommendedFontScale)
            obj.put("recommendedBrightnessPct", recipe.recommendedBrightnessPct)
            obj.put("sessionLimitMinutes", recipe.sessionLimitMinutes)
            obj.put("tips", tipsArray)
            obj.put("createdAt", recipe.createdAt)
            obj.put("syncState", recipe.syncState.name)
            obj.put("syncReceiptId", recipe.syncReceiptId)
            array.put(obj)
        }
        store?.encode("eye_care_recipes", array.toString())
    }

    fun addRestLog(minutes: Int, sceneLabel: String) {
        val now = System.currentTimeMillis()
        val log = EyeCareLog(
            id = UUID.randomUUID().toString(),
            dateKey = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(now)),
            minutes = minutes.coerceAtLeast(1),
            sceneLabel = sceneLabel,
            timestamp = now
        )
        val current = loadRestLogs().toMutableList()
        // New logs are inserted at index 0, so the list stays newest first.
        current.add(0, log)

        val array = JSONArray()
        current.forEach { l ->
            val obj = JSONObject()
            obj.put("id", l.id)
            obj.put("dateKey", l.dateKey)
            obj.put("minutes", l.minutes)
            obj.put("sceneLabel", l.sceneLabel)
            obj.put("timestamp", l.timestamp)
            array.put(obj)
        }
        store?.encode("eye_care_rest_logs", array.toString())
    }

    fun loadRestLogs(): List<EyeCareLog> {
        val json = store?.decodeString("eye_care_rest_logs", "[]") ?: "[]"
        return try {
            val array = JSONArray(json)
            val result = mutableListOf<EyeCareLog>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                result.add(
                    EyeCareLog(
                        id = obj.optString("id"),
                        dateKey = obj.optString("dateKey"),
                        minutes = obj.optInt("minutes", 1),
                        sceneLabel = obj.optString("sceneLabel"),
                        timestamp = obj.optLong("timestamp", 0L)
                    )
                )
            }
            result
        } catch (e: Exception) {
            emptyList()
        }
    }
}
