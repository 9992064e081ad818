/*
 * Drives the drug-record screen under Robolectric with native graphics. A leaflet bitmap drawn in
 * the test is fed in, either through the picked-image callback or straight to recognizeText; the
 * test then runs the main looper until recognition finishes and reads the record that
 * DrugRecordStorage saved. The extractor tests call DrugTextExtractor.extractValue directly with
 * its keyword lists and pin down keyword priority, separator and heading stripping, whitespace
 * collapsing, rejection of one-character values and the 200-character cut. The history test seeds
 * MMKV storage, opens DrugHistoryActivity and clicks copy, delete and clear, confirming each
 * dialog and checking that storage, the activity's list and the adapter agree.
 */
package com.ralrorix.zalvovia

import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.DrugImageResultCallback
import com.ralrorix.zalvovia.data.drugrecord.DrugRecord
import com.ralrorix.zalvovia.data.drugrecord.DrugRecordStorage
import com.ralrorix.zalvovia.ui.drugrecord.DrugHistoryActivity
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment
import com.tencent.mmkv.MMKV
import drug.analysis.DrugTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * NATIVE mode makes the Canvas calls in leaflet render real glyph pixels, which the text
 * recognition then reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrugRecordTest {
    /**
     * A getter rather than a stored value, so each use gets the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A white leaflet with large black text lines, as a photographed drug leaflet would read. */
    private fun leaflet(vararg lines: String): Bitmap {
        // The height is a 160 px top margin plus 150 px per line; three lines give a 2000 × 610
        // bitmap with baselines at 160, 310 and 460.
        val bitmap = Bitmap.createBitmap(2000, 160 + lines.size * 150, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 96f }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 60f, 160f + i * 150, paint) }
        return bitmap
    }

    /** Runs the main looper while tesseract works on its thread, for at most a minute. */
    private fun idleWhile(busy: () -> Boolean) {
        // The loop ends when busy turns false or after 60 s. A timeout does not fail here, so a
        // stuck recognition shows up as a failed assertion after the call.
        val deadline = System.currentTimeMillis() + 60_000
        while (busy() && System.currentTimeMillis() < deadline) {
            // The sleep gives the worker thread time to progress, and idle runs whatever it has
            // posted back to the main thread.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun pickedLeafletIsRecognisedAnalysedAndSaved() {
        // A plain AppCompatActivity hosts the fragment, so only the fragment's own code runs.
        // commitNow makes its view, and so its binding, exist before the next lines read it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrugRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The leaflet is encoded as PNG bytes and registered with the shadow ContentResolver under
        // a gallery-style content URI, so opening that URI yields the image as a real pick would.
        val png = ByteArrayOutputStream().also {
            leaflet("药品名称：阿莫西林胶囊", "用法用量：口服，一次2粒，一日3次", "禁忌：青霉素过敏者禁用")
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))

        // The gallery result, as pickImageLauncher hands it on.
        DrugImageResultCallback(fragment, 0).onActivityResult(uri)
        // binding is non-null only while the fragment's view exists, which commitNow above
        // ensured.
        val binding = fragment.binding!!
        // contentFrame is still visible when the callback returns, which shows recognition runs
        // asynchronously; the wait below ends when it is hidden.
        assertEquals(View.VISIBLE, binding.contentFrame.visibility)
        idleWhile { binding.contentFrame.visibility == View.VISIBLE }

        // OCR of rendered text varies with the machine's fonts, so only what it reads reliably
        // is checked; the extractor's rules have their own tests below.
        val record = DrugRecordStorage.loadRecords().single()
        // The record's content is passed as the assertion message, so a failure prints what the
        // recognition actually read. The single() call above has already required exactly one
        // saved record.
        assertTrue(record.content, record.content.contains("一次2粒"))
        // The recognised text is shown unchanged in hintText.
        assertEquals(record.content, binding.hintText.text.toString())
        // The record's stored summary matches the summary of its analysis result, and
        // analysisResult must be non-null.
        assertEquals(record.analysisResult!!.summary, record.analysisSummary)
        // After a result, both the footer and the card icon are shown.
        assertEquals(View.VISIBLE, binding.footerLayout.visibility)
        assertEquals(View.VISIBLE, binding.cardIcon.visibility)
    }

    @Test
    fun leavingWhileRecognisingStillSavesTheRecord() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrugRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Calling recognizeText directly skips loading an image from a URI.
        fragment.recognizeText(leaflet("用法用量：口服，一次2粒"))
        // The fragment is removed before the looper has run, so the recognition result arrives
        // after its view is gone.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The wait polls storage instead of the view, since the view no longer exists; the record
        // still appears.
        idleWhile { DrugRecordStorage.loadRecords().isEmpty() }
        assertTrue(DrugRecordStorage.loadRecords().single().content.contains("一次2粒"))
    }

    @Test
    fun extractorTakesTheFirstKeywordsValueAfterItsSeparator() {
        // Keyword order wins over line order, and one leading separator is dropped.
        assertEquals("阿莫西林", DrugTextExtractor.extractValue("名称：维生素C片\n通用名：阿莫西林", DrugTextExtractor.DRUG_NAME_KEYWORDS))
        // A bracketed heading is dropped as well.
        assertEquals("口服，一次2粒", DrugTextExtractor.extractValue("【用法用量】口服，一次2粒", DrugTextExtractor.USAGE_KEYWORDS))
        // Inner whitespace is collapsed to one space.
        assertEquals("0.25g × 24粒", DrugTextExtractor.extractValue("规格：  0.25g   ×  24粒  ", DrugTextExtractor.SPECIFICATION_KEYWORDS))
    }

    @Test
    fun extractorSkipsShortValuesMatchesSpacedKeywordsAndTruncates() {
        // A one-character value is rejected and the next keyword is tried.
        assertEquals("一次2粒", DrugTextExtractor.extractValue("用法：口\n用量：一次2粒", DrugTextExtractor.USAGE_KEYWORDS))
        // 成  分 only matches through its own spaced keyword.
        assertEquals("阿莫西林", DrugTextExtractor.extractValue("成  分：阿莫西林", DrugTextExtractor.INGREDIENT_KEYWORDS))
        // 250 characters after the separator come back cut to exactly 200.
        assertEquals(200, DrugTextExtractor.extractValue("禁忌：" + "慎".repeat(250), DrugTextExtractor.CONTRAINDICATION_KEYWORDS)!!.length)
        // No keyword in the text gives null.
        assertNull(DrugTextExtractor.extractValue("请放在儿童接触不到的地方", DrugTextExtractor.APPROVAL_NUMBER_KEYWORDS))
        // A keyword with nothing after its separator also gives null.
        assertNull(DrugTextExtractor.extractValue("批准文号：\n", DrugTextExtractor.APPROVAL_NUMBER_KEYWORDS))
        // Empty text gives null.
        assertNull(DrugTextExtractor.extractValue("", DrugTextExtractor.DRUG_NAME_KEYWORDS))
    }

    @Test
    fun historyCopiesDeletesOneAndClearsAllAfterConfirming() {
        // MMKV is initialised here and the store is pointed at the "drug_record_storage" instance,
        // so the seeded records sit where the activity reads them. Record "n" carries 2000L and
        // "o" carries 1000L.
        MMKV.initialize(app)
        DrugRecordStorage.store = MMKV.mmkvWithID("drug_record_storage")
        DrugRecordStorage.saveRecords(mutableListOf(
            DrugRecord("n", "布洛芬缓释胶囊", 2000L, null, ""),
            DrugRecord("o", "阿莫西林胶囊", 1000L, null, ""),
        ))
        val activity = Robolectric.buildActivity(DrugHistoryActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // findViewHolderForAdapterPosition returns only bound rows, so the !! fails if the row has
        // not been laid out.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        shadowOf(Looper.getMainLooper()).idle()
        // Both seeded records are listed; row 0 holds "n" and row 1 holds "o".
        assertEquals(2, list.adapter!!.itemCount)

        // Copying puts that row's content on the clipboard and shows a toast.
        row(0).requireViewById<View>(R.id.drug_history_copy).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("布洛芬缓释胶囊", clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())

        // Delete acts only after its dialog's positive button is clicked and the looper has run.
        row(1).requireViewById<View>(R.id.drug_history_delete).performClick()
        val delete = ShadowDialog.getLatestDialog() as AlertDialog
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Storage, the activity's records and the adapter count are all checked, so each of the
        // three must drop "o".
        assertEquals(listOf("n"), DrugRecordStorage.loadRecords().map { it.id })
        assertEquals(listOf("n"), activity.records.map { it.id })
        assertEquals(1, list.adapter!!.itemCount)

        // Clear-all goes through its own confirming dialog. Afterwards the empty layout is shown
        // and the list is hidden.
        activity.requireViewById<View>(R.id.btn_clear).performClick()
        val clear = ShadowDialog.getLatestDialog() as AlertDialog
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<DrugRecord>(), DrugRecordStorage.loadRecords())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.empty_layout).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
