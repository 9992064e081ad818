package drug.account

/**
 * 药品记账记录数据类
 */
data class DrugAccountRecord(
    val id: String,
    val name: String,
    val amount: Double,
    val timestamp: Long,
    val note: String
)
