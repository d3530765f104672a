/*
 * onViewAction casts target to SideSheetBehavior and calls v with targetState. process casts
 * target to CaptureState and its input to TotalCaptureResult. Each path therefore needs a target
 * of the matching type, or the cast throws ClassCastException.
 */
package app.sidesheet;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import app.capture.CaptureOutcome;
import app.capture.LoggerDelegate;
import app.task.TaskMatcher;
import app.tasks2.ViewActionListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

import util.CaptureState;

/**
 * Sets a side sheet to the target state when its view action runs, or handles a capture result
 * for a capture state.
 */
public final class SideSheetClickListener implements LoggerDelegate, ViewActionListener {
  public final Object target;
  public final int targetState;

  public SideSheetClickListener(Object target, int targetState) {
    this.target = target;
    this.targetState = targetState;
  }

  @Override
  public boolean onViewAction(View view) {
    ((SideSheetBehavior<?>) target).v(targetState);
    // Returns true for every view.
    return true;
  }

  @Override
  public CaptureOutcome process(Object captureResult) {
    TotalCaptureResult totalResult = (TotalCaptureResult) captureResult;
    CaptureState result = (CaptureState) target;

    // When TaskMatcher.matches accepts targetState for this result, the state becomes READY. In
    // every case the result is then passed to the processor and its outcome is returned.
    if (TaskMatcher.matches(targetState, totalResult)) {
      result.state = CaptureState.READY;
    }

    return result.processor.process(totalResult);
  }
}
