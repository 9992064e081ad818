/*
 * Keeps the fragment's selectedSymptoms collection in step with a checkbox: checking adds the
 * symptom and unchecking removes it. Recipe generation in PlanButtonClickListener later reads this
 * collection.
 */
package app.eyecare.ui

import com.ralrorix.zalvovia.data.eyecare.EyeSymptom
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment

class SymptomCheckListener(
    private val fragment: EyeCarePlanFragment,
    private val symptom: EyeSymptom,
) : android.widget.CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
    if (isChecked) fragment.selectedSymptoms.add(symptom)
    else fragment.selectedSymptoms.remove(symptom)
  }
}
