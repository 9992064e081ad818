/*
 * One life-index entry parsed by Gson: optional title, description and icon.
 */
package weather

import com.google.gson.annotations.SerializedName

data class IndexItem(
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("icon") val icon: String?
)
