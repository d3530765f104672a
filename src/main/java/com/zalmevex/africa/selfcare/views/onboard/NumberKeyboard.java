/*
 * Builds an on-screen numeric keypad in code and forwards its key events to a single
 * NumpadCallback. The constructor lays out three rows holding the digits 1 to 9 and a last row
 * holding an empty spacer, a 0 key and a submit key. Digit keys report through onClick by reading
 * their tag, and the submit key reports both clicks and touch events. A press on the submit key
 * schedules repeatRunnable on the shared handler, and a release or movement cancels it and reports
 * onSubmitReleased. Each callback call is skipped while no callback is set.
 */
package com.zalmevex.africa.selfcare.views.onboard;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import app.shared.core.base.utils.DisplayUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import app.shared.core.base.utils.FontManager.FontStyle;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class NumberKeyboard extends TableLayout implements View.OnClickListener, View.OnTouchListener {

    public interface Spacing {
        /**
         * Padding applied on every side of each digit key, converted once from 5 dp to pixels when
         * the interface is first loaded.
         */
        int padding = DisplayUtils.dpToPxInt(5);
    }

    /**
     * Receiver of all key events, set through setNumpadCallback; while it is null, presses are
     * ignored.
     */
    public NumpadCallback callback;
    /**
     * Created with the no-argument constructor, so it runs repeatRunnable on the looper of the
     * thread that built the view.
     */
    public final Handler handler = new Handler();

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Do we need to depend on screen density for keypad width and height?
        int keyWidth = (int) DisplayUtils.dpToPx(100);
        int keyHeight = (int) DisplayUtils.dpToPx(60);

        String density = DisplayUtils.getScreenDensity();
        // Screens reported as high, medium or low density get smaller keys, 70 by 50 dp instead of
        // 100 by 60 dp; any other density string keeps the larger size.
        if(density.equalsIgnoreCase(ResourceUtils.getString(R.string.density_high))
                || density.equalsIgnoreCase(ResourceUtils.getString(R.string.density_medium)) ||
                density.equalsIgnoreCase(ResourceUtils.getString(R.string.density_low))) {
            keyWidth = (int) DisplayUtils.dpToPx(70);
            keyHeight = (int) DisplayUtils.dpToPx(50);
        }

        // In the layout editor the keypad is left empty, so no keys or listeners are created.
        if (isInEditMode()) {
            return;
        }

        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(false);
        setFocusable(false);

        //Specify the table layout properties
        int keyCount = 1;
        // keyCount runs from 1 to 9 across the nested loops, so row ax and column bx get the label
        // 3*ax + bx + 1; for example, row 1, column 2 shows 6.
        for (int ax = 0; ax < 3; ++ax) {
            LinearLayout rowLayer = new LinearLayout(getContext());

            rowLayer.setClickable(false);
            rowLayer.setFocusable(false);

            addView(rowLayer, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            for (int bx = 0; bx < 3; ++bx) {
                LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
                // Inserting at index bx keeps the keys in ascending order from left to right.
                rowLayer.addView(createKey(String.valueOf(keyCount)), bx, keyParams);
                ++keyCount;
            }
        }

        LinearLayout lastRowLayer = new LinearLayout(getContext());
        addView(lastRowLayer, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // A blank view of key size pushes 0 into the middle column, under 8.
        View view = new View(getContext());
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
        lastRowLayer.addView(view, viewParams);

        LinearLayout.LayoutParams zeroParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
        lastRowLayer.addView(createKey("0"), zeroParams);

        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
        lastRowLayer.addView(getSubmitButton(), doneParams);
    }

    /**
     * The click and touch listeners are set on the frame rather than on the icon, so taps anywhere
     * in the key cell reach them; the icon is only centered inside it.
     */
    private FrameLayout getSubmitButton() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        ImageView iconView = new ImageView(getContext());
        frameLayout.setId(R.id.btn_submit);
        frameLayout.setOnClickListener(this);
        frameLayout.setOnTouchListener(this);
        iconView.setImageResource(R.drawable.vector_dialpad_backspace_icon);
        iconView.setScaleType(ImageView.ScaleType.MATRIX);


        frameLayout.addView(iconView, layoutParams);
        return frameLayout;
    }

    /**
     * Every digit key shares the id tv_numpad, so onClick tells them apart only by the tag, which
     * holds the same string as the visible text.
     */
    public final TypefacedTextView createKey(String key) {
        TypefacedTextView textView = new TypefacedTextView(getContext(), null);
        textView.setId(R.id.tv_numpad);
        textView.setOnClickListener(this);
        textView.setTextAppearance(getContext(), R.style.tv_numpad);
        textView.setBackgroundResource(R.drawable.selector_button);
        textView.setPadding(Spacing.padding, Spacing.padding, Spacing.padding, Spacing.padding);
        textView.setMaxEms(1);
        textView.setGravity(Gravity.CENTER);
        textView.setFont(FontStyle.LIGHT);
        textView.setText(key);
        textView.setTag(key);
        return textView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if(callback != null) {
                    callback.onSubmit();
                }
                break;
            case R.id.tv_numpad:
                if (callback != null) {
                    // The tag set in createKey is a String, so toString returns the digit itself,
                    // for example "7".
                    callback.onKeyPressed(view.getTag().toString());
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btn_submit:
                switch (event.getAction()) {
                    //report a long press after 800ms when pressing backspace
                    case MotionEvent.ACTION_DOWN:
                        // Each down event posts the same runnable object, so a single
                        // removeCallbacks on up or move clears every pending copy.
                        handler.postDelayed(repeatRunnable, 800);
                        break;

                    //cancel the pending long press when the button is released or moved
                    case MotionEvent.ACTION_UP:
                    // Any move event, even small finger jitter, cancels the hold and reports
                    // onSubmitReleased, so one touch can report onSubmitReleased several times.
                    case MotionEvent.ACTION_MOVE:
                        handler.removeCallbacks(repeatRunnable);
                        if(callback != null) {
                            callback.onSubmitReleased();
                        }
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the frame's own click handling still
        // runs and onClick can report onSubmit for the same tap.
        return false;
    }

    /**
     * Runs once for each posted delay and does not repost itself, so a long hold reports onKeyHeld
     * once.
     */
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            //notify that the key is being held
            if (callback != null) {
                callback.onKeyHeld();
            }
        }
    };

    public void setNumpadCallback(NumpadCallback callback) {
        this.callback = callback;
    }

    /**
     * onKeyPressed carries the digit text; the other three carry no data and are driven by the
     * submit key.
     */
    public interface NumpadCallback {
        void onKeyPressed(String key);
        void onKeyHeld();
        void onSubmit();
        void onSubmitReleased();
    }
}
