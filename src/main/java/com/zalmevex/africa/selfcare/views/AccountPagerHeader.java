/*
 * Builds a page header that shows either a plain title or a spinner of titles, plus a refresh
 * arrow and a last-update timestamp. Tapping the arrow notifies the RefreshListener and starts an
 * endless spin, which stops only when setTimeStamp writes the new time. Spinner choices reach the
 * TitleSelectedListener as strings looked up in spinnerTitles, so setSpinnerTitle must run before
 * any selection is reported.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import base.app.common.core.util.DateFormatter;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;

import java.util.ArrayList;

public class AccountPagerHeader extends RelativeLayout implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    public ImageView refreshArrow;
    public Context context;
    public RefreshListener refreshListener;
    public LinearLayout refreshContainer;
    public Spinner titleSpinner;
    public TypefacedTextView timestampView;
    public TypefacedTextView titleView;
    public TitleSelectedListener titleSelectedListener;
    public ArrayList<String> spinnerTitles;

    public AccountPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and every view field stays null, so the other
        // methods assume a runtime context.
        if (!isInEditMode()) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_page_title_header, this, true);

            titleView = (TypefacedTextView) view.findViewById(R.id.label_account_pager_title);
            refreshContainer = (LinearLayout) view.findViewById(R.id.layout_account_data_refresh);
            titleSpinner = (Spinner) view.findViewById(R.id.page_title_header_spinner);
            refreshArrow = (ImageView) view.findViewById(R.id.header_refresh_arrow);
            // The timestamp view is searched inside the refresh container, so it must be a
            // descendant of that container.
            timestampView = (TypefacedTextView) refreshContainer.findViewById(R.id.value_last_update_time);

            refreshArrow.setOnClickListener(this);
        }
    }

    public TypefacedTextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_refresh_arrow) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            // The listener is called first; the arrow then turns around its centre, 400 ms per
            // turn, repeating until setTimeStamp clears it.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(400);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            refreshArrow.startAnimation(rotateAnimation);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (titleSelectedListener != null) {
            titleSelectedListener.onTitleSelected(spinnerTitles.get(position));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        if (titleSelectedListener != null) {
            titleSelectedListener.onTitleSelected(spinnerTitles.get(0));
        }
    }

    public void setRefreshClickListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * INVISIBLE rather than GONE, so hiding the refresh area keeps its space and the header does
     * not shift.
     */
    public void setRefreshViewVisibility(boolean value) {
        if (value) {
            refreshContainer.setVisibility(View.VISIBLE);
        } else {
            refreshContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With three titles, position 3 returns without change; negative positions are not filtered,
     * and setSpinnerTitle must already have set an adapter.
     */
    public void setSelection(int position) {

        if (position >= titleSpinner.getAdapter().getCount()) {
            return;
        }

        titleSpinner.setSelection(position);
    }

    /**
     * Hides the static title, shows the spinner and builds a new adapter, with separate layouts
     * for the closed item and the dropdown rows.
     */
    public void setSpinnerTitle(ArrayList<String> titles) {
        this.spinnerTitles = titles;
        titleView.setVisibility(View.INVISIBLE);
        titleSpinner.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_header_spinner, spinnerTitles);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        titleSpinner.setAdapter(adapter);
    }

    public void setTimeStamp(long timeStamp) {
        // Ends the spin started in onClick, then writes the label, a line break and the formatted
        // time.
        refreshArrow.clearAnimation();
        timestampView.setText(ResourceUtils.getString(R.string.last_updated_1) + "\n" + DateFormatter.formatTimestamp(timeStamp));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        titleSpinner.setVisibility(View.INVISIBLE);
    }

    /**
     * The header listens to the spinner only while a listener is set; null detaches it, so
     * onItemSelected gets no callbacks.
     */
    public void setTitleSelectedListener(TitleSelectedListener titleSelectedListener) {
        this.titleSelectedListener = titleSelectedListener;
        if (titleSelectedListener != null) {
            titleSpinner.setOnItemSelectedListener(this);
        } else {
            titleSpinner.setOnItemSelectedListener(null);
        }
    }

    /**
     * Unlike setSelection, the position is passed on with no bounds check.
     */
    public void setTitleSpinnerSelection(int position) {
        titleSpinner.setSelection(position);
    }

    public void setmTimestampVisibility(boolean value) {
        if (value) {
            timestampView.setVisibility(View.VISIBLE);
        } else {
            timestampView.setVisibility(View.INVISIBLE);
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface TitleSelectedListener {
        void onTitleSelected(String title);
    }
}
