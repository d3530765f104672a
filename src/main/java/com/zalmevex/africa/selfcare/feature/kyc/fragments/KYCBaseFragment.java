/*
 * Builds and validates a dynamic KYC form whose module views are children of llKycBaseModules,
 * each tagged with a key string under itemTagForKey (the key is the part before the first "~"), a
 * KycView descriptor under tagForKYCView and an error text under itemTagForError. Spinner
 * selections and the amAccount checkbox change which modules are visible and which id types are
 * offered, through refreshIdTypeSpinner, which finds modules by key with findModuleByKey. A click
 * passes a static throttle shared by every instance and then runs validateForm, which walks the
 * module tree recursively, marks bad fields and collects accepted values into formData.
 * onViewCreated sets viewModel and isoCode, which the selection and validation handlers read, and
 * moduleLayout must be assigned before any spinner selection arrives.
 */
package com.zalmevex.africa.selfcare.feature.kyc.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.shared.common.databinding.KycBaseBinding;
import app.core.shared.common.feature.kyc.adapter.BaseSpinnerAdapter;
import app.core.shared.common.feature.kyc.adapter.KycSpinnerAdapter;
import app.core.shared.common.feature.kyc.factory.KycViewModelFactory;
import app.core.shared.common.feature.kyc.task.ClickResetTask;
import app.core.shared.common.feature.kyc.view.ModuleRenderer;
import app.core.shared.common.feature.kyc.view.ViewUtil;
import app.core.shared.common.feature.kyc.viewmodel.KycSharedViewModel;
import app.core.shared.common.helper.CountryIsoCode;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import app.notify.StringResolver;
import app.core.shared.common.text.util.BalanceUtils;
import app.core.shared.common.ui.screen.contract.ModuleAware;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.launchconfig.Country;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.feature.kyc.dto.ArrayDTO;
import com.zalmevex.africa.selfcare.feature.kyc.dto.KeyValuePair;
import com.zalmevex.africa.selfcare.feature.kyc.dto.KycData;
import com.zalmevex.africa.selfcare.feature.kyc.dto.KycView;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import m.k.m_2;

/**
 * Listens to every spinner, click and checkbox in the rendered modules, so each handler first
 * works out which module fired from the view's tags.
 */
