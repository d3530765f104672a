/*
 * Binds one notification row, where the unread marker, the icon and three texts all come from a
 * single NotificationDto. executeBindings() fills them only when the item is new or a full rebind
 * was requested. mDirtyFlags is shared under the object lock by setVariable(), invalidateAll() and
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
/**
 * Binds one NotificationDto, set as variable id 11. The item has no observable fields, so only a
 * new item or invalidateAll() triggers a bind.
 */
public final class NotificationItemBinding extends IconTextItemBinding {

    /**
     * rl_divider has no binding tag, so mapBindings() finds it by id and puts it in slot 6; no
     * field keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_divider, 6);
    }
    /**
     * Bit 0 marks a new item from setVariable() and bit 1 a full rebind from invalidateAll(); the
     * constructor sets bit 1 before the first bind.
     */
    public long mDirtyFlags;


    public NotificationItemBinding(Object constructor, View root, View iconView, AppCompatImageView icon, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView button) {
        super(constructor, root, iconView, icon, titleText, subtitleText, button );

    }

    /** Index 0 is the root, 1 the unread marker, 2 the icon, 3 to 5 the texts; 6 is rl_divider by id. */
    public NotificationItemBinding(View root) {
        this(root, mapBindings(root, 7, null, sViewsWithIds));
    }

    private NotificationItemBinding(View root, Object[] bindings) {
        this(null, root, (View) bindings[1], (AppCompatImageView) bindings[2], (TypefacedTextView) bindings[3],
            (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        iconView.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        ((View) button).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // A value that is not a NotificationDto fails the cast; any other id returns false
            // without touching the flags.
            this.viewModel = (NotificationDto) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String iconUrl = null;
        int visibility = View.VISIBLE;
        Boolean read = null;
        String date = null;
        String title = null;
        String textTitle = null;
        NotificationDto notification = (NotificationDto) this.viewModel;

        // Mask 3 covers both bits, so either a new item or invalidateAll() reads every value
        // again.
        long validBits = dirtyFlags & 3L;
        if (validBits != 0) {

            // With a null notification all strings stay null, and read stays null too.
            if (notification != null) {
                iconUrl = notification.getIconUrl();
                read = notification.getRead();
                // The date text needs a string resource, read through the subtitle view's
                // resources, which getTransactionDate() receives.
                date = notification.getTransactionDate(this.subtitleText.getResources().getString(2132017746));
                title = notification.getTitle();
                textTitle = notification.getSubtitle();
            }

            // the unread marker is shown only for unread notifications
            boolean isUnread = !androidx.databinding.ViewDataBinding.safeUnbox(read);
            if (validBits != 0) {
                dirtyFlags |= isUnread ? 8L : 4L;
            }
            visibility = isUnread ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0) {
            iconView.setVisibility(visibility);
            BindingAdapters.loadImage((AppCompatImageView) icon, iconUrl);
            // titleText shows getSubtitle(), subtitleText shows the date and button shows
            // getTitle().
            app.util2.TextBindingAdapters.setText(titleText, textTitle);
            app.util2.TextBindingAdapters.setText(subtitleText, date);
            app.util2.TextBindingAdapters.setText((TypefacedTextView) button, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bit 0; mask 3 still covers bit 1, so the next
            // bind rereads everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int index, Object observable, int fieldId) {
        // No observable is registered, so every index returns false and no change schedules a
        // bind.
        switch (index) {
            case 0:
                return false;
        }
        return false;
    }

}
