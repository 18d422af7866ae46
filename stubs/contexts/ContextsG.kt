// Stand-in for the coroutine runtime's context type.
package contexts

interface Context
