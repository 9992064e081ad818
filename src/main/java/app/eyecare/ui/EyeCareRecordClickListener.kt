/*
 * Handles a tap on one stored eye care recipe, either writing its id under "eye_care_active_id" or
 * removing it from the saved list. It then repairs the active id if needed and redraws the
 * fragment, so the list and the active mark stay consistent.
 */
package app.eyecare.ui

import com.ralrorix.zalvovia.data.eyecare.EyeCareRecipe
import com.ralrorix.zalvovia.data.eyecare.EyeCareStorage
import com.ralrorix.zalvovia.ui.eyecare.EyeCarePlanFragment

/** Action 0 makes the recipe the active one, any other action deletes it. */
class EyeCareRecordClickListener(
    private val recipe: EyeCareRecipe,
    private val fragment: EyeCarePlanFragment,
    private val action: Int,
) : android.view.View.OnClickListener {
  override fun onClick(v: android.view.View) {
    if (action == 0) {
      EyeCareStorage.store?.encode("eye_care_active_id", recipe.id)
    } else {
      // Every stored recipe with this id is dropped, and the whole remaining list is written back.
      val updated = EyeCareStorage.loadRecipes().filterNot { it.id == recipe.id }
      EyeCareStorage.saveRecipes(updated)
      // An absent key, or a null store, reads as an empty string.
      val activeId = EyeCareStorage.store?.decodeString("eye_care_active_id", "") ?: ""
      // Deleting the active recipe moves the active mark to the first remaining one.
      if (activeId == recipe.id) {
        EyeCareStorage.store?.encode("eye_care_active_id", updated.firstOrNull()?.id ?: "")
      }
    }
    // Runs after either branch, so the screen reflects the new storage state.
    fragment.refreshUi()
  }
}
