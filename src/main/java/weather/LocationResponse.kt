/*
 * Gson-mapped location reply that counts as success only when code is 1 and data is present.
 */
package weather

import com.google.gson.annotations.SerializedName

// 定位响应
data class LocationResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: LocationData?
) {
    val isSuccess: Boolean
        get() = code == 1 && data != null
}
