// Stand-in for the view-binding library's binding type.
package binding

interface Binding
