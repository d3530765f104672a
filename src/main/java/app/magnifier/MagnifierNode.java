/*
 * A render node that holds a zoom, a BrushHolder and a ContentColors outline source. It hands
 * pointer input to a delegated PointerInputNode, which is wired to an ActionCallback pointing back
 * at this node.
 */
package app.magnifier;

import app.graphics.BrushHolder;
import app.graphics.ContentColors;
import app.input.ActionCallback;
import app.pointer.PointerEventData;
import app.pointer.PointerInputNode;
import app.render.NodeBase;

public final class MagnifierNode extends NodeBase {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public BoardFragment placement;
    public final PointerInputNode modifierNode;
    public BrushHolder shape;
    public ContentColors handler;
    public float zoom;

    public MagnifierNode(float f, BrushHolder brushHolder, ContentColors contentColors) {
        this.zoom = f;
        this.shape = brushHolder;
        this.handler = contentColors;
        ActionCallback callback = new ActionCallback(this, 18);
        PointerInputNode pointerInputNode = new PointerInputNode(new PointerEventData(), callback);
        delegate(pointerInputNode);
        this.modifierNode = pointerInputNode;
    }
}
