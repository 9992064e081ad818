package api

/** Retrofit service of the app's account API; AuthApiClient creates it, no endpoint is called yet. */
interface ApiService
