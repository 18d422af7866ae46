/*
 * Abstract tagged node base exposing one shared default host configuration instance.
 */
package app.coroutines;

import nodegraph.TaggedNode;
import nodes.BaseNode;

public abstract class BaseOverscrollHost extends BaseNode implements TaggedNode {

    public static final HostConfig DEFAULT_CONFIG = new HostConfig();
}
