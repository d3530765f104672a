/*
 * Vertical list of data pack rows, each showing a title and an amount with its unit, rebuilt from
 * scratch on every setDtos call.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.DetailDataPackDto;

import java.util.ArrayList;

public class DataBifurcationDetailView extends LinearLayout {
    public ArrayList<DetailDataPackDto> dtos;

    public DataBifurcationDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDtos(ArrayList<DetailDataPackDto> dtos) {
        this.dtos = dtos;
        // Clearing first makes repeated calls replace the rows instead of adding to them; an empty
        // list leaves no children, and a null list throws at size().
        removeAllViews();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        if (this.dtos.size() > 0) {
            for (int i = 0; i < this.dtos.size(); i++) {
                // Each row is inflated without a parent, so the row's own root layout attributes
                // are ignored and addView gives it default LinearLayout params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_child_data_pack, null);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                tvLabel.setText(this.dtos.get(i).getTitle());
                tvValue.setText(this.dtos.get(i).getDataWithUnit());
                addView(view);
            }
        }
    }
}
