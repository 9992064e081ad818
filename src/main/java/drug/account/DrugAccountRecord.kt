package drug.account

/**
 * 药品记账记录数据类
 */
data class DrugAccountRecord(
    val recordId: String,
    val drugName: String,
    val amount: Double,
    val timestamp: Long,
    val note: String
)
