/* One entry of the toolbox list: id tells the tool apart, the texts and icon are shown. */
package tool

data class ToolItem(val id: Int, val title: String, val subtitle: String, val iconRes: Int)
