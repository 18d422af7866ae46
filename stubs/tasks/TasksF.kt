// Stand-in for the coroutine runtime's job and scope under other names.
package tasks

typealias TaskHandle = Job
typealias TaskScope = Scope
