/*
 * Hosts the language selection screen. onCreate sets the layout and toolbar, creates and attaches
 * a RegistrationProvider, and requests LanguageSelectionFragment in the fragment container only on
 * a fresh start. onResume rebuilds appConfig from the stored AppConfigData string. If the
 * container holds a LanguageSelectionFragment, onResume then gives it an adapter over the config's
 * language info, a layout manager, the config itself, and itself as the adapter's listener. The
 * fragment never sets those fields, so they depend on this onResume.
 */
package com.zalmevex.africa.selfcare.multilanguage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.session2.BaseLogoutActivity;
import app.shared.core.common.language.LanguageAdapter;
import app.navigation.AppNavigator;
import app.shared.core.common.ui.common.fragment.request.builder.FragmentRequestBuilder;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import b.j.d.k;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.data.provider.RegistrationProvider;
import androidx.appcompat.widget.Toolbar;

import m.w.b.h;

public class LanguageSelectionActivity extends BaseLogoutActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public RegistrationProvider registrationProvider;
    public AppConfigResponse appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge_selection);
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().x(R.drawable.vector_back_arw_wht);
        getSupportActionBar().r(true);

        //noinspection ConstantConditions
        getSupportActionBar().F(getString(R.string.change_langauge));

        // A new provider is created and attached on every onCreate, including after recreation.
        registrationProvider = new RegistrationProvider();
        registrationProvider.attach();

        // Skipped when state is restored, because the fragment manager restores the fragment;
        // navigating again would request a second fragment.
        if (savedInstanceState == null) {
            AppNavigator.navigate(this,
                    FragmentRequestBuilder.build("LanguageSelectionFragment", R.id.fragment_container, false), null);
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the name is in place when the base onResume runs.
        screenName = "Language Selection screen";
        super.onResume();

        // Re-read on every resume, so a change to the stored config shows on return to this
        // screen.
        appConfig = new k().d(PreferenceUtils.getString("AppConfigData", ""), AppConfigResponse.class);

        Fragment fragment = getSupportFragmentManager().H(R.id.fragment_container);
        // instanceof is false for null too, so no wiring happens when the container holds no
        // LanguageSelectionFragment.
        if (fragment instanceof LanguageSelectionFragment) {
            // Fill the fragment's language list from the stored config
            LanguageSelectionFragment languageFragment = (LanguageSelectionFragment) fragment;
            AppConfigResponse config = appConfig;
            languageFragment.adapter = new LanguageAdapter(config.getLanguageInfo(), languageFragment.getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(languageFragment.getActivity());
            languageFragment.recycler_language.setLayoutManager(layoutManager);
            languageFragment.recycler_language.setItemAnimator(new h());
            languageFragment.recycler_language.setAdapter(languageFragment.adapter);
            // The fragment implements LanguageListener, so adapter callbacks go to it.
            languageFragment.adapter.listener = languageFragment;
            languageFragment.appConfig = config;

        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back; returning true marks it handled.
        onBackPressed();
        return true;
    }
}
