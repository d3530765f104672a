/*
 * Bundles seven gesture state constants with a GestureDetector built for one owner, and forwards
 * each input to that detector.
 */
package app.render;

import app.compose.NodeOwner;
import app.gesture.GestureDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerHandler {
   public final BaseBindingFragment pressState;

   public final BaseBindingFragment holdState;

   public final BaseBindingFragment dragState;

   public final BaseBindingFragment scaleState;

   public final BaseBindingFragment panState;

   public final BaseBindingFragment flingState;

   public final BaseBindingFragment settleState;

   public final GestureDetector gestureDetector;

   public PointerHandler(NodeOwner owner) {
      this.gestureDetector = new GestureDetector(owner);
      // These fields copy shared constants, so every PointerHandler refers to the same seven state
      // objects.
      this.pressState = BaseBindingFragment.PRESS;
      this.holdState = BaseBindingFragment.HOLD;
      this.dragState = BaseBindingFragment.DRAG;
      this.scaleState = BaseBindingFragment.SCALE;
      this.panState = BaseBindingFragment.PAN;
      this.flingState = BaseBindingFragment.FLING;
      this.settleState = BaseBindingFragment.SETTLE;
   }

   /**
    * The detector does all the work; keyframe, onInput and onCancel are passed through unchanged.
    */
   public final void handleInput(Flagged keyframe, Function1 onInput, Function0 onCancel) {
      this.gestureDetector.handle(keyframe, onInput, onCancel);
   }
}
