/*
 * Checks that the eye-care, drug-record and drug-account stores persist what they save. Data is
 * written, the stores are pointed at fresh MMKV instances, and the reloaded values must equal the
 * originals. The tests also cover MMKV read-back and removal, and how loading treats stored JSON
 * with missing fields.
 */
package com.ralrorix.zalvovia

import com.ralrorix.zalvovia.data.drugaccount.DrugAccountStorage
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.data.eyecare.AmbientLight
import com.ralrorix.zalvovia.data.eyecare.EyeCareRecipe
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.data.eyecare.EyeSymptom
import com.ralrorix.zalvovia.data.eyecare.ReadingScene
import com.ralrorix.zalvovia.data.eyecare.SyncState
import com.tencent.mmkv.MMKV
import drug.account.DrugAccountRecord
import drug.analysis.DrugAnalysisResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /** Sets each store as the screens do: initialize, then one MMKV instance per store id. */
    private fun openStores() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        EyeCareStorage.store = MMKV.mmkvWithID("eye_care_storage")
        DrugRecordStorage.store = MMKV.mmkvWithID("drug_record_storage")
        DrugAccountStorage.store = MMKV.mmkvWithID("drug_account_storage")
    }

    @Test
    fun savedDataReloadsThroughNewStoreInstances() {
        openStores()
        val recipe = EyeCareRecipe("r1", ReadingScene.MEDICINE, AmbientLight.DIM, listOf(EyeSymptom.DRY), 72, 1.5f,
            55, 25, listOf("多眨眼"), 1000L, SyncState.SYNCED, "rc-1")
        // Every field of the recipe must round-trip, because the reload is compared with equals
        // against this very object.
        EyeCareStorage.saveRecipe(recipe)
        EyeCareStorage.addRestLog(5, "看药盒说明")
        val drug = DrugRecord("d1", "阿莫西林胶囊", 2000L, DrugAnalysisResult(true, drugName = "阿莫西林", warnings = listOf("过敏者禁用"), summary = "抗生素"), "抗生素")
        DrugRecordStorage.saveRecords(mutableListOf(drug))
        val ledger = DrugAccountRecord("a1", "钙片", 19.9, 3000L, "药店")
        DrugAccountStorage.saveRecords(mutableListOf(ledger))

        // Reopening replaces each store with a new instance, so the loads below read persisted
        // data, not in-memory state.
        openStores()
        assertEquals(recipe, EyeCareStorage.loadActiveRecipe())
        // Only the minutes and the scene label are compared for the rest log.
        assertEquals(listOf(5 to "看药盒说明"), EyeCareStorage.loadRestLogs().map { it.minutes to it.sceneLabel })
        assertEquals(listOf(drug), DrugRecordStorage.loadRecords())
        assertEquals(listOf(ledger), DrugAccountStorage.loadRecords())
    }

    @Test
    fun mmkvValuesSurviveANewInstanceAndRemoveDropsThem() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.mmkvWithID("user_storage").encode("user_token", "t-1")
        val again = MMKV.mmkvWithID("user_storage")
        assertEquals("t-1", again.decodeString("user_token", null))
        again.removeValueForKey("user_token")
        // After removal the key is absent, so a fresh instance returns the caller's default.
        assertEquals("none", MMKV.mmkvWithID("user_storage").decodeString("user_token", "none"))
    }

    @Test
    fun ledgerRecordWithMissingKeysLoadsWithDefaults() {
        openStores()
        DrugAccountStorage.store?.encode("drug_account_records", """[{"id":"x","name":"维生素"}]""")
        val record = DrugAccountStorage.loadRecords().single()
        // The missing price and place fall back to 0.0 and an empty string. The timestamp is taken
        // from the loaded record, so its default is not pinned.
        assertEquals(DrugAccountRecord("x", "维生素", 0.0, record.timestamp, ""), record)
        DrugRecordStorage.store?.encode("drug_records", """[{"content":"no id","timestamp":1}]""")
        // An entry without an id yields an empty list rather than a record or an exception.
        assertEquals(emptyList<DrugRecord>(), DrugRecordStorage.loadRecords())
    }
}
