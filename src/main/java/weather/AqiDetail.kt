/*
 * Gson-mapped air quality: an optional numeric index plus its quality label.
 */
package weather

import com.google.gson.annotations.SerializedName

data class AqiDetail(
    @SerializedName("aqi") val aqi: Int?,
    @SerializedName("quality") val quality: String?
)
