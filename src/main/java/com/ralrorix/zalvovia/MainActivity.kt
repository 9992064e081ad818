/*
 * The main screen: a bottom navigation whose items are the tabs (font, eye care, dual magnifier,
 * toolbox, more). Selecting an item swaps its fragment into the container; navigateTo and
 * selectNavItem let the tabs' own buttons switch to another tab.
 */
package com.ralrorix.zalvovia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrorix.zalvovia.ui.dual.DualMagnifierFragment
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment
import com.ralrorix.zalvovia.ui.fontscale.FontScaleFragment
import com.ralrorix.zalvovia.ui.more.MoreFragment
import com.ralrorix.zalvovia.ui.toolbox.ToolboxFragment

class MainActivity : AppCompatActivity() {

    lateinit var bottomNav: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav = ActivityCompat.requireViewById(this, R.id.bottom_nav)
        bottomNav.setOnItemSelectedListener { showTab(it.itemId); true }
        if (savedInstanceState == null) showTab(R.id.nav_font)
    }

    /** Switches to the tab, checking its item; the item listener swaps the fragment. */
    fun navigateTo(id: Int) {
        bottomNav.selectedItemId = id
    }

    fun selectNavItem(id: Int) = navigateTo(id)

    private fun showTab(id: Int) {
        val fragment: Fragment = when (id) {
            R.id.nav_font -> FontScaleFragment()
            R.id.nav_eye_care -> EyeCarePlanFragment()
            R.id.nav_magnifier -> DualMagnifierFragment()
            R.id.nav_toolbox -> ToolboxFragment()
            else -> MoreFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
    }
}
