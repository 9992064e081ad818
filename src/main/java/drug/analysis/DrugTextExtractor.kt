/*
 * Pulls single field values out of free text by matching keywords. Each list holds the headings
 * and phrases for one field. extractValue scans trimmed lines for those keywords and returns the
 * text after the first hit, with a leading separator removed and whitespace collapsed, passed to
 * StringTruncator.truncate with 200.
 */
package drug.analysis

import util.StringTruncator

/**
 * 单个字段的关键词匹配提取 — 纯文本处理，无 Android 依赖。
 */
object DrugTextExtractor {

    /**
     * extractValue tries keywords in list order, so an earlier entry such as 通用名 wins over the
     * broader 名称 even when 名称 appears first in the text.
     */
    val DRUG_NAME_KEYWORDS = listOf("药品名称", "通用名", "商品名", "药品名称：", "通用名称：", "商品名称：", "药品名", "药名", "品名", "名称", "【药品名称】", "【品名】")
    val SPECIFICATION_KEYWORDS = listOf("规格", "剂型", "型号", "包装规格", "规格：", "剂型：", "规格型号", "每粒", "每片", "每丸", "每支", "每袋", "每盒", "含量", "装量", "【规格】", "【剂型】", "【包装】", "规格型号：")
    val INGREDIENT_KEYWORDS = listOf("成分", "主要成分", "配料", "辅料", "成  分", "主要成份", "原料", "成份", "成分：", "主要成分：", "【成分】", "【主要成分】", "【原料】")
    val INDICATION_KEYWORDS = listOf("适应症", "功能主治", "适应证", "主治", "主治功能", "主治功能：", "适应症：", "功能主治：", "适应证：", "适用于", "用于", "治疗", "【适应症】", "【功能主治】", "【适应证】")
    val USAGE_KEYWORDS = listOf("用法用量", "服用方法", "用法", "用量", "服用", "口服", "顿服", "空腹", "餐后", "餐前", "温水送服", "吞服", "嚼服", "冲服", "每日", "每天", "一日", "数次", "每次", "用量：", "用法：", "【用法用量】", "【用法与用量】", "【服用方法】")
    val CONTRAINDICATION_KEYWORDS = listOf("禁忌", "注意事项", "警示", "禁用", "忌用", "慎用", "禁止", "不宜", "禁止使用", "不得使用", "禁  忌", "禁忌症", "【禁忌】", "【注意事项】", "【警示】")
    val ADVERSE_REACTION_KEYWORDS = listOf("不良反应", "副作用", "毒副作用", "副反应", "不良反映", "可能引起", "偶见", "罕见", "可见", "可出现", "可发生", "【不良反应】", "【副作用】")
    val STORAGE_KEYWORDS = listOf("贮藏", "储存", "保存", "存放", "储藏条件", "贮存条件", "保存条件", "遮光", "密封", "避光", "密闭", "阴凉", "冷藏", "冷冻", "常温", "贮藏：", "储存：", "【贮藏】", "【贮藏条件】")
    val MANUFACTURER_KEYWORDS = listOf("生产企业", "生产厂商", "制造商", "厂家", "制药", "有限公司", "股份有限公司", "企业名称", "生产地址", "制造商：", "生产企业：", "【生产企业】", "【生产厂商】", "【制造商】")
    val APPROVAL_NUMBER_KEYWORDS = listOf("批准文号", "国药准字", "注册证号", "许可证号", "产品批号", "批号", "批准文号：", "国药准字：", "【批准文号】")
    val WARNING_KEYWORDS = listOf("警告", "注意", "警示", "危险", "严重", "致死", "危及生命", "可能导致", "可能引起", "请勿", "严禁", "禁止", "不得", "过敏", "休克", "中毒", "过量", "遵医嘱", "医师指导", "儿童禁用", "孕妇禁用", "哺乳期", "老年人", "肝肾功能")

    // ---- 通用字段匹配 ---- //

    /** 在文本中根据关键词提取字段值，返回第一个匹配行中关键词之后的内容 */
    fun extractValue(text: String, keywords: List<String>): String? {
        // Blank lines are dropped, so a keyword and its value must sit on the same line.
        val lines = text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }

        // Keywords drive the outer loop, so the result belongs to the first keyword that yields a
        // value, not to the earliest matching line.
        for (keyword in keywords) {
            for (line in lines) {
                // Whitespace is removed from both sides for this test only, so 成  分 passes on a
                // line reading 成分.
                if (line.replace("\\s+".toRegex(), "").contains(keyword.replace("\\s+".toRegex(), ""))) {
                    // The lookup uses the unmodified line and keyword, ignoring case, so a hit
                    // that exists only without spaces gives -1 and is skipped.
                    val idx = line.indexOf(keyword, ignoreCase = true)
                    if (idx != -1) {
                        var value = line.substring(idx + keyword.length)
                        // Removes a leading 】 (of a 【heading】), then one ：, : or 、 and the spaces after it; for example,
                        // 规格：0.25g gives 0.25g.
                        value = value.replace("^】?[：:、]?\\s*".toRegex(), "").trim()
                        // Single-character values are rejected and the search continues.
                        if (value.isNotBlank() && value.length > 1) {
                            return StringTruncator.truncate(
                                200,
                                value
                                    .replace("[\\r\\n]+".toRegex(), " ")
                                    .replace("\\s{2,}".toRegex(), " ")
                                    .trim()
                            )
                        }
                    }
                }
            }
        }
        // Reached for empty text or when no keyword yields a usable value.
        return null
    }
}
