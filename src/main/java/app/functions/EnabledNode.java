/*
 * A non-final traversable node that carries one mutable enabled flag.
 */
package app.functions;

import app.nodes.TraversableNode;

/** A node in the traversal that is enabled or not. */
public class EnabledNode implements TraversableNode {
    public boolean enabled;

    public EnabledNode(boolean enabled) {
        this.enabled = enabled;
    }
}
