/*
 * Wires the wallet upgrade's source-of-wealth form to its view model by hand, without generated
 * binding passes, so executeBindings and invalidateAll do nothing. setViewModel installs listeners
 * and pairs each observable subscription with an attach runnable and a detach runnable. The root's
 * attach-state listener replays these lists, so model callbacks stay registered only while the
 * view is in a window. The chosen index, the typed text and a Continue signal flow back to the
 * model. The labels, the source list and the button's enabled state flow in from it.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import binding.ObservableValue;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaSourceWealthViewModel;

/**
 * Binding of wallet_upgrade_source_wealth (ElreLiaSourceOfWealthFragment) to ElreLiaSourceWealthViewModel:
 * the labels, the list of sources (its row is the view model's selected index), the more-information text
 * and Continue (on while the view model's continueEnabled is; a tap posts sourceOfWealthInput).
 */
public final class ElreLiaSourceWealthBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final Spinner sourceList;
    public final EditText moreInfoInput;
    public final Button continueButton;
    private ElreLiaSourceWealthViewModel viewModel;
    /**
     * The two lists are filled in pairs by hook: entry i of attachers subscribes, and entry i of
     * detachers undoes it.
     */
    private final java.util.List<Runnable> attachers = new java.util.ArrayList<>();
    private final java.util.List<Runnable> detachers = new java.util.ArrayList<>();

    public ElreLiaSourceWealthBinding(View root) {
        super(null, root, 0);
        // Views are found by their binding_N tags, so a missing tag leaves that field null.
        titleText = root.findViewWithTag("binding_1");
        messageText = root.findViewWithTag("binding_2");
        sourceList = root.findViewWithTag("binding_3");
        moreInfoInput = root.findViewWithTag("binding_4");
        continueButton = root.findViewWithTag("binding_5");
        setRootTag(root);
        // Registered once per binding, and it runs whatever the lists hold at that moment. A later
        // setViewModel therefore changes what attaching and detaching do.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { for (Runnable r : attachers) r.run(); }
            @Override public void onViewDetachedFromWindow(View v) { for (Runnable r : detachers) r.run(); }
        });
    }

    public ElreLiaSourceWealthViewModel getViewModel() {
        return viewModel;
    }

    /**
     * model must be non-null, because its items and fields are read at once.
     */
    public void setViewModel(ElreLiaSourceWealthViewModel model) {
        // The old model's callbacks are removed before the lists are cleared. Clearing first would
        // leave those callbacks registered and still updating these views.
        for (Runnable r : detachers) r.run();
        detachers.clear();
        attachers.clear();
        viewModel = model;
        bindLabel("lets_get_to_know_you_better", titleText::setText);
        bindLabel("please_enter_source_of_wealth", messageText::setText);
        bindLabel("enter_more_information", moreInfoInput::setHint);
        // The adapter wraps the model's items list itself, so the list callbacks only have to
        // notify the adapter.
        ArrayAdapter<String> rows = new ArrayAdapter<>(getRoot().getContext(), android.R.layout.simple_spinner_item, model.getSourceOfWealthItems());
        sourceList.setAdapter(rows);
        // Every kind of list change simply redraws the whole spinner.
        ObservableList.OnListChangedCallback<ObservableList<String>> listCallback = new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override public void onChanged(ObservableList<String> sender) { rows.notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(ObservableList<String> sender, int start, int count) { rows.notifyDataSetChanged(); }
            @Override public void onItemRangeInserted(ObservableList<String> sender, int start, int count) { rows.notifyDataSetChanged(); }
            @Override public void onItemRangeMoved(ObservableList<String> sender, int from, int to, int count) { rows.notifyDataSetChanged(); }
            @Override public void onItemRangeRemoved(ObservableList<String> sender, int start, int count) { rows.notifyDataSetChanged(); }
        };
        // On attach, the adapter is refreshed first to catch changes made while detached, and only
        // then does the callback subscribe.
        hook(() -> { rows.notifyDataSetChanged(); model.getSourceOfWealthItems().addOnListChangedCallback(listCallback); },
                () -> model.getSourceOfWealthItems().removeOnListChangedCallback(listCallback));
        sourceList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both index fields take the same position first, so updateContinueState runs only
                // after both hold the new choice.
                model.getSelectedIndex().set(position);
                model.getSelectedSourceIndex().set(position);
                model.updateContinueState();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        moreInfoInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable s) {
                // Every edit copies the full, untrimmed text into sourceOfWealthValue.
                model.getSourceOfWealthValue().set(s.toString());
            }
        });
        // Set here as well as on attach, so a binding that is not yet attached still starts with
        // the right state.
        continueButton.setEnabled(model.getContinueEnabled().get());
        Observable.OnPropertyChangedCallback enabledCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property change on continueEnabled rereads its value, whatever the property
                // id.
                continueButton.setEnabled(model.getContinueEnabled().get());
            }
        };
        hook(() -> { continueButton.setEnabled(model.getContinueEnabled().get()); model.getContinueEnabled().addOnPropertyChangedCallback(enabledCallback); },
                () -> model.getContinueEnabled().removeOnPropertyChangedCallback(enabledCallback));
        // The click posts Unit, a signal with no data; the typed text and the chosen index are
        // already on the model.
        continueButton.setOnClickListener(v -> model.getSourceOfWealthInput().setValue(kotlin.Unit.INSTANCE));
    }

    /** Shows the view model's label [key] now and each time the label map fills it. */
    private void bindLabel(String key, java.util.function.Consumer<CharSequence> show) {
        // Labels are looked up by key in the view model's map. A key that is absent or not an
        // ObservableValue leaves the view's text as it was.
        Object label = viewModel.emptyMap().get(key);
        if (!(label instanceof ObservableValue)) return;
        ObservableValue<?> field = (ObservableValue<?>) label;
        // A null label shows as empty text.
        Runnable update = () -> show.accept(field.get() == null ? "" : field.get().toString());
        update.run();
        Observable.OnPropertyChangedCallback labelCallback = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        };
        hook(() -> { update.run(); field.addOnPropertyChangedCallback(labelCallback); },
                () -> field.removeOnPropertyChangedCallback(labelCallback));
    }

    /** Runs [attach] while the root is attached and [detach] when it leaves the window. */
    private void hook(Runnable attach, Runnable detach) {
        attachers.add(attach);
        detachers.add(detach);
        // When the root is already attached, no attach event will come, so the attach runnable
        // runs now.
        if (getRoot().isAttachedToWindow()) attach.run();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is taken, and a value of any other type fails the cast.
        if (variableId != 23) return false;
        setViewModel((ElreLiaSourceWealthViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
