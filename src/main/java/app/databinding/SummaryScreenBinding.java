/*
 * Abstract binding for a payment summary screen holding a toolbar, a card with an image, a
 * circular progress indicator, a refresh/error progress bar, two recycler views and several texts,
 * plus a public PaymentViewModel2 field and an abstract setter. Most views arrive as constructor
 * arguments, while the fee and wallet texts are looked up in the root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.PaymentViewModel2;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class SummaryScreenBinding extends ViewDataBinding {

    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final CircularProgressBar progressIndicator;
    public final RefreshErrorProgressBar refreshErrorBar;
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final Toolbar toolbar;
    public final TypefacedTextView footerText;
    /** Fee and wallet balance texts, found by their tags "feeTv" and "wallet" in the layout. */
    public final TypefacedTextView feeTv;
    public final TypefacedTextView wallet;
    public PaymentViewModel2 viewModel;

    public SummaryScreenBinding(final Object containingBinding, final View root, final CardView cardView, final AppCompatImageView imageView, final CircularProgressBar progressIndicator, final RefreshErrorProgressBar refreshErrorBar, final RecyclerView recyclerView, final RecyclerView secondaryRecyclerView, final TypefacedTextView titleText, final TypefacedTextView subtitleText, final Toolbar toolbar, final TypefacedTextView footerText) {
        // Sixteen observable registration slots are reserved for the subclass.
        super(16, root, containingBinding);
        this.cardView = cardView;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.refreshErrorBar = refreshErrorBar;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.footerText = footerText;
        // findViewWithTag searches the root and its descendants and returns null when no view
        // carries the tag, leaving the field null; a view of another type fails the implicit cast
        // with a ClassCastException.
        this.feeTv = root.findViewWithTag("feeTv");
        this.wallet = root.findViewWithTag("wallet");
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
