/*
 * Hosts three modes (a magnifier, an image magnifier and a drug record) in one screen, with a row
 * of three tabs above a shared content area. onCreateView inflates the layout and builds the
 * binding by hand, onViewCreated wires insets and tab listeners, and then selectMode restyles the
 * tabs and swaps the matching child fragment into the content area. selectedIndex is the shared
 * state that tells onViewCreated which mode to show when the view is rebuilt.
 */
package com.ralrorix.zalvovia.ui.dual

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import listeners.InsetsPaddingListener
import listeners.TabClickListener
import com.ralrorix.zalvovia.R
import com.ralrorix.zalvovia.databinding.FragmentDualMagnifierBinding
import com.ralrorix.zalvovia.ui.drugrecord.DrugRecordFragment
import com.ralrorix.zalvovia.ui.zalnetec.ZalneTecFragment
import com.ralrorix.zalvovia.ui.magnifier.MagnifierFragment

/**
 * 双模式放大镜容器，内部子模式包括：
 * 0 放大镜 / 1 图片放大镜 / 2 药物记录
 */
class DualMagnifierFragment : Fragment() {

    var _binding: FragmentDualMagnifierBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Kept on the fragment rather than the view, so a rebuilt view reopens the last mode. It is
     * not written to the saved-state bundle here.
     */
    var selectedIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and missingId is advanced before each lookup,
        // so the exception names the first view that is absent.
        val view = inflater.inflate(R.layout.fragment_dual_magnifier, container, false)
        // Tracks which required child view is currently being looked up, for the error message
        var missingId = R.id.dualContent
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.dualContent) != null) {
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content)
            if (content != null) {
                missingId = R.id.tabDrugRecord
                val tabDrugRecord = ViewBindings.findChildViewById<TextView>(view, R.id.tabDrugRecord)
                if (tabDrugRecord != null) {
                    missingId = R.id.tabIris
                    val tabIris = ViewBindings.findChildViewById<TextView>(view, R.id.tabIris)
                    if (tabIris != null) {
                        missingId = R.id.tabTelescope
                        val tabTelescope = ViewBindings.findChildViewById<TextView>(view, R.id.tabTelescope)
                        if (tabTelescope != null) {
                            // The cast requires the layout root to be a LinearLayout. dualContent
                            // is only checked here, because selectMode reaches it through its ID.
                            _binding = FragmentDualMagnifierBinding(
                                view as LinearLayout, content, tabDrugRecord, tabIris, tabTelescope
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converts 10 dp to pixels, with toInt truncating: a density of 2.625 gives 26.25, stored
        // as 26.
        val padding = (10 * resources.displayMetrics.density).toInt()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.content, InsetsPaddingListener(padding)
        )
        // Asks for insets now so the listener pads the content on first layout instead of waiting
        // for the next inset change.
        ViewCompat.requestApplyInsets(binding.content)

        // The tab order 0, 1, 2 matches the indices that selectMode maps to child fragments.
        binding.tabTelescope.setOnClickListener(TabClickListener(this, 0))
        binding.tabIris.setOnClickListener(TabClickListener(this, 1))
        binding.tabDrugRecord.setOnClickListener(TabClickListener(this, 2))

        selectMode(selectedIndex)
    }

    fun selectMode(index: Int) {
        selectedIndex = index
        val ctx: Context = requireContext()
        // For an index outside 0..2, no tab is highlighted and the else branch below still shows
        // MagnifierFragment.
        val tabs = listOf(binding.tabTelescope, binding.tabIris, binding.tabDrugRecord)
        tabs.forEachIndexed { i, tab ->
            val selected = i == index
            tab.setBackgroundResource(
                if (selected) R.drawable.bg_segment_item_selected
                else R.drawable.bg_segment_item
            )
            tab.setTextColor(
                ContextCompat.getColor(ctx, if (selected) R.color.white else R.color.text_secondary)
            )
        }

        val tag = "dual_mode_$index"
        // An existing child with the same tag, such as the one already shown when its tab is
        // tapped again, is reused instead of creating a new instance.
        val frag = childFragmentManager.findFragmentByTag(tag) ?: when (index) {
            1 -> ZalneTecFragment()
            2 -> DrugRecordFragment()
            else -> MagnifierFragment()
        }
        // commit is asynchronous and throws if it runs after the state is saved, so call this only
        // while the fragment is active.
        childFragmentManager.beginTransaction()
            .replace(R.id.dualContent, frag, tag)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to release the old view hierarchy.
        _binding = null
    }
}
