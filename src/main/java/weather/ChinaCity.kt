/*
 * Gson maps the short keys n, i and d to city name, id and districts.
 */
package weather

import com.google.gson.annotations.SerializedName

data class ChinaCity(
    @SerializedName("n") val name: String,
    @SerializedName("i") val id: String,
    @SerializedName("d") val districts: List<ChinaDistrict>
)
