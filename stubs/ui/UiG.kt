// Stand-in for the UI runtime's remembered coroutine scope.
package ui

open class DragState : tasks.Scope()
