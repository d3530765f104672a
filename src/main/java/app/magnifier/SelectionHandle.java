/*
 * A selection handle that returns the companion modifier, reports itself disabled and draws its
 * content unchanged. It supplies a rectangle outline widened by a density-scaled amount.
 * calculatePosition delegates to the ScrollController held in the callback's target, and dragTo
 * runs one FlingTask coroutine step. START (direction 0) and END (direction 1) are shared
 * instances.
 */
package app.magnifier;

import app.geometry.FocusableNode;
import app.geometry.PackedSize;
import app.geometry.SelectionAnchor;
import app.graphics.ContentColors;
import app.graphics.RectOutline;
import app.graphics.ShapeOutline;
import app.input.ActionCallback;
import app.render.DrawScope;
import app.scroll.FlingTask;
import app.scroll.ScrollController;
import app.chain.Modifier;
import app.chain.ModifierCompanion;
import app.unit.Density;
import app.unit.DensityHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SelectionHandle implements FragmentEntryPointE, HandleBehavior, ContentColors {
    public static final SelectionHandle START = new SelectionHandle(0);
    public static final SelectionHandle END = new SelectionHandle(1);
    /**
     * Chooses the outline in createOutline; only 3 takes its own branch.
     */
    public final int direction;

    public SelectionHandle(int i) {
        this.direction = i;
    }

    @Override // app.magnifier.HandleBehavior
    public Modifier getPlacement() {
        return ModifierCompanion.INSTANCE;
    }

    @Override // app.magnifier.HandleBehavior
    public boolean isEnabled() {
        return false;
    }

    @Override // app.magnifier.HandleBehavior
    public long calculatePosition(long anchor, int viewportSize, ActionCallback state) {
        // state.target must be a ScrollController, or the cast throws ClassCastException. The
        // scroll result is rewrapped as a SelectionAnchor and its packed value is returned.
        ScrollController controller = (ScrollController) state.target;
        return new SelectionAnchor(ScrollController.performScroll(controller, controller.scope, anchor, controller.source)).packedValue;
    }

    @Override // app.magnifier.HandleBehavior
    public Object dragTo(long offset, FlingTask dragState, Continuation continuation) {
        // A new FlingTask bound to the caller's continuation carries the offset. If invokeSuspend
        // suspends, the marker is returned so the caller suspends too; otherwise the step has
        // finished and Unit is returned.
        FlingTask task = new FlingTask(dragState.owner, continuation);
        task.offset = offset;
        Object obj = task.invokeSuspend(Unit.INSTANCE);
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override // app.graphics.ContentColors
    public ShapeOutline createOutline(long size, DensityHolder densityHolder, Density density) {
        // Example with a 100 by 40 size and 8 px: direction 3 passes (0, -8, 100, 48), and any
        // other direction passes (-8, 0, 108, 40).
        switch (this.direction) {
            case 3:
                float spToPx4 = density.toPx(LiveDataObserverLambda.SIZE);
                return new RectOutline(new FocusableNode(0.0f, -spToPx4, PackedSize.getWidth(size), PackedSize.getHeight(size) + spToPx4));
            default:
                float spToPx = density.toPx(LiveDataObserverLambda.SIZE);
                return new RectOutline(new FocusableNode(-spToPx, 0.0f, PackedSize.getWidth(size) + spToPx, PackedSize.getHeight(size)));
        }
    }

    @Override // app.magnifier.FragmentEntryPointE
    public void draw(DrawScope drawScope) {
        drawScope.drawContent();
    }
}
