/*
 * Numeric keypad that reports each key to a DialPadKeyListener; when a float listener is set, it
 * also builds a money amount digit by digit and reports it after every key. The amount is a float,
 * paired with a DecimalState that says whether the next digit goes into the whole part, the first
 * or second decimal place, or is dropped. The delete button drives the same appendDigit path with
 * a non-numeric label. A theme attribute read in the constructor decides whether the decimal key,
 * the OK button and a spacer are shown.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.app.common.core.DialPadStyleables;
import base.app.common.core.helper.dialpad.DialPadFloatListener;
import base.app.common.core.helper.dialpad.DialPadKeyListener;
import base.app.common.core.helper.dialpad.DialPadOkListener;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.PayAmountActivity;

public class DialPadView extends LinearLayout {
    public View     clearButton;
    public View     decimalButton;
    public View     emptyView;

    public ImageView okButton;

    /**
     * Where the next digit lands: moves Integral, FirstDecimal, SecondDecimal, Ignore as "." and
     * digits arrive, and back one step per delete.
     */
    public DecimalState decimalState                   = DecimalState.Integral;
    public float        amount                         = 0;
    /**
     * Checked before each digit is applied; a digit that would take the amount above it is dropped
     * without notice.
     */
    public float        maxAmount                      = 100000000;
    public DialPadKeyListener keyPressedListener = null;
    public DialPadFloatListener    floatListener            = null;
    public DialPadOkListener       okListener         = null;

    public DialPadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The theme comes from entry 1 of the dial pad attribute array; 0, also used when attrs is
        // null or the attribute is unset, leaves the layout as inflated and okButton null.
        int theme = 0;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, DialPadStyleables.dialPadAttrs);
            theme = array.getInt(1, 0);
            array.recycle();
        }

        setOrientation(HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_dial_pad, this, true);
        view.findViewById(R.id.tv_dialpad_0).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_1).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_2).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_3).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_4).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_5).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_6).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_7).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_8).setOnClickListener(digitClickListener);
        view.findViewById(R.id.tv_dialpad_9).setOnClickListener(digitClickListener);

        decimalButton = view.findViewById(R.id.tv_dialpad_pt);
        decimalButton.setOnClickListener(digitClickListener);

        emptyView = view.findViewById(R.id.empty_view);
        clearButton = view.findViewById(R.id.img_dialpad_del);
        // Sends a delete symbol to the key listener, then passes "x" to appendDigit; since that is
        // neither a number nor ".", it removes the last entered digit before the new amount is
        // reported.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyPressedListener != null) {
                    keyPressedListener.onKeyPressed("" + "\u232B");
                }

                // The float listener is cast to PayAmountActivity.PayAmountListener, so only that
                // type can be registered here.
                if (floatListener != null) {
                    appendDigit("x");
                    ((PayAmountActivity.PayAmountListener) floatListener).onAmountChanged(amount);
                }
            }
        });

        // Theme 1 shows the decimal key and hides the spacer; 2 shows the OK button and hides the
        // spacer; 3 wires the OK button but hides it and shows the spacer; 4 shows both. Only
        // themes 2 to 4 set okButton, so the circle-button setters check it for null.
        if (theme == 1) {
            view.findViewById(R.id.tv_dialpad_pt).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_dialpad_pt).setOnClickListener(digitClickListener);
            view.findViewById(R.id.empty_view).setVisibility(GONE);
        } else if (theme == 2) {
            okButton = (ImageView) view.findViewById(R.id.cb_ok);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(okClickListener);
            view.findViewById(R.id.empty_view).setVisibility(GONE);
        } else if (theme == 3) {
            okButton = (ImageView) view.findViewById(R.id.cb_ok);
            okButton.setVisibility(View.GONE);
            okButton.setOnClickListener(okClickListener);
            view.findViewById(R.id.empty_view).setVisibility(VISIBLE);
        } else if (theme == 4) {
            okButton = (ImageView) view.findViewById(R.id.cb_ok);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(okClickListener);
            view.findViewById(R.id.empty_view).setVisibility(VISIBLE);
        }

    }

    /**
     * Forwards OK presses with the pressed view, and does nothing while no listener is set.
     */
    public OnClickListener okClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (okListener != null) {
                okListener.onOkPressed(v);
            }
        }
    };

    public OnClickListener digitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each view using this listener must be a TypefacedTextView, since its trimmed text is
            // the key label: "0" to "9", or "." on the decimal key.
            String label = ((TypefacedTextView) v).getText().toString().trim();
            if (keyPressedListener != null) {
                keyPressedListener.onKeyPressed(label);
            }
            if (floatListener != null) {
                appendDigit(label);
                ((PayAmountActivity.PayAmountListener) floatListener).onAmountChanged(amount);
            }
        }
    };

    /**
     * Example: 12 then "3" gives 123 in Integral; "." moves to FirstDecimal; "4" gives 123.4 and
     * SecondDecimal; "5" gives 123.45 and Ignore, after which more digits change nothing.
     */
    public final void appendDigit(String label) {
        try {
            float value = Float.parseFloat(label);
            float tenFold = amount * 10 + value;
            float oneTenFold = amount + value / 10;
            float oneHFold = amount + value / 100;

            switch (decimalState) {
                case Ignore:
                    break;
                case Integral:
                    // With amount 10000000, a further "1" would give 100000001, which is above
                    // maxAmount, so it is skipped.
                    if (tenFold > maxAmount) break;
                    amount = tenFold;
                    break;
                case FirstDecimal:
                    if (oneTenFold > maxAmount) break;
                    amount = oneTenFold;
                    decimalState = DecimalState.SecondDecimal;
                    break;
                case SecondDecimal:
                    if (oneHFold > maxAmount) break;
                    amount = oneHFold;
                    decimalState = DecimalState.Ignore;
                    break;
            }
        } catch (NumberFormatException nfe) {
            // non-digit input: "." starts the decimal part, anything else removes the last entered digit
            if (label.equals(".")) {
                // Only Integral moves to FirstDecimal, so a second "." or a "." after decimals
                // changes nothing.
                if (decimalState == DecimalState.Integral) decimalState = DecimalState.FirstDecimal;
            } else {
                switch (decimalState) {
                    // A delete in Ignore drops the second decimal: 123.45 becomes floor(1234.5)/10
                    // = 123.4 and the state goes back to SecondDecimal. In SecondDecimal, 123.4
                    // floors to 123 and the state goes back to FirstDecimal.
                    case Ignore:
                        amount = (float) Math.floor(amount * 10) / 10f;
                        decimalState = DecimalState.SecondDecimal;
                        break;
                    case SecondDecimal:
                        amount = (float) Math.floor(amount);
                        decimalState = DecimalState.FirstDecimal;
                        break;
                    // From FirstDecimal the state returns to Integral and, as in Integral, the
                    // amount is divided by ten and floored, so 123 becomes 12; 0 stays 0.
                    case FirstDecimal:
                        decimalState = DecimalState.Integral;
                        amount = (float) Math.floor(amount / 10);
                        break;
                    case Integral:
                        amount = (float) Math.floor(amount / 10);
                        break;
                }
            }
        }
    }

    /**
     * This and the other visibility setters do nothing when their view was never assigned.
     */
    public void setClearButtonVisibility(int visibility) {
        if (clearButton != null) {
            clearButton.setVisibility(visibility);
        }
    }

    public void setDecimalButtonVisibility(int visibility) {
        if (decimalButton != null) {
            decimalButton.setVisibility(visibility);
        }
    }

    public void setDialPadFloatListener(DialPadFloatListener listener) {
        this.floatListener = listener;
    }

    public void setKeyPressedListener(DialPadKeyListener listener) {
        this.keyPressedListener = listener;
    }

    public void setOkPressedListener(DialPadOkListener listener) {
        this.okListener = listener;

    }

    /**
     * Returns null for themes 0 and 1, where the OK button is never looked up.
     */
    public ImageView getOkButton() {
        return okButton;
    }

    public void setCircleButtonResouceId(int id) {
        if (okButton != null) {
            okButton.setImageResource(id);
        }
    }

    public void setCircleButtonVisibility(int visibility) {
        if (okButton != null) {
            okButton.setVisibility(visibility);
        }
    }

    public void setInvisibleView(int visibility) {
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    public enum DecimalState {
        Integral, FirstDecimal, SecondDecimal, Ignore
    }

}
