/*
 * Whether a recipe still waits for the (mock) cloud sync or has been synced.
 */
package com.ralrorix.zalvovia.data.eyecare

enum class SyncState { PENDING, SYNCED }
