/*
 * Node element that only wraps a given NodeSource in a public final field.
 */
package app.camera.base;

import nodes.NodeSource;

public final class SourceNodeElement implements NodeElement {
    public final NodeSource source;

    public SourceNodeElement(NodeSource source) {
        this.source = source;
    }
}
