/*
 * Gson maps the short keys n and i to a district's name and id.
 */
package weather

import com.google.gson.annotations.SerializedName

data class ChinaDistrict(
    @SerializedName("n") val name: String,
    @SerializedName("i") val id: String
)
