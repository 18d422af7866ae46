// Stand-in for a task processor: a task runs through the processor's executor, and each run task is kept.
package app.scheduling

import app.tasks.Task
import java.util.concurrent.Executor

class TaskProcessor(private val executor: Executor) {
    @JvmField val ran = ArrayList<Task>()
    fun executor() = executor
    fun run(task: Task) { ran.add(task); task.run() }
}

class TaskRunnable(private val processor: TaskProcessor, private val task: Task, kind: Int) : Runnable {
    override fun run() = processor.run(task)
}
