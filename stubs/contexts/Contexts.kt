// Stand-in for the coroutine runtime's empty context.
package contexts

object EmptyContext
