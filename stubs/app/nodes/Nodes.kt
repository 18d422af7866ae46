// Stand-in for the UI node tree: a node the traversal visits.
package app.nodes

interface TraversableNode
