/*
 * Failure listener handed to a recognition Task: the Task's onFailure goes to onError.
 */
package callback

import com.google.android.gms.tasks.OnFailureListener

interface ErrorCallback : OnFailureListener {
    fun onError(e: Exception)

    override fun onFailure(e: Exception) = onError(e)
}
