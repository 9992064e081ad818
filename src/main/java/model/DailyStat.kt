/*
 * One day of the rest chart: the number of logs, the day key (yyyy-MM-dd), its short label and
 * the summed minutes.
 */
package model

data class DailyStat(
    val count: Int,
    val key: String,
    val label: String,
    val minutes: Int,
)
