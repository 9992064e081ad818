/*
 * The toolbox tab: lists the tools that no other tab opens and starts the chosen one. The drug
 * expense ledger is a fragment, so it takes the main container's place until back is pressed.
 */
package com.ralrorix.zalvovia.ui.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.FragmentToolboxBinding
import com.ralrorix.zalvovia.ui.adapter.ToolHorizontalAdapter
import com.ralrorix.zalvovia.ui.compass.CompassActivity
import com.ralrorix.zalvovia.ui.fontscale.FontScaleActivity
import com.ralrorix.zalvovia.ui.lannera.LanneRaActivity
import com.ralrorix.zalvovia.ui.lifeaccount.LifeAccountFragment
import tool.ToolItem

/**
 * Builds its view in code: a vertical LinearLayout holding a full-size RecyclerView, both wrapped
 * in FragmentToolboxBinding. The list shows four ToolItem entries, and the adapter reports a tap
 * by the tool's id. openTool switches on that id: 0, 2 and 3 start activities, and any other id, 1
 * included, swaps LifeAccountFragment into main_container.
 */
class ToolboxFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        val list = RecyclerView(inflater.context)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val binding = FragmentToolboxBinding(root, list)
        // Each id must match a branch in openTool; the order here only sets the display order.
        val tools = listOf(
            ToolItem(0, getString(R.string.tool_font_scale), getString(R.string.tool_font_scale_desc), R.drawable.ic_font),
            ToolItem(1, getString(R.string.tool_life_account), getString(R.string.tool_life_account_desc), R.drawable.ic_tool_account),
            ToolItem(2, getString(R.string.tool_led), getString(R.string.tool_led_desc), R.drawable.ic_tool_led),
            ToolItem(3, getString(R.string.tool_compass), getString(R.string.tool_compass_desc), R.drawable.ic_tool_compass)
        )
        binding.toolList.layoutManager = LinearLayoutManager(inflater.context)
        binding.toolList.adapter = ToolHorizontalAdapter(tools) { openTool(it) }
        return binding.root
    }

    fun openTool(id: Int) {
        // Only 0, 2 and 3 name an activity.
        val screen = when (id) {
            0 -> FontScaleActivity::class.java
            2 -> LanneRaActivity::class.java
            3 -> CompassActivity::class.java
            else -> {
                // Uses the parent fragment manager, so the host activity's layout must contain
                // R.id.main_container.
                parentFragmentManager.beginTransaction().replace(R.id.main_container, LifeAccountFragment())
                    .addToBackStack(null).commit()
                // Returns early because no activity is started in this branch.
                return
            }
        }
        startActivity(Intent(requireContext(), screen))
    }
}
