/*
 * Collects an email address for a transaction statement covering startDate to endDate, both taken
 * from the fragment arguments. The field is prefilled with the stored registered email in lower
 * case. On Submit, the text is checked against Patterns.EMAIL_ADDRESS, the progress bar is shown,
 * and bankProvider is asked for the history over that range, with historyCallback receiving the
 * reply. On success the address goes to the host's EmailStatementListener and M(false, false)
 * runs; on error the progress bar hides and the message appears on the field. The host must
 * implement the listener, and clicks are handled only between onResume and onPause.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.common.shared.ui.drawable.BalanceUtils;
import app.core.common.shared.utils.AppConstants;
import app.core.common.shared.utils.AuthMode;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.BankTaskPayload;
import com.zalmevex.africa.selfcare.data.listener.IBankViewCallback;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.money.dto.TransactionHistoryDto;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An email statement dialog fragment, we ask user for the email id, once user
 * give this information we call out api for sending the statement.
 */

public class EmailStatementDialogFragment extends BaseFragment {
    /**
     * Range bounds read from the arguments in onCreate. Both stay 0 when there are no arguments,
     * and a missing key also gives 0. They are sent as decimal strings, so 42 becomes "42".
     */
    public long startDate;
    public long endDate;

    /**
     * Set by EmailStatementDialogFragment_ViewBinding and nulled again by its unbind().
     */
    @BindView(R.id.edit_email_id)
    public EditText mEmailEditText;
    @BindView(R.id.btn_submit)
    public TextView mSubmitButton;
    @BindView(R.id.btn_cancel)
    public TextView mCancelButton;
    @BindView(com.appsflyer.R.id.title)
    public TextView mTitleTextView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public Pattern emailPattern = Patterns.EMAIL_ADDRESS;

    /**
     * The host activity, set in onAttach and cleared in onDetach; it is null if a reply arrives
     * after detach.
     */
    public EmailStatementListener listener;
    /**
     * A fresh provider for each view: created and attached in onViewCreated, detached in
     * onDestroyView.
     */
    public AirtelBankProvider bankProvider;

    public IBankViewCallback<TransactionHistoryDto> historyCallback = new IBankViewCallback<TransactionHistoryDto>() {

        @Override
        public void onSuccess(TransactionHistoryDto data) {
            // Copied to a local so the null check and the call use the same reference.
            final EmailStatementListener listener = EmailStatementDialogFragment.this.listener;
            if(null != listener) {
                // The address is read from the field at the moment the reply arrives.
                listener.onEmailEntered(mEmailEditText.getText().toString());
            }
            M(false, false);
        }

        @Override
        public void onError(String msg, int errorCode, TransactionHistoryDto data) {
            // The listener is not called and M is not run, so the user can correct the address and
            // submit again.
            mProgressBar.setVisibility(View.GONE);
            mEmailEditText.setError(msg);
        }

        @Override
        public void getMPin(BankTaskPayload payload) {

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Q(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        if (getArguments() != null) {
            startDate = getArguments().getLong("startDate");
            endDate = getArguments().getLong("endDate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned without being added to container.
        return inflater.inflate(R.layout.fragment_email_statement_dialog_fragment, container, false);
    }

    public final String getRegisteredEmail() {
        int mode = AppConstants.mode;
        // Returns the stored value unchanged, or null when nothing is stored under
        // registered_email_id.
        String emailId = PreferenceUtils.getString("registered_email_id", null);
        if (emailId != null && emailPattern.matcher(emailId).matches()) {
        }
        return emailId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String email = getRegisteredEmail();
        if (null != email) {
            mEmailEditText.setText(email.toLowerCase());
        }
        mProgressBar.setIndeterminateDrawable(BalanceUtils.getProgressDrawable(getContext()));
        mTitleTextView.setText(ResourceUtils.getFormattedString(R.string.email_title, ResourceUtils.getString(R.string.transaction_history)));

        bankProvider = new AirtelBankProvider();
        bankProvider.attach();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails at attach when the host does not implement EmailStatementListener, since success
        // results are delivered only through it.
        if (!(context instanceof EmailStatementListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener = (EmailStatementListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bankProvider is null if onViewCreated never ran.
        if(null != bankProvider) {
            bankProvider.detach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listeners are removed here and set again in onResume, so Submit and Cancel respond
        // only while the fragment is resumed.
        mSubmitButton.setOnClickListener(null);
        mCancelButton.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSubmitButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResourceUtils.getInteger(R.integer.request_code_validate_mpin);
    }

    @Override
    public void onClick(View v) {
        // Forward the click to the listener set on the base fragment, if any
        View.OnClickListener baseListener = clickListener;
        if (baseListener != null) {
            baseListener.onClick(v);
        }
        switch (v.getId()) {
            case R.id.btn_cancel:
                M(false, false);
                break;

            case R.id.btn_submit:
                // Text that does not match gets an error on the field, and no request is sent.
                Matcher emailMatcher = emailPattern.matcher(mEmailEditText.getText().toString());
                if (emailMatcher.matches()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    new BankTaskPayload.Builder()
                            .forEmailStatement(startDate, endDate, mEmailEditText.getText().toString())
                            .authMode(AuthMode.MPIN_TOKEN)
                            .build();

                    // The reply, success or error, arrives in historyCallback.
                    bankProvider.getAirtelMoneyTransactionHistory("", "", String.valueOf(startDate), String.valueOf(endDate), false, historyCallback);
                } else {
                    mEmailEditText.setError(getString(R.string.please_enter_valid_email_address));
                }
                break;
        }
    }

    /**
     * Implemented by the host activity, which onAttach checks; it receives the address after a
     * successful history request.
     */
    public interface EmailStatementListener {
        void onEmailEntered(String emailAddress);
    }

}
