/*
 * Abstract data-binding base for a home-screen account section. It holds final references to
 * sixteen views handed in by a subclass: two constraint layouts, a ShimmerFrameLayout, four image
 * views and nine text views. It also has mutable mItem and mViewModel slots. No setters or binding
 * logic appear here, and nothing in this class assigns the two slots.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountItem;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

public abstract class HomeFragmentBinding6 extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clAccountContent;
    public final androidx.constraintlayout.widget.ConstraintLayout clAccountHeader;
    public final com.facebook.shimmer.ShimmerFrameLayout clShimmer;
    public final androidx.appcompat.widget.AppCompatImageView ivAccountLogo;
    public final androidx.appcompat.widget.AppCompatImageView ivNot;
    public final androidx.appcompat.widget.AppCompatImageView ivSetting;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvAccountMenu;
    public final androidx.appcompat.widget.AppCompatImageView vLogo;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vLogoName;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vMainBal;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vMainText;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vSecondaryBal;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vSecondarySubBal;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vTopStatus;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vUpdateTime;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView vUpdateTimeVal;
    /**
     * Public and non-final, and nothing here assigns it. It therefore reads null until outside
     * code writes it, so any binding that reads it must handle null.
     */
    public AccountItem mItem;

    /**
     * Same rule as mItem: null until set from outside this class.
     */
    public HomeFragmentViewModel mViewModel;
    /**
     * Assigns every view argument unchecked and in order. Nine arguments share TypefacedTextView
     * and four share AppCompatImageView, so a swapped pair still compiles and only shows up as the
     * wrong views on screen.
     */
    public HomeFragmentBinding6(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout clAccountContent, androidx.constraintlayout.widget.ConstraintLayout clAccountHeader, com.facebook.shimmer.ShimmerFrameLayout clShimmer, androidx.appcompat.widget.AppCompatImageView ivAccountLogo, androidx.appcompat.widget.AppCompatImageView ivNot, androidx.appcompat.widget.AppCompatImageView ivSetting, com.zalmevex.africa.selfcare.views.TypefacedTextView tvAccountMenu, androidx.appcompat.widget.AppCompatImageView vLogo, com.zalmevex.africa.selfcare.views.TypefacedTextView vLogoName, com.zalmevex.africa.selfcare.views.TypefacedTextView vMainBal, com.zalmevex.africa.selfcare.views.TypefacedTextView vMainText, com.zalmevex.africa.selfcare.views.TypefacedTextView vSecondaryBal, com.zalmevex.africa.selfcare.views.TypefacedTextView vSecondarySubBal, com.zalmevex.africa.selfcare.views.TypefacedTextView vTopStatus, com.zalmevex.africa.selfcare.views.TypefacedTextView vUpdateTime, com.zalmevex.africa.selfcare.views.TypefacedTextView vUpdateTimeVal) {
        super(5, _root, _bindingComponent);
        this.clAccountContent = clAccountContent;
        this.clAccountHeader = clAccountHeader;
        this.clShimmer = clShimmer;
        this.ivAccountLogo = ivAccountLogo;
        this.ivNot = ivNot;
        this.ivSetting = ivSetting;
        this.tvAccountMenu = tvAccountMenu;
        this.vLogo = vLogo;
        this.vLogoName = vLogoName;
        this.vMainBal = vMainBal;
        this.vMainText = vMainText;
        this.vSecondaryBal = vSecondaryBal;
        this.vSecondarySubBal = vSecondarySubBal;
        this.vTopStatus = vTopStatus;
        this.vUpdateTime = vUpdateTime;
        this.vUpdateTimeVal = vUpdateTimeVal;
    }

}
