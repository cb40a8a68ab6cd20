// Stand-in for mvvmhelper's request extension (library not served): builds a PendingTask with the
// given block, then runs the task's coroutine in the view model's scope, logging a failure.
package me.hgj.mvvmhelper.ext

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.request.PendingTask
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel

fun BaseViewModel.rxHttpRequest(block: (PendingTask) -> Unit) {
    val task = PendingTask()
    block(task)
    val work = task.block ?: return
    viewModelScope.launch {
        try {
            work()
        } catch (e: Exception) {
            Log.e("request", "request ${task.key} failed", e)
        }
    }
}
