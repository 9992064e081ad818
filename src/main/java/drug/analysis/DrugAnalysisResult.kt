package drug.analysis

/**
 * 药品分析结果
 */
data class DrugAnalysisResult(
    val hasDrugInfo: Boolean = false,
    val drugName: String? = null,
    val specifications: String? = null,
    val ingredients: String? = null,
    val indications: String? = null,
    val usage: String? = null,
    val contraindications: String? = null,
    val adverseReactions: String? = null,
    val storage: String? = null,
    val manufacturer: String? = null,
    val approvalNumber: String? = null,
    val warnings: List<String> = emptyList(),
    val summary: String = ""
)
