package com.ralrorix.zalvovia.core.network

import retrofit2.Retrofit

/** The shared Retrofit instance; its base URL comes from the system property api.base.url. */
object NetworkClient {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://localhost/"))
            .build()
    }
}
