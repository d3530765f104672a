package app.wellanor.ui;

import ui.BaseDialogFragment;

/**
 * The wallet flow's camera screen type. BaseDialogFragment.isSheet() tests a fragment against it, and
 * that test only compiles for a subclass of BaseDialogFragment. The screen itself is not part of the
 * sources, so this declares no members.
 */
public abstract class WellaNorCameraFragment extends BaseDialogFragment {
}
