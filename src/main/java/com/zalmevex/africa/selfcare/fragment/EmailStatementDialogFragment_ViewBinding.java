/*
 * Binding for EmailStatementDialogFragment. It fills the email EditText, the submit and cancel
 * TextViews, the title TextView and the ProgressBar declared by the fragment's @BindView fields,
 * and unbind() nulls them again. Every view is required and type-checked, so a layout missing any
 * of the five ids fails at construction.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class EmailStatementDialogFragment_ViewBinding implements Unbinder {
  public EmailStatementDialogFragment target;

  public EmailStatementDialogFragment_ViewBinding(EmailStatementDialogFragment target, View source) {
    this.target = target;

    target.mEmailEditText = Utils.castView(Utils.findRequiredView(source, R.id.edit_email_id, "field 'mEmailEditText'"), R.id.edit_email_id, "field 'mEmailEditText'", EditText.class);
    target.mSubmitButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'"), R.id.btn_submit, "field 'mSubmitButton'", TextView.class);
    target.mCancelButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton'"), R.id.btn_cancel, "field 'mCancelButton'", TextView.class);
    // The title uses the same id as the @BindView on mTitleTextView, which comes from a different
    // R class than the other four.
    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, com.appsflyer.R.id.title, "field 'mTitleTextView'"), com.appsflyer.R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EmailStatementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any fragment code that reads these five fields sees null.
    this.target = null;

    target.mEmailEditText = null;
    target.mSubmitButton = null;
    target.mCancelButton = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
  }
}
