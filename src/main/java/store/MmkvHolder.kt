/*
 * Holds the MMKV store that keeps the user keys (user_token, user_id, user_phone, user_nickname,
 * user_avatar). init is called where the app starts, before any screen reads the keys.
 */
package store

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvHolder {
    lateinit var mmkv: MMKV

    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID("user_storage")
    }
}
