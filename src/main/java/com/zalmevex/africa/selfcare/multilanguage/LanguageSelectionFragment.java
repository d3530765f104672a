/*
 * Fragment for the language list, driven by a LanguageViewModel. onCreateView obtains the view
 * model, builds a loading dialog and inflates the layout. onViewCreated then passes a
 * LanguageUpdateObserver and a LanguageObserver, each given this fragment, to the view model's two
 * fields. adapter and appConfig are public and are filled by LanguageSelectionActivity.onResume,
 * not by this class. As the LanguageListener, the fragment receives the adapter's callbacks.
 */
package com.zalmevex.africa.selfcare.multilanguage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.shared.core.common.language.LanguageAdapter;
import app.shared.core.common.language.LanguageListener;
import app.shared.core.common.language.LanguageObserver;
import app.shared.core.common.language.LanguageUpdateObserver;
import app.shared.core.common.language.viewmodel.LanguageViewModel;
import app.shared.core.common.util.DialogUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;

import m.r.d0;

public class LanguageSelectionFragment extends BaseFragment implements LanguageListener {
    @BindView(R.id.recycler_language)
    public RecyclerView recycler_language;
    /**
     * Assigned by the host activity's onResume; null until then.
     */
    public LanguageAdapter adapter;
    public Dialog loadingDialog;
    /**
     * The same config object the activity built its adapter from.
     */
    public AppConfigResponse appConfig;

    public LanguageViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here so it exists before onViewCreated uses its fields.
        this.viewModel = new d0(this).a(LanguageViewModel.class);
        // Built anew each time the view is created.
        loadingDialog = DialogUtils.createLoadingDialog(requireContext(), getString(R.string.message_loading));
        return inflater.inflate(R.layout.fragment_language_selection, container, false);
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the base onResume sees this name.
        screenName = "Language selection";
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the view's lifecycle owner rather than the fragment, and each observer is given
        // this fragment.
        viewModel.languageUpdate.f(getViewLifecycleOwner(), new LanguageUpdateObserver(this));
        viewModel.languageState.f(getViewLifecycleOwner(), new LanguageObserver(this));
    }
}
