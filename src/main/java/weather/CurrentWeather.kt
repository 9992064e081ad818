package weather

import com.google.gson.annotations.SerializedName

// 实时天气
data class CurrentWeather(
    @SerializedName("weather") val weather: String?,              // 天气
    @SerializedName("temperature") val temperature: String?,      // 温度
    @SerializedName("weather_code") val weatherCode: String?,     // 天气代码
    @SerializedName("wind_direction") val windDirection: String?, // 风向
    @SerializedName("wind_power") val windPower: String?,         // 风力
    @SerializedName("sd") val humidity: String?,                  // 湿度
    @SerializedName("weather_pic") val weatherPic: String?,       // 天气图片
    @SerializedName("rain") val rain: String?,                    // 降水
    @SerializedName("aqiDetail") val aqiDetail: AqiDetail?        // 空气质量详情
)
