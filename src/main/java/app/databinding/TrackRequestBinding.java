/*
 * Abstract binding for a ticket tracking screen that holds a refresh bar, a request tab strip and
 * a view pager, with setViewModel left to a subclass such as TrackRequestListBinding. The
 * constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.africa.selfcare.feature.helpandsupport.view.TrackRequestTab;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import helpandsupport.viewmodel.TicketListViewModel;

public abstract class TrackRequestBinding extends androidx.databinding.ViewDataBinding {
    public final TrackRequestTab trackRequestTab;
    public final ViewPager pager;
    /**
     * Not set by the constructor, so it stays null until setViewModel() assigns it.
     */
    public TicketListViewModel viewModel;
    public final RefreshErrorProgressBar refreshBar;

    public TrackRequestBinding(Object bindingComponent, View rootView, RefreshErrorProgressBar refreshBarId, TrackRequestTab trackRequestTabId, ViewPager viewPager) {
        // Five local observable slots; TrackRequestListBinding's onFieldChange() handles slots 0 to 4.
        super(5, rootView, bindingComponent);
        this.refreshBar = refreshBarId;
        this.trackRequestTab = trackRequestTabId;
        this.pager = viewPager;
    }

    public abstract void setViewModel(TicketListViewModel viewModel);
}
