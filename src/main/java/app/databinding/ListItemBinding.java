/*
 * Gives several differently shaped list-item layouts one binding type. Each constructor receives
 * its own set of view classes but stores them in the same three View-typed fields, container,
 * titleText and iconView. The int passed to ViewDataBinding differs by constructor (0, 5 or 1).
 * Because the fields are typed View, callers must cast them to reach methods of a specific view
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.shadow.ShadowView;

public abstract class ListItemBinding extends ViewDataBinding {

  // variables
  @NonNull
  public final View container;
  @NonNull
  public final View titleText;
  @NonNull
  public final View iconView;

  // fields
  public Object itemModel;
  /**
   * Assigned only by the constructor that takes two image views, which stores its second image
   * view here; the other constructors leave it null.
   */
  public Object secondaryIcon;

  public ListItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull View container, @NonNull TypefacedTextView messageView, @NonNull TypefacedTextView loaderView) {
    super(0, binding, component);
    this.container = container;
    this.titleText = messageView;
    this.iconView = loaderView;
  }

  /**
   * Parameter names do not match the fields here: the first image view becomes iconView and the
   * button becomes container.
   */
  public ListItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull AppCompatImageView loaderView, @NonNull AppCompatImageView iconView,
      @NonNull TypefacedTextView messageView, @NonNull TypefacedButton container) {
    super(0, binding, component);
    this.iconView = loaderView;
    this.secondaryIcon = iconView;
    this.titleText = messageView;
    this.container = container;
  }

  public ListItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull RecyclerView container, @NonNull TypefacedTextView messageView, @NonNull TypefacedTextView loaderView) {
    super(5, binding, component);
    this.container = container;
    this.titleText = messageView;
    this.iconView = loaderView;
  }

  public ListItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull ShadowView container, @NonNull AppCompatImageView loaderView, @NonNull TypefacedTextView messageView) {
    super(0, binding, component);
    this.container = container;
    this.iconView = loaderView;
    this.titleText = messageView;
  }

  /**
   * titleText holds a RecyclerView in this shape, so code must not assume it is a text view.
   */
  public ListItemBinding(@Nullable Object component, @NonNull View binding,
      @NonNull LinearLayout container, @NonNull RecyclerView messageView, @NonNull AppCompatImageView loaderView) {
    super(1, binding, component);
    this.container = container;
    this.titleText = messageView;
    this.iconView = loaderView;
  }
}
