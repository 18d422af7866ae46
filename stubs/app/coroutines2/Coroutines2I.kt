// Stand-in for the UI runtime's disposable-effect scope.
package app.coroutines2

class DisposableScope
