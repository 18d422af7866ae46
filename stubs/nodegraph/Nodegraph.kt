// Stand-in for the UI node graph: nodes found by their tag.
package nodegraph

interface TaggedNode
