/*
 * Lets a single ResultHandler serve as a success, activity-result and consumer callback. onSuccess
 * invokes it directly and ignores action. onActivityResult and accept pass the handler and the
 * value to other functions, choosing one when action is 1 or 3 respectively and the other for any
 * other code.
 */
package app.actions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.a
import androidx.activity.result.b

import callback.SuccessCallback

import com.hh.hhlib.base.LoadMoreBindingViewModelK

import handler.ResultHandler

import reactive.ConsumerCallback

// Forwards every callback to the wrapped handler; action picks the variant.
class CallbackForwarder(
    val action: Int,
    val target: ResultHandler,
) : SuccessCallback,
    ActivityResultCallback<Any?>,
    ConsumerCallback<Any?> {
    override fun onSuccess(v: Any?) {
        target.invoke(v)
    }

    override fun onActivityResult(i: Any?) {
        when (action) {
            1 -> a(target, i)
            else -> b(target, i)
        }
    }

    override fun accept(r: Any?) {
        when (action) {
            3 -> LoadMoreBindingViewModelK.d(target, r)
            else -> LoadMoreBindingViewModelK.b(target, r)
        }
    }
}
