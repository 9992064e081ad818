/*
 * Success listener handed to a Task: the Task's result goes to onSuccess.
 */
package callback

import com.google.android.gms.tasks.OnSuccessListener

interface SuccessCallback : OnSuccessListener<Any?>
