/*
 * Full-size error panel with an image, a message and an OK button that closes the hosting payment
 * screen. It starts hidden, so callers set the image and text and then show it.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;

public class ErrorView extends FrameLayout implements View.OnClickListener {


    public Context context;
    public TextView okButton;
    public ImageView errorImage;
    public TextView errorText;


    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and all view fields stay null.
        if (!isInEditMode()) {
            this.context = context;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_error_view, this, true);
            view.findViewById(R.id.ll_error_view);
            errorImage = view.findViewById(R.id.iv_error_image);
            errorText = view.findViewById(R.id.tv_error);
            okButton = view.findViewById(R.id.btn_ok);
            okButton.setOnClickListener(this);
            setVisibility(View.GONE);
        }

    }

    public void setErrorImage(int drawableId) {
        // -1 hides the image; any other id sets the drawable but does not make an already hidden
        // image visible again.
        if (drawableId == -1) {
            errorImage.setVisibility(View.GONE);
        } else {
            errorImage.setImageResource(drawableId);
        }
    }

    public void setErrorText(CharSequence text) {
        errorText.setText(text);
    }


    @Override
    public void onClick(View v) {
        // The constructor's context must be a PaymentActivity, since OK finishes it through a
        // cast.
        if (v.getId() == R.id.btn_ok) {
            ((PaymentActivity) context).finish();
        }
    }
}
