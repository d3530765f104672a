/*
 * Auto-complete text box for a phone number or a contact name, fed by contact suggestions. Picking
 * a suggestion writes "name (number)" or just the number into the box, and getName and getNumber
 * parse that text back with phonePattern. When a contact listener is set, the chosen number, cut
 * to its last ten digits, is written into that listener's number field, so the listener must be a
 * RechargeCardView.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import base.app.common.core.adapter.ContactSuggestionAdapter;
import base.app.common.core.helper.format.BalanceUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.card.RechargeCardView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactBookAutoCompleteEditText extends TypeFacedAutoCompleteTextView implements AdapterView.OnItemClickListener {
    /**
     * Group 1 takes everything before the final space and bracketed digits, group 2 the digits:
     * "Ana Ruiz (0712345678)" gives "Ana Ruiz" and "0712345678".
     */
    public final Pattern phonePattern = Pattern.compile("(.*)\\s\\((\\d+)\\)");
    public boolean initialized;
    public ContactSelectedListener contactSelectedListener = null;

    public ContactBookAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The initialized flag makes setup run once; super.setOnItemClickListener is called because
     * this class's own override ignores every listener.
     */
    public void init() {
        if (!initialized) {
            initialized = true;
            setText("");
            setHint(R.string.enter_phone_number_or_name);
            setAdapter(new ContactSuggestionAdapter(getContext(), null));
            setInputType(InputType.TYPE_CLASS_TEXT);
            super.setOnItemClickListener(this);
        }
    }

    public String getName() {
        String input = getText().toString().trim();
        Matcher matcher = phonePattern.matcher(input);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * Accepts the "name (digits)" form or digits only; any other text, including an empty box,
     * gives "".
     */
    public String getNumber() {
        String input = getText().toString().trim();
        Matcher matcher = phonePattern.matcher(input);
        if (matcher.matches()) {
            return AlertIdUtils.normalizeNumber(matcher.group(2));
        } else if (input.matches("\\d+")) {
            return AlertIdUtils.normalizeNumber(input);
        }
        return "";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView nameView = (TextView) view.findViewById(R.id.tv_user_name);
        TextView numberView = (TextView) view.findViewById(R.id.tv_user_number);

        String name = nameView.getText().toString().trim();
        String number = numberView.getText().toString().trim();

        String formattedNumber = BalanceUtils.formatNumber(number);

        ValidationUtils.hideKeyboard(getContext(), this);
        // A suggestion whose name equals its number has no separate name, so only the number is
        // shown.
        if (number.equals(name)) {
            setText(formattedNumber);
        } else {
            setText(String.format(Locale.US, "%s (%s)", name, formattedNumber));
        }

        if (contactSelectedListener != null) {
            // Example: "234712345678" has 12 digits, so location is 2 and "4712345678" is kept;
            // numbers of ten digits or fewer pass unchanged.
            String subscriberNumber = getNumber();
            int numberLength = subscriberNumber.length();
            // keep only the last 10 digits
            if (numberLength > 10) {
                int location = numberLength - 10;
                subscriberNumber = subscriberNumber.substring(location);
            }
            ((RechargeCardView) contactSelectedListener).etNumber.setText(subscriberNumber);
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setOnContactSelectedListener(ContactSelectedListener listener) {
        contactSelectedListener = listener;
    }

    @Override
    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        //overriding to disable user from overriding onItemClickListener.
    }

    /**
     * Declares no methods; the view reaches the number field through a cast instead.
     */
    public interface ContactSelectedListener {
    }
}
