/*
 * All the work happens in setViewModel. Each view is filled from the view model at once and then
 * kept in step by property callbacks and text watchers, so executeBindings has nothing to do.
 * whileAttached ties each callback to its view's attachment, listening while the view is on screen
 * and stopping on detach. Text fields write typed text into the view model and take its changes
 * back, with equality checks on both sides stopping the loop.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binding of the wallet's user-details step (layout s_c_user_details): the title, the first and
 * last name, the date of birth (in phoneLayout), the gender spinner, the mother's maiden name (in
 * addressLayout) and the e-mail, each field kept two ways with the view model's value, its hint
 * from the view model's label; Continue follows isContinueEnabled and calls validateAndProceed.
 */
public final class SCUserDetailsBindingImpl extends SCUserDetailsBinding {

    /**
     * Edit texts looked up by their own ids, separate from the layouts passed to the superclass;
     * bindText works on these.
     */
    private final EditText firstNameField;
    private final EditText lastNameField;
    private final EditText dobField;
    private final EditText maidenNameField;
    private final EditText emailField;

    public SCUserDetailsBindingImpl(View root) {
        super(null, root,
                (WellaNorInputLayout) root.findViewById(R.id.sc_first_name_layout),
                (WellaNorInputLayout) root.findViewById(R.id.sc_last_name_layout),
                (WellaNorInputLayout) root.findViewById(R.id.sc_email_layout),
                null,
                (WellaNorInputLayout) root.findViewById(R.id.sc_dob_layout),
                (WellaNorInputLayout) root.findViewById(R.id.sc_maiden_name_layout),
                (TypefacedButton) root.findViewById(R.id.sc_user_details_continue),
                (TypefacedTextView) root.findViewById(R.id.sc_user_details_title),
                (AppCompatSpinner) root.findViewById(R.id.sc_gender_spinner));
        firstNameField = root.findViewById(R.id.sc_first_name);
        lastNameField = root.findViewById(R.id.sc_last_name);
        dobField = root.findViewById(R.id.sc_dob);
        maidenNameField = root.findViewById(R.id.sc_maiden_name);
        emailField = root.findViewById(R.id.sc_email);
        // invalidateAll is not called here, since nothing is bound until setViewModel runs.
        setRootTag(root);
    }

    @Override
    public void setViewModel(SCUserDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model is stored, but the views and listeners set up for an earlier view
        // model are left as they are.
        if (viewModel == null) {
            return;
        }
        show(titleText, viewModel.getLetsGetToKnowYouLabel());
        bindText(firstNameField, viewModel.getFirstName(), viewModel.getFirstNameText());
        bindText(lastNameField, viewModel.getLastName(), viewModel.getLastNameText());
        // The date of birth has no label, so its hint stays as the layout set it.
        bindText(dobField, viewModel.getDob(), null);
        bindText(maidenNameField, viewModel.getMotherMaidenName(), viewModel.getMothersMaidenName());
        bindText(emailField, viewModel.getEmail(), viewModel.getEmailOptional());
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's position is stored as the gender index, and updateSubmitState is
                // then asked to recompute whether Continue can be enabled.
                viewModel.getGenderIndex().set(position);
                viewModel.updateSubmitState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Run once now so the button starts in the right state even before it is attached, then
        // again on each change of isContinueEnabled.
        Runnable enable = () -> submitButton.setEnabled(viewModel.isContinueEnabled().get());
        enable.run();
        whileAttached(submitButton, viewModel.isContinueEnabled(), new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                enable.run();
            }
        });
        submitButton.setOnClickListener(v -> viewModel.validateAndProceed());
    }

    /** [view]'s text follows [value]. */
    private static void show(TextView view, ObservableField<String> value) {
        view.setText(value.get());
        whileAttached(view, value, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setText(value.get());
            }
        });
    }

    /** [callback] listens on [source] while [view] is attached, and catches up on each attach. */
    private static void whileAttached(View view, Observable source, Observable.OnPropertyChangedCallback callback) {
        // An already attached view gets the callback at once, since no attach event will come
        // until it is detached and attached again.
        if (view.isAttachedToWindow()) {
            source.addOnPropertyChangedCallback(callback);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                source.addOnPropertyChangedCallback(callback);
                // Calling the callback with property id 0 after re-adding it brings the view up to
                // date with changes made while it was detached and not listening.
                callback.onPropertyChanged(source, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                source.removeOnPropertyChangedCallback(callback);
            }
        });
    }

    /** [field] and [value] kept the same both ways; the hint follows [label] when there is one. */
    private static void bindText(EditText field, ObservableField<String> value, ObservableField<String> label) {
        // A missing or empty label leaves the existing hint untouched.
        if (label != null && label.get() != null && !label.get().isEmpty()) {
            field.setHint(label.get());
        }
        // A null value leaves whatever the field already holds; the callback below, by contrast,
        // writes an empty string for null.
        if (value.get() != null) {
            field.setText(value.get());
        }
        whileAttached(field, value, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String text = value.get() == null ? "" : value.get();
                // Comparing first avoids a setText with the same text, which would fire the
                // watcher below again and reset the cursor.
                if (!text.equals(field.getText().toString())) {
                    field.setText(text);
                }
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check stops the round trip: typing "A" sets the value to "A", and the
                // callback then finds the field already says "A" and does not write it back.
                if (!s.toString().equals(value.get())) {
                    value.set(s.toString());
                }
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 23 carries the view model; other ids are refused.
        if (variableId != 23) {
            return false;
        }
        setViewModel((SCUserDetailsViewModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because the listeners keep the views current rather than a pending rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
