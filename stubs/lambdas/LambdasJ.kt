// Stand-in for the UI runtime's thunk type.
package lambdas

interface Thunk
