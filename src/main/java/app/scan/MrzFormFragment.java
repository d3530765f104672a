/*
 * Shows a form of twelve text fields and a submit button for an MRZ record passed in the
 * arguments. onViewCreated binds the views by id, hides the help button in the hosting activity's
 * toolbar and checks that the record is present. Submit clicks go to a MultiActionClickListener
 * built with this fragment and action 1.
 */
package app.scan;

import app.livepreview.MultiActionClickListener;
import java.util.Objects;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.fentedex.smartcash.R;

public class MrzFormFragment extends BaseScanFragment {
    /**
     * The twelve fields are bound from mrz_field_1 to mrz_field_12 in onViewCreated, and all are
     * null before it runs.
     */
    public AppCompatEditText mrzField1;
    public AppCompatEditText mrzField10;
    public AppCompatEditText mrzField11;
    public AppCompatEditText mrzField12;
    public AppCompatEditText mrzField2;
    public AppCompatEditText mrzField3;
    public AppCompatEditText mrzField4;
    public AppCompatEditText mrzField5;
    public AppCompatEditText mrzField6;
    public AppCompatEditText mrzField7;
    public AppCompatEditText mrzField8;
    public AppCompatEditText mrzField9;
    public AppCompatButton submitButton;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        return layoutInflater.inflate(2131558751, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Lookups run on the inflated view passed in, so they must happen here rather than in
        // onCreate. The hosting activity must also have a toolbar with a help button, or the
        // chained lookups throw NullPointerException; setVisibility(8) is View.GONE, so the button
        // takes no space.
        this.submitButton = (AppCompatButton) view.findViewById(R.id.action_btn);
        this.mrzField1 = (AppCompatEditText) view.findViewById(R.id.mrz_field_1);
        this.mrzField2 = (AppCompatEditText) view.findViewById(R.id.mrz_field_2);
        this.mrzField3 = (AppCompatEditText) view.findViewById(R.id.mrz_field_3);
        this.mrzField4 = (AppCompatEditText) view.findViewById(R.id.mrz_field_4);
        this.mrzField5 = (AppCompatEditText) view.findViewById(R.id.mrz_field_5);
        this.mrzField6 = (AppCompatEditText) view.findViewById(R.id.mrz_field_6);
        this.mrzField7 = (AppCompatEditText) view.findViewById(R.id.mrz_field_7);
        this.mrzField8 = (AppCompatEditText) view.findViewById(R.id.mrz_field_8);
        this.mrzField9 = (AppCompatEditText) view.findViewById(R.id.mrz_field_9);
        this.mrzField10 = (AppCompatEditText) view.findViewById(R.id.mrz_field_10);
        this.mrzField11 = (AppCompatEditText) view.findViewById(R.id.mrz_field_11);
        this.mrzField12 = (AppCompatEditText) view.findViewById(R.id.mrz_field_12);
        ((ImageView) ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.btn_help)).setVisibility(8);
        // g is used here without the null check made in onCreate, so this fragment must be given
        // arguments.
        Objects.requireNonNull(getArguments().getSerializable("MRZ_RECORD"));
        // The click listener is set last, after every field and the button are bound.
        this.submitButton.setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
