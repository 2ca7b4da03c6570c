/*
 * Abstract base that combines a modifier node with the node element, behavior and observer roles,
 * and holds a shared constant built from 15.
 */
package app.camera.base;

import nodes.NodeBehavior;
import nodes.NodeObserver;

import app.certificates.IntSpec;

import modifiers.ModifierNode;

public abstract class BaseNodeElement extends ModifierNode implements NodeElement, NodeBehavior, NodeObserver {
    public static final IntSpec LIMIT = new IntSpec(15);
}
