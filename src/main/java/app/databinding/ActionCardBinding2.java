/*
 * Abstract data-binding class for a card layout. It holds final references to one button, three
 * image views and five text views, plus three variable slots (item, icon, iconRes) whose setters
 * are left to a concrete subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.wellanor.WalletFlowSpec;

import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ActionCardBinding2 extends androidx.databinding.ViewDataBinding {
    public final TypefacedButton submitButton;
    public final TypefacedTextView titleText;
    public final AppCompatImageView iconView;
    public final TypefacedTextView subtitleText;
    public final AppCompatImageView secondIconView;
    public final TypefacedTextView detailText;
    public final AppCompatImageView thirdIconView;
    public final TypefacedTextView valueText;
    public final TypefacedTextView footerText;

    /**
     * These variable slots are not assigned anywhere in this class. They stay null (item, icon) or
     * 0 (iconRes) until a subclass or caller writes them.
     */
    public WalletFlowSpec item;
    public Drawable icon;
    public int iconRes;

    /**
     * Views are stored in parameter order. Several parameters share a type, so passing two text
     * views or two image views in swapped order still compiles but wires each field to the wrong
     * view.
     */
    public ActionCardBinding2(Object bindingComponent, View root,
                                  TypefacedButton submitButton,
                                  TypefacedTextView titleText,
                                  AppCompatImageView iconView,
                                  TypefacedTextView subtitleText,
                                  AppCompatImageView secondIconView,
                                  TypefacedTextView detailText,
                                  AppCompatImageView thirdIconView,
                                  TypefacedTextView valueText,
                                  TypefacedTextView footerText) {
        super(8, root, bindingComponent);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.secondIconView = secondIconView;
        this.detailText = detailText;
        this.thirdIconView = thirdIconView;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public abstract void setItem(WalletFlowSpec item);

    public abstract void setIcon(Drawable icon);

    public abstract void setIconRes(int iconRes);
}