public class KYCBaseFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Monitor for the double-checked click gate in onClick; being static, it is shared by all
     * instances.
     */
    public static final Object LOCK = new Object();
    /**
     * Delay in milliseconds before clickResetTask is posted to run after an accepted click.
     */
    public static final Long CLICK_DELAY_MS = 3000L;
    public static Long lastClickTime = 0L;
    public static boolean clickEnabled = true;
    public static final boolean clickAllowed = (System.currentTimeMillis() - lastClickTime > CLICK_DELAY_MS);

    /**
     * Root of the rendered modules, searched by findModuleByKey and walked by validateView;
     * KYCBaseFragment_ViewBinding requires this view to exist.
     */
    @BindView(R.id.llKycModules)
    public LinearLayout llKycBaseModules;
    /**
     * Optional root view that takes focus in onResume; it stays null when the layout lacks
     * cl_container.
     */
    @BindView(R.id.cl_container)
    public View container;


    public KycData kycData;
    /**
     * Holds the child modules rendered for a selected spinner item; it is dereferenced without a
     * null check in onItemSelected.
     */
    public LinearLayout moduleLayout;
    /**
     * Shared with the hosting activity's other fragments through the activity-scoped provider, and
     * supplies the localized error texts.
     */
    public KycSharedViewModel viewModel;


    /**
     * Accumulates the result of one validation pass: validateForm resets it to true and any
     * failing field sets it to false, and nothing inside validateView sets it back, so one bad
     * field fails the whole form.
     */
    public boolean isValid = true;
    /**
     * Maps field keys to submitted values; filled only by validateView and cleared in
     * onBackPressed.
     */
    public HashMap<String, String> formData;
    /**
     * Dialling code with any "+" removed, set by loadCountryCode; it stays empty when the stored
     * config doesn't match the stored country.
     */
    public String countryCode;
    /**
     * Two-letter country code that switches on the country rules for GA, ZM, MW and MG.
     */
    public String isoCode;
    public Runnable clickResetTask = ClickResetTask.clickReset;
    /**
     * Value of the chosen nationality item; refreshIdTypeSpinner compares it with the stored
     * country code to decide residency.
     */
    public String nationality = "";
    /**
     * Its array is the full list of id-type options that refreshIdTypeSpinner filters into the
     * idType spinner's adapter.
     */
    public KycView kycView;
    public KycBaseBinding binding;

    public KYCBaseFragment() {
        this.formData = new HashMap<>();
        this.countryCode = "";
        this.isoCode = "";
        this.kycView = new KycView();
        this.binding = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kyc_base, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //noinspection ConstantConditions
        viewModel = new ViewModelProvider(requireActivity(), new KycViewModelFactory(AppDatabase.Companion.getInstance(requireContext().getApplicationContext()))).get(KycSharedViewModel.class);
        // Maps the stored "IsoCountryCode" preference to its two-letter form.
        isoCode = CountryIsoCode.getISOCode(PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2();
        loadCountryCode();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Expects the selected item view to be a LinearLayout whose first child is a LinearLayout
        // whose first child is the label; the label colour and the spinner tint are reset, undoing
        // the colorPrimary highlight that validateView puts on an unfilled mandatory spinner.
        TextView textView = (TextView) ((LinearLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(0);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.material_design_text_view_color));
        ViewCompat.setBackgroundTintList(((Spinner) view.getParent()), ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.tv_terms)));

        // Acts only in GA, ZM, MW and MG, and only for the spinner keyed nationality, e.g. a tag
        // "nationality~x" splits to "nationality".
        if ((isoCode.equalsIgnoreCase("GA") || isoCode.equalsIgnoreCase("ZM") || isoCode.equalsIgnoreCase("MW")
                || isoCode.equalsIgnoreCase("MG")) && parent.getTag(R.id.itemTagForKey) != null &&
                !parent.getTag(R.id.itemTagForKey).toString().split("~")[0].isEmpty() &&
                parent.getTag(R.id.itemTagForKey).toString().split("~")[0].equalsIgnoreCase("nationality") && parent.getTag(R.id.tagForKYCView) != null) {

            // position indexes the KycView array directly, so the adapter must list items in the
            // same order as that array.
            nationality = ((KycView) parent.getTag(R.id.tagForKYCView)).getArray().get(position).getValue();
            refreshIdTypeSpinner();
        }

        try {
            if (parent.getSelectedItem() instanceof ArrayDTO) {
                ArrayDTO dto = (ArrayDTO) parent.getSelectedItem();
                if (dto.getAmount().intValue() > 0) {
                    String amount = String.valueOf(dto.getAmount());
                }
            }
        } catch (Exception ignore) {

        }

        // Stacks the rendered child modules vertically.
        moduleLayout.setOrientation(LinearLayout.VERTICAL);
        // When the item carries an ArrayDTO under the text2 tag, its plain tag is read as the list
        // of child KycView descriptors; these replace moduleLayout's content, and otherMsisdn is
        // dropped from formData so a value from the earlier branch doesn't linger.
        if (view.getTag(com.appsflyer.R.id.text2) instanceof ArrayDTO) {
            if (view.getTag(com.appsflyer.R.id.text2) != null) {
                ArrayList<KycView> childKyc = (ArrayList<KycView>) view.getTag();
                if (childKyc != null) {
                    formData.remove("otherMsisdn");
                    moduleLayout.removeAllViews();
                    ModuleRenderer renderer = new ModuleRenderer(moduleLayout, getActivity(), this);
                    renderer.render(childKyc);
                }
            }
        } else {
            view.setTag(view.getTag(com.appsflyer.R.id.text2));
        }
        if (llKycBaseModules != null) {
            // moduleLayout is added only while the container has at most one child; e.g. with one
            // module present it becomes the second child, and later selections skip the add, since
            // adding a view that already has a parent throws IllegalStateException.
            if (llKycBaseModules.getChildCount() <= 1) {
                llKycBaseModules.addView(moduleLayout);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Rebuilds the idType spinner's options from kycView's array by account type and residency,
     * then shows the idType and idNumber modules if they exist.
     */
    public void refreshIdTypeSpinner() {
        View idType = findModuleByKey("idType");
        View idNumber = findModuleByKey("idNumber");

        if (idType != null) {
            // The idType module must contain a spn_kyc spinner whose adapter is a
            // KycSpinnerAdapter, or the cast fails.
            Spinner spinner = idType.findViewById(R.id.spn_kyc);
            KycSpinnerAdapter kycSpinnerAdapter = (KycSpinnerAdapter) spinner.getAdapter();
            // The AM flag is refreshed only in GA, MW and MG when an amAccount module exists, and
            // that module itself must be the checkbox; otherwise the adapter keeps its earlier
            // flag.
            if (findModuleByKey("amAccount") != null && (isoCode.equalsIgnoreCase("GA") || isoCode.equalsIgnoreCase("MW") || isoCode.equalsIgnoreCase("MG"))) {
                AppCompatCheckBox amAccount = (AppCompatCheckBox) findModuleByKey("amAccount");
                kycSpinnerAdapter.isAmAccount = amAccount.isChecked();
            }

            // Resident when the nationality equals the stored country code ignoring case, e.g.
            // "mw" with stored "MW"; the default empty nationality counts as non-resident.
            boolean isLocal = nationality.equalsIgnoreCase(CountryIsoCode.getISOCode(PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2()) ? true : false;
            kycSpinnerAdapter.isResident = isLocal;
            kycSpinnerAdapter.isNonResident = !isLocal;
            // Clears the selection before the item list is swapped.
            spinner.setSelection(-1);
            if (kycView != null) {
                // keep only the id types that fit the account and residency
                List<ArrayDTO> array = kycView.getArray();
                ArrayList<ArrayDTO> filtered = new ArrayList<>();
                // In MW account type and residency combine, so an AM resident sees only items
                // flagged for both; elsewhere an AM account is filtered by the AM flag alone and
                // residency applies only to non-AM accounts. Because isResident and isNonResident
                // are set as opposites, exactly one branch matches in either case.
                if (isoCode.equalsIgnoreCase("MW")) {
                    if (kycSpinnerAdapter.isAmAccount && kycSpinnerAdapter.isResident) {
                        for (ArrayDTO dto : array) {
                            if (dto.getShowForAM() && dto.getShowForResident()) {
                                filtered.add(dto);
                            }
                        }
                    } else if (kycSpinnerAdapter.isAmAccount && kycSpinnerAdapter.isNonResident) {
                        for (ArrayDTO dto : array) {
                            if (dto.getShowForAM() && dto.getShowForNonResident()) {
                                filtered.add(dto);
                            }
                        }
                    } else if (!kycSpinnerAdapter.isAmAccount && kycSpinnerAdapter.isResident) {
                        for (ArrayDTO dto : array) {
                            if (dto.getShowForResident()) {
                                filtered.add(dto);
                            }
                        }
                    } else if (!kycSpinnerAdapter.isAmAccount && kycSpinnerAdapter.isNonResident) {
                        for (ArrayDTO dto : array) {
                            if (dto.getShowForNonResident()) {
                                filtered.add(dto);
                            }
                        }
                    }
                } else if (kycSpinnerAdapter.isAmAccount) {
                    for (ArrayDTO dto : array) {
                        if (dto.getShowForAM()) {
                            filtered.add(dto);
                        }
                    }
                } else if (kycSpinnerAdapter.isResident) {
                    for (ArrayDTO dto : array) {
                        if (dto.getShowForResident()) {
                            filtered.add(dto);
                        }
                    }
                } else if (kycSpinnerAdapter.isNonResident) {
                    for (ArrayDTO dto : array) {
                        if (dto.getShowForNonResident()) {
                            filtered.add(dto);
                        }
                    }
                }
                // LinkedHashSet drops items that ArrayDTO's equals treats as duplicates and keeps
                // first-seen order.
                ArrayList<ArrayDTO> unique = new ArrayList<>(new LinkedHashSet<>(filtered));
                // The adapter's own list is replaced in place and the spinner is told to redraw.
                kycSpinnerAdapter.items.clear();
                kycSpinnerAdapter.items.addAll(unique);
                kycSpinnerAdapter.notifyDataSetChanged();
            }
            idType.setVisibility(View.VISIBLE);
        }

        if (idNumber != null) {
            idNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Reacts only to the checkbox keyed amAccount that carries a KycView descriptor.
        if (buttonView.getTag(R.id.itemTagForKey) != null &&
                !buttonView.getTag(R.id.itemTagForKey).toString().split("~")[0].isEmpty() &&
                buttonView.getTag(R.id.itemTagForKey).toString().split("~")[0].equalsIgnoreCase("amAccount") &&
                buttonView.getTag(R.id.tagForKYCView) != null) {

            // In GA only, placeOfBirth is shown and mandatory while AM is checked, and hidden and
            // optional otherwise; validateView walks hidden views too, so clearing the mandatory
            // flag is what lets the hidden empty field pass.
            if (isoCode.equalsIgnoreCase("GA")) {
                View placeOfBirth = findModuleByKey("placeOfBirth");
                if (placeOfBirth != null) {
                    KycView placeOfBirthKyc = (KycView) placeOfBirth.getTag(R.id.tagForKYCView);
                    if (isChecked) {
                        placeOfBirth.setVisibility(View.VISIBLE);
                        placeOfBirthKyc.setMandatory(true);
                    } else {
                        placeOfBirth.setVisibility(View.GONE);
                        placeOfBirthKyc.setMandatory(false);
                    }
                }
            }

            View amLabel = findModuleByKey("amAccountLabel");
            if (amLabel != null) {
                if (isChecked) {
                    amLabel.setVisibility(View.VISIBLE);
                } else {
                    amLabel.setVisibility(View.GONE);
                }
            }

            // The AM flag feeds the id-type filter, so the options are rebuilt after each toggle.
            refreshIdTypeSpinner();
        }

    }

    /**
     * Reads the app config stored as JSON under "AppConfigData" and adopts its country code only
     * when it equals the stored "CountryCode" ignoring case, e.g. "+260" in both gives countryCode
     * "260". Gson returns null for an empty string, so with no stored config countryCode stays
     * empty.
     */
    public void loadCountryCode() {
        String appConfigDataValue = PreferenceUtils.getString("AppConfigData", "");
        Gson gson = new Gson();
        AppConfigResponse appConfigDto = gson.fromJson(appConfigDataValue, AppConfigResponse.class);
        String countryCodeValue = PreferenceUtils.getString("CountryCode", "");
        if (appConfigDto != null && appConfigDto.getCountry() != null
                && appConfigDto.getCountry().getCode().equalsIgnoreCase(countryCodeValue)) {
            Country country = appConfigDto.getCountry();
            if (country != null) {
                countryCode = country.getCode();
                if (countryCode == null) {
                    countryCode = "";
                }
                countryCode = countryCode.replace("+", "");
            }
        }
    }


    /**
     * Searches only the direct children of llKycBaseModules and returns the first whose key
     * matches ignoring case, e.g. "idType~x" matches "IDTYPE"; it returns null when none match or
     * the container is empty or unbound.
     */
    public View findModuleByKey(String key) {
        if (llKycBaseModules != null && llKycBaseModules.getChildCount() > 0) {
            for (int i = 0; i < llKycBaseModules.getChildCount(); i++) {
                View module = llKycBaseModules.getChildAt(i);
                Object tag = module.getTag(R.id.itemTagForKey);
                // A module without its own key tag borrows one from its spn_kyc spinner and then
                // from its et_input field; when both exist, the edit text's tag wins because it is
                // read last.
                if (tag == null) {
                    View spinner = module.findViewById(R.id.spn_kyc);
                    if (spinner != null) {
                        tag = spinner.getTag(R.id.itemTagForKey);
                    }
                    View editText = module.findViewById(R.id.et_input);
                    if (editText != null) {
                        tag = editText.getTag(R.id.itemTagForKey);
                    }
                }

                if (tag != null && !tag.toString().split("~")[0].isEmpty()) {
                    if (tag.toString().split("~")[0].equalsIgnoreCase(key)) {
                        return module;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Discards collected values and rendered modules so the form starts empty when shown
        // again; it returns true only when the runtime class implements ModuleAware.
        formData.clear();
        llKycBaseModules.removeAllViews();
        return this instanceof ModuleAware;
    }

    @Override
    public void onClick(View v) {
        // ignore repeated clicks until the reset task runs
        if (clickEnabled && clickAllowed) {
            // The outer check skips the lock on the common path, and the repeated check under LOCK
            // lets only one caller clear clickEnabled and start validation.
            synchronized (LOCK) {
                if (clickEnabled && clickAllowed) {
                    clickEnabled = false;
                    lastClickTime = System.currentTimeMillis();
                    v.postDelayed(clickResetTask, CLICK_DELAY_MS);
                    validateForm(v);
                }
            }
        }
    }

    public void validateForm(View view) {
        // isValid must be reset first, since validateView only ever lowers it.
        isValid = true;
        if (!validateView(llKycBaseModules)) {
        }
    }

    /**
     * Dispatches on view type: Spinner, ViewUtil, TextInputLayout, AppCompatCheckBox and
     * TypefacedEditText are validated as fields, and any other ViewGroup is searched recursively.
     * Spinner and TextInputLayout are ViewGroups, so their checks must come before the generic
     * branch or they would be descended into. The value returned is the shared isValid, not a
     * result for this one view.
     */
    public boolean validateView(View view) {
        try {
            if (view instanceof Spinner) {

                try {
                    // Items of these two adapter types are ArrayDTOs, and the spinner must carry a
                    // KycView under tagForKYCView.
                    if (((Spinner) view).getAdapter() instanceof BaseSpinnerAdapter || ((Spinner) view).getAdapter() instanceof KycSpinnerAdapter) {
                        KycView kycView = (KycView) view.getTag(R.id.tagForKYCView);
                        ArrayDTO newSelected = (ArrayDTO) ((Spinner) view).getAdapter().getItem(((Spinner) view).getSelectedItemPosition());
                        // Position 0 is treated as no choice, so a mandatory spinner left there is
                        // highlighted in colorPrimary until onItemSelected resets it.
                        if (kycView.getMandatory() && ((Spinner) view).getSelectedItemPosition() == 0) {
                            isValid = false;
                            TextView viewMandatory = (TextView) ((LinearLayout) ((LinearLayout) ((Spinner) view).getChildAt(0)).getChildAt(0)).getChildAt(0);
                            viewMandatory.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
                            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
                        } else {
                            if (view.getTag(R.id.itemTagForKey).toString().split("~")[0].equalsIgnoreCase("idType")) {
                                // The idType value is read from the adapter's filtered items, so
                                // it matches what refreshIdTypeSpinner offered.
                                ArrayDTO arrayDTO = ((KycSpinnerAdapter) ((Spinner) view).getAdapter()).items.get(((Spinner) view).getSelectedItemPosition());
                                formData.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], arrayDTO.getValue());
                            } else {
                                String selectedItemValue = ((ArrayDTO) ((Spinner) view).getSelectedItem()).getValue();
                                // A null or "-1" value is stored as an empty string.
                                if (selectedItemValue == null || selectedItemValue.equalsIgnoreCase("-1")) {
                                    selectedItemValue = "";
                                }
                                formData.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], selectedItemValue);
                            }
                        }

                        // The selected item's extra key/value pairs go into formData even when the
                        // mandatory check failed, and they overwrite earlier values with the same
                        // key.
                        if (newSelected.getAdditionalParams() != null && !newSelected.getAdditionalParams().isEmpty()) {
                            for (KeyValuePair pair : newSelected.getAdditionalParams()) {
                                formData.put(pair.getKey(), pair.getValue());
                            }
                        }

                    } else {
                        // Spinners with any other adapter fail at position 0 and show the field's
                        // error text as a toast.
                        if (((Spinner) view).getSelectedItemPosition() == 0) {
                            ValidationUtils.showToast(getContext(), view.getTag(R.id.itemTagForError).toString(), Toast.LENGTH_SHORT);
                            isValid = false;
                        }
                    }
                } catch (Exception e) {
                    // Any cast or lookup failure inside the spinner branch shows the generic error
                    // and fails the form.
                    ValidationUtils.showToast(getContext(), StringResolver.resolveText(this, viewModel.getGenericErrorText().b), Toast.LENGTH_SHORT);
                    isValid = false;
                }
            } else if (view instanceof ViewUtil) {
                KycView kycView = (KycView) view.getTag(R.id.tagForKYCView);
                String inputVal = ((ViewUtil) view).binding.etInput.getText().toString();
                // An empty optional field falls through to the accepted branch and is stored as an
                // empty string.
                if (BalanceUtils.isEmpty(inputVal) && kycView.getMandatory()) {
                    ((ViewUtil) view).binding.tvError.setText(view.getTag(R.id.itemTagForError).toString());
                    ViewCompat.setBackgroundTintList(((ViewUtil) view).binding.etInput,
                            ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
                    isValid = false;
                    ((ViewUtil) view).setValidText(false);
                } else if (!BalanceUtils.isEmpty(inputVal) && !inputVal.matches(kycView.getRegex())) {
                    ((ViewUtil) view).binding.tvError.setText(StringResolver.resolveText(this, viewModel.getInvalidFormatText().b));
                    ViewCompat.setBackgroundTintList(((ViewUtil) view).binding.etInput,
                            ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
                    isValid = false;
                    ((ViewUtil) view).setValidText(false);
                } else {
                    ((ViewUtil) view).binding.tvError.setText("");
                    if (kycView.getKey().equalsIgnoreCase("amount")) {
                        formData.put(kycView.getKey(), inputVal.trim());
                    } else {
                        // A numeric field with a non-zero amount stores input times amount, e.g.
                        // regex "\\d+", amount 50 and input "3" give "150"; input too long for an
                        // int makes parseInt throw, which the outer catch turns into the generic
                        // error.
                        if ((kycView.getAmount() != 0) && (kycView.getRegex().equals("\\d+")) && (inputVal.matches(kycView.getRegex()))) {
                            formData.put(kycView.getKey(), String.valueOf((Integer.parseInt(inputVal.trim()) * kycView.getAmount())));
                        } else
                            formData.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], inputVal.trim());
                    }
                    // Each accepted field with display text overwrites the single displayText
                    // entry, so the last one walked wins.
                    if (!kycView.getDisplayText().isEmpty()) {
                        formData.put("displayText", kycView.getDisplayText());
                    }
                }
            } else if (view instanceof TextInputLayout) {
                TextInputLayout layout = (TextInputLayout) view;
                assert layout.getEditText() != null;
                String input = layout.getEditText().getText().toString();
                // The plain tag must hold a Boolean mandatory flag; any other tag makes the cast
                // throw into the outer catch.
                if (BalanceUtils.isEmpty(input) && (boolean) view.getTag()) {
                    layout.setError(view.getTag(R.id.itemTagForError).toString());
                    isValid = false;
                } else {
                    layout.setError(null);
                    formData.put(view.getTag(R.id.itemTagForKey).toString().split("~")[0], input.trim());
                }
            } else if (view instanceof AppCompatCheckBox) {
                KycView kycView = (KycView) view.getTag(R.id.tagForKYCView);
                // The plain tag is the required flag; an unchecked required box shows the field's
                // own error text, or the view model's fallback text when that is missing or empty.
                if ((boolean) view.getTag() && !((AppCompatCheckBox) view).isChecked()) {
                    String errorMsg = "";
                    if (view.getTag(R.id.itemTagForError) != null && !view.getTag(R.id.itemTagForError).toString().isEmpty()) {
                        errorMsg = view.getTag(R.id.itemTagForError).toString();
                    } else {
                        errorMsg = StringResolver.resolveText(this, ((m_2) viewModel.checkboxRequiredText.getValue()).b);
                    }
                    ValidationUtils.showToast(getContext(), errorMsg, Toast.LENGTH_SHORT);
                    isValid = false;
                } else {
                    // An accepted checkbox stores the descriptor's on or off value rather than a
                    // boolean.
                    formData.put(kycView.getKey(), ((AppCompatCheckBox) view).isChecked() ? kycView.getSwitchOnValue()
                            : kycView.getSwitchOffValue());
                }
            } else if (view instanceof TypefacedEditText) {
                KycView kycView = (KycView) view.getTag(R.id.tagForKYCView);
                TypefacedEditText et = (TypefacedEditText) view;
                // The error label is looked up as tv_input_error inside the edit text's parent.
                TextView tv_error = (TypefacedTextView) ((ViewGroup) et.getParent()).findViewById(R.id.tv_input_error);
                // A null text is skipped entirely: nothing is stored and isValid is left as it is.
                if (et.getText() != null) {
                    String inputVal = et.getText().toString();
                    if (kycView.getMandatory() && BalanceUtils.isEmpty(inputVal)) {
                        tv_error.setText(view.getTag(R.id.itemTagForError).toString());
                        ViewCompat.setBackgroundTintList(et, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
                        isValid = false;
                    } else if (!BalanceUtils.isEmpty(inputVal) && !inputVal.matches(kycView.getRegex())) {
                        tv_error.setText(StringResolver.resolveText(this, viewModel.getInvalidFormatText().b));
                        ViewCompat.setBackgroundTintList(et, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
                        isValid = false;
                    } else {
                        tv_error.setText(null);
                        // An accepted field gets its neutral tint back, and its text is stored
                        // untrimmed.
                        ViewCompat.setBackgroundTintList(et, ColorStateList.valueOf(ContextCompat.getColor(et.getContext(), R.color.color_707070)));
                        formData.put(kycView.getKey(), et.getText().toString());
                    }
                }
            } else {
                // Children report through the shared isValid, so their return values aren't needed
                // here.
                if (view instanceof ViewGroup) {
                    if (((ViewGroup) view).getChildCount() > 0) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                            View child = ((ViewGroup) view).getChildAt(i);
                            validateView(child);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any unexpected failure, including a missing tag, shows the generic error toast and
            // fails the form.
            ValidationUtils.showToast(getContext(), StringResolver.resolveText(this, viewModel.getGenericErrorText().b), Toast.LENGTH_SHORT);
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void onResume() {
        screenName = "Kyc Base Fragment";
        super.onResume();
        if (container != null)
            container.requestFocus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
