/*
 * Hosts EyeCarePlanFragment on its own, as opened from the font tab's eye-care card.
 */
package com.ralrorix.zalvovia.ui.eyecare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class EyeCareHubActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EyeCarePlanFragment())
                .commitNow()
        }
    }
}
