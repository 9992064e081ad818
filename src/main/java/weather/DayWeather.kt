package weather

import com.google.gson.annotations.SerializedName

// 日间天气
data class DayWeather(
    @SerializedName("day_weather") val dayWeather: String?,       // 天气现象
    @SerializedName("day_air_temperature") val dayAirTemperature: String?, // 气温
    @SerializedName("night_air_temperature") val nightAirTemperature: String?, // 夜间气温
    @SerializedName("day_wind_direction") val dayWindDirection: String?,   // 风向
    @SerializedName("day_weather_pic") val dayWeatherPic: String?, // 天气图标
    @SerializedName("ziwaixian") val ziwaixian: String?,          // 紫外线
    @SerializedName("air_press") val airPress: String?,           // 气压
    @SerializedName("index") val index: LifeIndex?                // 生活指数
)
