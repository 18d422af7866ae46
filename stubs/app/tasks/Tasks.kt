// Stand-in for a unit of work.
package app.tasks

fun interface Task { fun run() }
