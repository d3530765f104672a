/*
 * Binds a screen for choosing a security question and entering an answer to its view model. The
 * screen has a question spinner, an answer field, several text views, a submit button, a skip
 * action, a card and a progress/error bar with an included progress layout. Thirteen observable
 * fields are registered in executeBindings; their changes set bits in mDirtyFlags through
 * onFieldChange, and the next pass clears those bits and updates only the affected views. Clicks
 * and refreshes reach the view model through callback objects built in the constructor. handle
 * reacts to a new question index by storing the question and recomputing whether the current
 * answer is valid.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.avatar.TypefaceCallback;
import app.persistent.map.DateChangeListener;
import handlers.ClickHandler;
import callback.ClickListener;
import callback.OnClickHandler;
import callback.RefreshHandler;
import app.databinding.input.InputFieldState;
import app.notify.BooleanUtils;
import app.security.SecurityQuestionUtils;
import app.util2.TextBindingAdapters;

import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion;
import com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SetSecurityQuestionBinding extends NewSetSecurityQuestionBinding implements OnClickHandler, ClickHandler, RefreshHandler {

    /**
     * The included progress layout sits inside slot 1, and its binding fills slot 14 of the
     * seventeen slots.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * Two view ids map to slots 15 and 16; slot 16 is the fragment container passed to the base
     * class.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Shows the text of the personal-data field.
     */
    public final TypefacedTextView questionLabel2;
    /**
     * Its text comes from the stored "baseUrl" preference; a click on it sends the finish event.
     */
    public final TypefacedTextView skipButton;
    /**
     * Binding of the included progress layout; it receives this layout's view model on bit 8192 or
     * 16384.
     */
    public final BaseViewModelBinding mboundView11;
    /**
     * Shown or hidden by the isEnabled field; a click on it sends the navigation event.
     */
    public final CardView cardView;
    /**
     * Click listeners here carry ids 1, 3, 4 and 5, matching the cases in onClick. The spinner
     * listener and the answer-field watcher are also built on this binding.
     */
    public final ClickListener mCallback35;
    public final DateChangeListener mCallback36;
    public final TypefaceCallback mCallback38;
    public final InputFieldState mCallback39;
    public final ClickListener mCallback40;
    public final ClickListener mCallback41;
    public final ClickListener mCallback42;
    /**
     * Pending bits: 1 answer valid, 2 submit-enabled, 4 select-question text, 8 isEnabled, 16
     * error icon, 32 personal-data text, 64 retry state, 128 heading, 256 question text, 512
     * answer text, 1024 answer-input text, 2048 continue text, 4096 error message, 8192 view
     * model, 16384 full invalidation. Bits 32768 and 65536 exist only in the local copy of a pass.
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new IncludedLayouts(17);
        SetSecurityQuestionBinding
                .INCLUDES
                .setIncludes(1, new String[]{"progress_layout"}, new int[]{14}, new int[]{2131558869});
        VIEW_IDS = new SparseIntArray();
        SetSecurityQuestionBinding.VIEW_IDS.put(2131362007, 15);
        SetSecurityQuestionBinding.VIEW_IDS.put(2131362162, 16);
    }

    /**
     * Resolves seventeen binding slots from the root and hands them to the private constructor.
     */
    public SetSecurityQuestionBinding(View root) {
        this(
                root, mapBindings(root, 17, SetSecurityQuestionBinding.INCLUDES, SetSecurityQuestionBinding.VIEW_IDS));
    }

    /**
     * Slots 3 to 9, 12, 13 and 16 feed the views held by the base class. Slots 0 and 1 are the
     * root frame and inner container, slots 2, 10 and 11 are the card and two text views kept
     * here, and slot 14 is the included binding.
     */
    private SetSecurityQuestionBinding(View root, Object[] bindings) {
        super(null, root, (TypefacedButton) bindings[12], (FragmentContainerView) bindings[16], (RefreshErrorProgressBar) bindings[13], (TypefacedEditText) bindings[8], (TypefacedTextView) bindings[9], (AppCompatSpinner) bindings[6], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[5]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 16384 alone.
        this.mDirtyFlags = -1L;
        submitButton.setTag(null);
        progressBar.setTag(null);
        answerInput.setTag(null);
        questionLabel.setTag(null);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        container.setTag(null);
        questionLabel2 = (TypefacedTextView) bindings[10];
        questionLabel2.setTag(null);
        skipButton = (TypefacedTextView) bindings[11];
        skipButton.setTag(null);
        mboundView11 = (BaseViewModelBinding) bindings[14];
        setContainedBinding(mboundView11);
        cardView = (CardView) bindings[2];
        cardView.setTag(null);
        questionSpinner.setTag(null);
        headingText.setTag(null);
        hintText.setTag(null);
        errorText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // Each id given here is the sourceId onClick receives, e.g. id 4 for the skip text.
        mCallback41 = new ClickListener(this, 4);
        mCallback39 = new InputFieldState(this, 6);
        mCallback36 = new DateChangeListener(2, this, 10);
        mCallback42 = new ClickListener(this, 5);
        mCallback38 = this::onRefresh;
        mCallback40 = new ClickListener(this, 3);
        mCallback35 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (23 == variableId) {
            setViewModel((NewSetSecurityQuestionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(NewSetSecurityQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void handle(int selectedPosition, int position) {
        NewSetSecurityQuestionViewModel viewModel = this.mViewModel;
        if (viewModel != null && viewModel.getSelectedQuestionIndex() != position) {
            viewModel.setSelectedQuestionIndex(position);
            viewModel.isLoading2().set(Boolean.TRUE);
            ObservableField selectedSecurityQuestion = viewModel.getQuestion();
            selectedSecurityQuestion.set(viewModel.getQuestionRepository().get(position));
            ObservableField isAnswerValid = viewModel.get_isAnswerValid();
            ObservableField hintText = viewModel.get_showHint();
            String hint = (String) hintText.get();
            Boolean matchesPattern;
            String trimmedHint;
            // A null answer leaves the match result null, which counts as invalid below. The
            // trimmed text must match the selected question's pattern in full, and a null pattern
            // is replaced by the empty string.
            if (hint != null && (trimmedHint = StringsKt.trim(hint).toString()) != null) {
                String pattern = viewModel.getSelectedQuestion();
                matchesPattern = new Regex(pattern == null ? "" : pattern).matches(trimmedHint);
            } else {
                matchesPattern = null;
            }
            // valid only when the text matches, fits the length limit and a question is selected
            boolean valid;
            if (BooleanUtils.isTrue(matchesPattern)) {
                String currentHint = (String) hintText.get();
                String trimmedCurrentHint;
                if (currentHint != null) {
                    trimmedCurrentHint = StringsKt.trim(currentHint).toString();
                } else {
                    trimmedCurrentHint = null;
                }
                // Length is measured after trimming, e.g. "  Rex  " counts as 3 characters against
                // getMaxAnswerLength().
                if ((trimmedCurrentHint != null ? trimmedCurrentHint : "").length() <= viewModel.getMaxAnswerLength()) {
                    SecurityQuestion question = (SecurityQuestion) selectedSecurityQuestion.get();
                    // The last check needs both a selected SecurityQuestion and non-null question
                    // text on it.
                    valid = (question != null ? question.getQuestion() : null) != null;
                } else {
                    valid = false;
                }
            } else {
                valid = false;
            }
            isAnswerValid.set(valid);
        }
    }

    @Override
    public final void onRefresh() {
        NewSetSecurityQuestionViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            SecurityQuestionUtils.loadAllSecurityQuestions(viewModel.getQuestionsSource(), false);
        }
    }

    @Override
    public final void onClick(int sourceId, View viewId) {
        switch (sourceId) {
            case 1:
                NewSetSecurityQuestionViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getNavigation().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            case 3:
                NewSetSecurityQuestionViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.getSubmitEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            case 4:
                NewSetSecurityQuestionViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.getFinishEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            case 5:
                NewSetSecurityQuestionViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModel4.getErrorMessage7().setValue(kotlin.Unit.INSTANCE);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewSetSecurityQuestionViewModel viewModel = this.mViewModel;
        boolean viewModelIsAnswerValidValue = false;
        Boolean viewModelIsEnabledValue = null;
        int viewModelErrorIconResValue = 0;
        String viewModelHintTextValue = null;
        Object viewModelQuestionTextValue = null;
        String baseUrl = null;
        Boolean viewModelRetryStateValue = null;
        Boolean viewModelIsSubmitEnabledValue = null;
        Object viewModelPersonalDataLazyValue = null;
        Object viewModelFooterTextValue = null;
        Object viewModelSelectQuestionLazyValue = null;
        boolean viewModelErrorMessageEmpty = false;
        Object viewModelAnswerInputValue = null;
        Object viewModelErrorMessageGet = null;
        Object viewModelHeadingLazyValue = null;
        ObservableField viewModelIsAnswerValid = null;
        ObservableField viewModelIsSubmitEnabled = null;
        ObservableField viewModelSelectQuestionLazy = null;
        ObservableField viewModelIsEnabled = null;
        ObservableField viewModelErrorIconRes = null;
        ObservableField viewModelErrorMessage = null;
        ObservableField viewModelPersonalDataLazy = null;
        ObservableField viewModelRetryState = null;
        ObservableField viewModelHeadingLazy = null;
        ObservableField viewModelQuestionText = null;
        ObservableField viewModelHintText = null;
        ObservableField viewModelAnswerInput = null;
        ObservableField viewModelFooterText = null;
        if ((dirtyFlags & 32767L) != 0L) {
            if ((dirtyFlags & 24577L) != 0L) {
                if (viewModel != null) {
                    viewModelIsAnswerValid = viewModel.get_isAnswerValid();
                }
                updateRegistration(0, viewModelIsAnswerValid);
                // A null field unboxes to false, which leaves the submit button disabled.
                viewModelIsAnswerValidValue = safeUnbox(viewModelIsAnswerValid != null ? (Boolean) viewModelIsAnswerValid.get() : null);
            }
            if ((dirtyFlags & 24578L) != 0L) {
                if (viewModel != null) {
                    viewModelIsSubmitEnabled = viewModel.get_isSubmitEnabled();
                }
                updateRegistration(1, viewModelIsSubmitEnabled);
                if (viewModelIsSubmitEnabled != null) {
                    viewModelIsSubmitEnabledValue = (Boolean) viewModelIsSubmitEnabled.get();
                }
            }
            // The select-question field sits behind a holder; getValue() yields the
            // ObservableField that is then registered as slot 2.
            if ((dirtyFlags & 24580L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectQuestionLazy = (ObservableField) viewModel.getSelectQuestionLazy().getValue();
                }
                updateRegistration(2, viewModelSelectQuestionLazy);
                if (viewModelSelectQuestionLazy != null) {
                    viewModelSelectQuestionLazyValue = viewModelSelectQuestionLazy.get();
                }
            }
            if ((dirtyFlags & 24584L) != 0L) {
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                updateRegistration(3, viewModelIsEnabled);
                if (viewModelIsEnabled != null) {
                    viewModelIsEnabledValue = (Boolean) viewModelIsEnabled.get();
                }
            }
            // 28688 = 16384 + 8192 + 4096 + 16. Icon and message are read together because
            // showError needs both, and they register as slots 4 and 12.
            long errorMessageFlag = dirtyFlags & 28688L;
            if (errorMessageFlag != 0L) {
                if (viewModel != null) {
                    viewModelErrorIconRes = viewModel.getErrorIconRes();
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(4, viewModelErrorIconRes);
                updateRegistration(12, viewModelErrorMessage);
                Integer errorIconRes = viewModelErrorIconRes != null ? (Integer) viewModelErrorIconRes.get() : null;
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
                viewModelErrorIconResValue = safeUnbox(errorIconRes);
                // Only an exact empty string counts as empty; the outcome is noted as local bit
                // 65536 (empty) or 32768 (non-empty).
                viewModelErrorMessageEmpty = "".equals(viewModelErrorMessageGet);
                if (errorMessageFlag != 0L) {
                    if (viewModelErrorMessageEmpty) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
            }
            if ((dirtyFlags & 24608L) != 0L) {
                if (viewModel != null) {
                    viewModelPersonalDataLazy = (ObservableField) viewModel.getPersonalDataLazy().getValue();
                }
                updateRegistration(5, viewModelPersonalDataLazy);
                if (viewModelPersonalDataLazy != null) {
                    viewModelPersonalDataLazyValue = viewModelPersonalDataLazy.get();
                }
            }
            // The skip text is read from the "baseUrl" preference with "" as default, only on a
            // view-model or full change and only when a view model is set.
            if ((dirtyFlags & 24576L) != 0L && viewModel != null) {
                baseUrl = PrefUtils.getDefaultString("baseUrl", "");
            }
            // The retry state later shows or hides the whole progress bar.
            if ((dirtyFlags & 24640L) != 0L) {
                if (viewModel != null) {
                    viewModelRetryState = viewModel.getRetryState();
                }
                updateRegistration(6, viewModelRetryState);
                if (viewModelRetryState != null) {
                    viewModelRetryStateValue = (Boolean) viewModelRetryState.get();
                }
            }
            if ((dirtyFlags & 24704L) != 0L) {
                if (viewModel != null) {
                    viewModelHeadingLazy = (ObservableField) viewModel.getHeadingLazy().getValue();
                }
                updateRegistration(7, viewModelHeadingLazy);
                if (viewModelHeadingLazy != null) {
                    viewModelHeadingLazyValue = viewModelHeadingLazy.get();
                }
            }
            if ((dirtyFlags & 24832L) != 0L) {
                if (viewModel != null) {
                    viewModelQuestionText = viewModel.getQuestionText();
                }
                updateRegistration(8, viewModelQuestionText);
                if (viewModelQuestionText != null) {
                    viewModelQuestionTextValue = viewModelQuestionText.get();
                }
            }
            // Text from get_showHint is written into the answer field; it is the same value
            // handle() validates.
            if ((dirtyFlags & 25088L) != 0L) {
                if (viewModel != null) {
                    viewModelHintText = viewModel.get_showHint();
                }
                updateRegistration(9, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextValue = (String) viewModelHintText.get();
                }
            }
            // Text from getAnswerInput is shown in the hint text view.
            if ((dirtyFlags & 25600L) != 0L) {
                if (viewModel != null) {
                    viewModelAnswerInput = viewModel.getAnswerInput();
                }
                updateRegistration(10, viewModelAnswerInput);
                if (viewModelAnswerInput != null) {
                    viewModelAnswerInputValue = viewModelAnswerInput.get();
                }
            }
            // Text from continueText becomes the submit button's label.
            if ((dirtyFlags & 26624L) != 0L) {
                if (viewModel != null) {
                    viewModelFooterText = viewModel.continueText();
                }
                updateRegistration(11, viewModelFooterText);
                if (viewModelFooterText != null) {
                    viewModelFooterTextValue = viewModelFooterText.get();
                }
            }
        }
        long errorMessageFlag = dirtyFlags & 28688L;
        if (errorMessageFlag != 0L) {
            // an empty error message is replaced by the resource text
            if (viewModelErrorMessageEmpty) {
                viewModelErrorMessageGet = progressBar.getResources().getString(2132019229);
            }
        } else {
            // Cleared when neither error field nor the view model changed; showError below is
            // skipped in that case.
            viewModelErrorMessageGet = null;
        }
        if ((dirtyFlags & 24577L) != 0L) {
            // Submit is enabled exactly when the answer-valid field is true.
            submitButton.setEnabled(viewModelIsAnswerValidValue);
        }
        // Listeners never change, so they are attached only on a full invalidation; the submit
        // button gets a throttled click listener.
        if ((dirtyFlags & 16384L) != 0L) {
            BindingAdapters.setClickListenerThrottled(submitButton, mCallback42);
            progressBar.setRefreshListener(mCallback38);
            TextBindingAdapters.setTextWatcher(answerInput, null, null, mCallback39);
            questionLabel.setOnClickListener(mCallback40);
            skipButton.setOnClickListener(mCallback41);
            cardView.setOnClickListener(mCallback35);
            BindingAdapters.setSpinnerSelectionListener(questionSpinner, mCallback36);
        }
        if ((dirtyFlags & 26624L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, viewModelFooterTextValue, null);
        }
        if ((dirtyFlags & 24640L) != 0L) {
            BindingAdapters.setVisibleOrGone(progressBar, viewModelRetryStateValue);
        }
        if (errorMessageFlag != 0L) {
            BindingAdapters.showError(progressBar, viewModelErrorMessageGet, viewModelErrorIconResValue);
        }
        if ((dirtyFlags & 25088L) != 0L) {
            TextBindingAdapters.setText(answerInput, viewModelHintTextValue);
        }
        if ((dirtyFlags & 24578L) != 0L) {
            // The submit-enabled field controls the visibility of the question label.
            BindingAdapters.setVisibleOrGone(questionLabel, viewModelIsSubmitEnabledValue);
        }
        if ((dirtyFlags & 24608L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(questionLabel2, viewModelPersonalDataLazyValue, null);
        }
        // Bits 8192 and 16384 alone drive the skip text and the included binding's view model.
        if ((dirtyFlags & 24576L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(skipButton, baseUrl, null);
            mboundView11.setViewModel(viewModel);
        }
        // The isEnabled field decides whether the card is visible.
        if ((dirtyFlags & 24584L) != 0L) {
            BindingAdapters.setVisibleOrGone(cardView, viewModelIsEnabledValue);
        }
        if ((dirtyFlags & 24704L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(headingText, viewModelHeadingLazyValue, null);
        }
        if ((dirtyFlags & 25600L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(hintText, viewModelAnswerInputValue, null);
        }
        if ((dirtyFlags & 24832L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(errorText, viewModelQuestionTextValue, null);
        }
        if ((dirtyFlags & 24580L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(footerText, viewModelSelectQuestionLazyValue, null);
        }
        // Runs the included progress layout's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384;
        }
        mboundView11.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAnswerValid((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsSubmitEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSelectQuestionLazy((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsEnabled((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelErrorIconRes((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangePersonalDataLazy((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelRetryState((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelHeadingLazy((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelQuestionText((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelHintText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelAnswerInput((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelFooterText((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelErrorMessage((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 1 re-evaluates whether submit is enabled on the next pass.
     */
    private boolean onChangeViewModelIsAnswerValid(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitEnabled(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectQuestionLazy(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 falls inside mask 28688, so both error icon and message are re-read.
     */
    private boolean onChangeViewModelErrorIconRes(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonalDataLazy(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryState(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeadingLazy(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuestionText(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHintText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAnswerInput(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2048 refreshes the submit button label.
     */
    private boolean onChangeViewModelFooterText(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096 also re-reads both error values through mask 28688.
     */
    private boolean onChangeViewModelErrorMessage(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
}
