/*
 * One eye-care rest log: the day it belongs to (yyyy-MM-dd), the rest minutes, the reading scene's
 * label and the time it was logged.
 */
package model

data class EyeCareLog(
    val id: String,
    val dateKey: String,
    val minutes: Int,
    val sceneLabel: String,
    val timestamp: Long,
)
