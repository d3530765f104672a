package app.core.common.shared.ui.home.card;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A home card view of the older home (written from its callers, the card views of views/card): it
 * holds the layout its subclass inflates, binds the subclass's views with ButterKnife, and is the
 * click listener of those views; a click the subclass doesn't handle goes on to clickListener.
 */
public abstract class BaseCardView<T> extends FrameLayout implements View.OnClickListener {
    public View.OnClickListener clickListener;

    public BaseCardView(Context context) {
        super(context);
        View view = inflateView();
        addView(view);
        ButterKnife.bind(this, view);
    }

    public abstract View inflateView();

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
