/*
 * Copies the text typed into LanneRaActivity's input to the LED board. actionId names the screen
 * the watcher serves; 2 is the LED board.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity

class LedTextWatcher(
    private val activity: LanneRaActivity,
    private val actionId: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (actionId) {
            2 -> activity.tvLedText.text = s.toString()
        }
    }
}
