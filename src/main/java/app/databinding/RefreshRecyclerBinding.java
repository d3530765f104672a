/*
 * Abstract binding base for a refreshable list screen: holds an included toolbar binding, a
 * progress bar, two text views, a list and a divider view, plus the view model a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.SuperBonusViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class RefreshRecyclerBinding extends androidx.databinding.ViewDataBinding {
	public RefreshRecyclerBinding(Object consumerViewModel, View view, TextPairBinding nP, RefreshErrorProgressBar contentView, TypefacedTextView mStatus, RecyclerView transferMoneyFragmentProvider, TypefacedTextView imageList, View mGenericProductAdapter) {
		// Local field count 5. Parameter names differ from the fields they fill, so position
		// decides which view lands where.
		super(5, view, consumerViewModel);
		toolbarLayout = nP;
		progressBar = contentView;
		titleText = mStatus;
		itemList = transferMoneyFragmentProvider;
		subtitleText = imageList;
		divider = mGenericProductAdapter;
	}
	public SuperBonusViewModel viewModel;
	public final TextPairBinding toolbarLayout;
	public final RefreshErrorProgressBar progressBar;
	public final TypefacedTextView titleText;
	public final RecyclerView itemList;
	public final TypefacedTextView subtitleText;
	public final View divider;
	public abstract void setViewModel(SuperBonusViewModel bannerProvider);
}
