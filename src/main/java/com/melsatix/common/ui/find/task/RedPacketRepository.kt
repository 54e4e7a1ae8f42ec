/*
 * Fetches one task by id off the main thread. It passes the task to a callback on the main thread,
 * or shows a toast with the failure message.
 */
package com.melsatix.common.ui.find.task

import android.widget.Toast
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedPacketRepository {
    fun getInfo(packetID: String, cb: (task: FindTaskListItem) -> Unit){
        // Runs in the application-wide scope, so the request outlives the caller's screen and cb
        // may run later.
        MeetYouApplication.appScope.launch(Dispatchers.IO) {
            val repository = InjectorFactory.provideFindRepository()

            val find = catch {
                repository.getTaskByID(packetID)
            }
            // Switching to Main lets cb touch views and lets the Toast show. On failure, cb is
            // never called.
            withContext(Dispatchers.Main){
                if (find.getSuccess()) {
                    cb(find.data!!)
                } else {
                    Toast.makeText(MeetYouApplication.instance,find.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
