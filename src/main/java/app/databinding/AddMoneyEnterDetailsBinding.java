/*
 * Abstract data-binding base for an add-money entry screen. It keeps final references to a submit
 * button, a constraint-layout container, two edit texts and seven text views, all passed in
 * through a subclass's constructor call, plus a view-model reference. A concrete subclass supplies
 * setViewModel and the binding work; this class only stores what it is given.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel;

public abstract class AddMoneyEnterDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final com.zalmevex.africa.selfcare.views.TypefacedButton btnSubmit;
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    public final com.zalmevex.africa.selfcare.views.TypefacedEditText etAmount;
    public final com.zalmevex.africa.selfcare.views.TypefacedEditText etNote;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvAddMoney;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvAmountEdit;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvFee;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvMainBal;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvMaxLimit;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvPledgeErorr;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView tvStaticText;

    /**
     * Not final and never assigned here, so it stays null until a subclass writes it.
     */
    public AddMoneyEnterDetailsViewModel mViewModel;
    /**
     * Stores each view exactly as passed, with no null checks. Many arguments share a type, so a
     * swapped pair still compiles and only shows up as the wrong view being bound.
     */
    public AddMoneyEnterDetailsBinding(Object _bindingComponent, View _root, com.zalmevex.africa.selfcare.views.TypefacedButton btnSubmit, androidx.constraintlayout.widget.ConstraintLayout clMain, com.zalmevex.africa.selfcare.views.TypefacedEditText etAmount, com.zalmevex.africa.selfcare.views.TypefacedEditText etNote, com.zalmevex.africa.selfcare.views.TypefacedTextView tvAddMoney, com.zalmevex.africa.selfcare.views.TypefacedTextView tvAmountEdit, com.zalmevex.africa.selfcare.views.TypefacedTextView tvFee, com.zalmevex.africa.selfcare.views.TypefacedTextView tvMainBal, com.zalmevex.africa.selfcare.views.TypefacedTextView tvMaxLimit, com.zalmevex.africa.selfcare.views.TypefacedTextView tvPledgeErorr, com.zalmevex.africa.selfcare.views.TypefacedTextView tvStaticText) {
        super(14, _root, _bindingComponent);
        this.btnSubmit = btnSubmit;
        this.clMain = clMain;
        this.etAmount = etAmount;
        this.etNote = etNote;
        this.tvAddMoney = tvAddMoney;
        this.tvAmountEdit = tvAmountEdit;
        this.tvFee = tvFee;
        this.tvMainBal = tvMainBal;
        this.tvMaxLimit = tvMaxLimit;
        this.tvPledgeErorr = tvPledgeErorr;
        this.tvStaticText = tvStaticText;
    }
    /**
     * Abstract, so each concrete binding decides how the view model is stored and when a rebind
     * follows.
     */
    public abstract void setViewModel(AddMoneyEnterDetailsViewModel viewModel);

}
