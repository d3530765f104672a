/*
 * Binds the pay-bills fragment's view fields from its inflated layout by resource id and clears
 * them again in unbind. llPayBillsModules must exist; the other six lookups accept a missing view
 * and leave the field null. unbind may run once per binding: it nulls target and every bound field
 * so the fragment no longer holds views.
 */
package com.zalmevex.africa.selfcare.payBills.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class PayBillsNewFragment_ViewBinding implements Unbinder {
    public PayBillsNewFragment target;

    public PayBillsNewFragment_ViewBinding(PayBillsNewFragment payBillsNewFragment, View view) {
        this.target = payBillsNewFragment;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // LinearLayout.
        payBillsNewFragment.llPayBillsModules = Utils.castView(Utils.findRequiredView(view, R.id.llPayBillsModules, "field 'llPayBillsModules'"), R.id.llPayBillsModules, "field 'llPayBillsModules'", LinearLayout.class);
        // findViewById returns null when the layout lacks the id, and casting null gives null, so
        // the fragment must null-check these fields.
        payBillsNewFragment.searchView = Utils.castView(view.findViewById(R.id.search_view), R.id.search_view, "field 'searchView'", SearchView.class);
        payBillsNewFragment.suggestionList = Utils.castView(view.findViewById(R.id.recycler_view_list_suggestion), R.id.recycler_view_list_suggestion, "field 'suggestionList'", RecyclerView.class);
        payBillsNewFragment.buttonMore = Utils.castView(view.findViewById(R.id.button_more), R.id.button_more, "field 'buttonMore'", AppCompatTextView.class);
        payBillsNewFragment.layoutSuggestions = view.findViewById(R.id.layout_suggestions);
        payBillsNewFragment.emptySuggestions = view.findViewById(R.id.empty_suggestions);
        payBillsNewFragment.container = view.findViewById(R.id.container);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsNewFragment payBillsNewFragment = this.target;
        if (payBillsNewFragment != null) {
            this.target = null;
            payBillsNewFragment.llPayBillsModules = null;
            payBillsNewFragment.searchView = null;
            payBillsNewFragment.suggestionList = null;
            payBillsNewFragment.buttonMore = null;
            payBillsNewFragment.layoutSuggestions = null;
            payBillsNewFragment.emptySuggestions = null;
            payBillsNewFragment.container = null;
            return;
        }
        // Reached only when target is already null, that is on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
