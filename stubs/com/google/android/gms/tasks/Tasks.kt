// Stand-in for Play services Tasks' failure listener; Play services' tasks: a task that holds its result or failure, its source, continuations.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface Continuation<T, R> { fun then(task: Task<T>): R }

open class Task<T> {
    @JvmField var complete = false
    @JvmField var value: T? = null
    @JvmField var exception: Exception? = null
    /**
     * Wraps a failure in a plain RuntimeException, where Play services throws
     * RuntimeExecutionException.
     */
    val result: T?
        get() {
            check(complete) { "Task is not yet complete" }
            exception?.let { throw RuntimeException(it) }
            return value
        }
}

class TaskCompletionSource<T> {
    @JvmField val task = Task<T>()
    fun setResult(result: T?) { check(!task.complete); task.value = result; task.complete = true }
    fun setException(e: Exception) { check(!task.complete); task.exception = e; task.complete = true }
}
