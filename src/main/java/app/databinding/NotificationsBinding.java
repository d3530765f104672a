/*
 * Declares the abstract data binding for a layout with a RecyclerView, a button and two styled
 * text views, tied to a NotificationsViewModel that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class NotificationsBinding extends ViewDataBinding {
    public final TypefacedButton button;
    public final RecyclerView recyclerView;
    public final TypefacedTextView textView1;
    public final TypefacedTextView textView2;
    public NotificationsViewModel viewModel;

    /**
     * The view arguments map in order to button, recyclerView, textView1 and textView2; viewModel
     * is not set here.
     */
    public NotificationsBinding(Object obj, View view, TypefacedButton button1, RecyclerView recycler, TypefacedTextView v1, TypefacedTextView v2) {
        super(3, view, obj);
        this.button = button1;
        this.recyclerView = recycler;
        this.textView1 = v1;
        this.textView2 = v2;
    }


    public abstract void setViewModel(NotificationsViewModel aViewModel);
}
