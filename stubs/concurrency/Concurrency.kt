// Stand-in for the coroutine runtime's scope type.
package concurrency

class TaskScope
