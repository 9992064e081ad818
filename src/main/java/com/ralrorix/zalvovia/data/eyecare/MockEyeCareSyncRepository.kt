/*
 * Simulates a plan sync. After a 450 ms delay it marks every stored recipe SYNCED under one shared
 * receipt id and saves the list again. It then returns a SyncReceipt with that id, the current
 * time and the caller's attempt number unchanged.
 */
package com.ralrorix.zalvovia.data.eyecare

import model.SyncReceipt

import kotlinx.coroutines.delay

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.random.Random

object MockEyeCareSyncRepository {
    suspend fun syncEyeCarePlans(attempt: Int): SyncReceipt {
        delay(450)
        val now = System.currentTimeMillis()
        // Random.nextInt() can be negative, which puts a double hyphen before the number.
        val id = "EYE-${SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(now))}-${Random.nextInt()}"
        val current = EyeCareStorage.loadRecipes().map { recipe ->
            recipe.copy(syncState = SyncState.SYNCED, syncReceiptId = id)
        }
        EyeCareStorage.saveRecipes(current)
        EyeCareStorage.store?.encode("eye_care_last_receipt", id)
        EyeCareStorage.store?.encode("eye_care_last_sync_time", now)
        return SyncReceipt(id, now, attempt)
    }
}
