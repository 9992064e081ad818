/*
 * The receipt a plan sync returns: its id, the sync time and the caller's attempt number.
 */
package model

data class SyncReceipt(
    val receiptId: String,
    val time: Long,
    val attempt: Int,
)
