/*
 * Card holder for a loading state that exposes a message text view and a progress bar; bind leaves
 * both views as they are, whatever data it receives.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class LoadingCardVH extends CardViewHolder {

    @BindView(R.id.tv_loading_text)
    public TypefacedTextView mMessage;

    @BindView(R.id.progress_bar)
    public ContentLoadingProgressBar contentLoadingProgressBar;

    public LoadingCardVH(View itemView){
        super(itemView);
    }

    @Override
    public void bind(Object data) {

    }
}
