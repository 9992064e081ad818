/*
 * Exposes one ApiService, created lazily from the shared NetworkClient Retrofit instance on first
 * access.
 */
package com.ralrorix.zalvovia.data.api

import api.ApiService
import com.ralrorix.zalvovia.core.network.NetworkClient

/**
 * 认证相关 API 客户端（使用 ApiService）
 */
object AuthApiClient {
    val apiService: ApiService by lazy { NetworkClient.retrofit.create(ApiService::class.java) }
}
