// Stand-in for the UI runtime's modifier node base.
package nodes

abstract class BaseNode
