/*
 * Abstract view holder shared by four layouts that each show an icon, a title and a subtitle, plus
 * a fourth view whose kind depends on the constructor. Every constructor writes into the same
 * fields, so iconView may hold an image view, a button or a text view and should be used only as a
 * plain View. Only the second constructor reserves local observable slots, four of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class IconTextItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Only the first constructor assigns button, and no constructor assigns viewModel, so both
     * stay null unless set later.
     */
    public Object viewModel;
    public Object button;
    public final ImageView icon;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final View iconView;

    public IconTextItemBinding(Object bindingComponent, View rootView, View iconViewId, AppCompatImageView iconImageView, TypefacedTextView titleView, TypefacedTextView subtitleView, TypefacedTextView descriptionView) {
        super(0, rootView, bindingComponent);
        this.iconView = iconViewId;
        this.icon = iconImageView;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        // The description view goes into button, which is typed Object, not into a text view
        // field.
        this.button = descriptionView;
    }

    public IconTextItemBinding(Object bindingComponent, View rootView, ImageView iconImageId, TypefacedTextView titleTextView, AppCompatButton actionButton, TypefacedTextView subtitleTextView) {
        super(4, rootView, bindingComponent);
        this.icon = iconImageId;
        this.titleText = titleTextView;
        // Here iconView holds the action button.
        this.iconView = actionButton;
        this.subtitleText = subtitleTextView;
    }

    public IconTextItemBinding(Object bindingComponent, View rootView, AppCompatImageView iconImageId, TypefacedTextView titleTextView, TypefacedTextView subtitleTextView, TypefacedTextView actionTextView) {
        super(0, rootView, bindingComponent);
        this.icon = iconImageId;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.iconView = actionTextView;
    }

    public IconTextItemBinding(Object bindingComponent, View rootView, AppCompatImageView iconImageId, AppCompatImageView iconViewId, TypefacedTextView titleTextView, TypefacedTextView subtitleTextView) {
        super(0, rootView, bindingComponent);
        this.icon = iconImageId;
        this.iconView = iconViewId;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }
}
