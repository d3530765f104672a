/*
 * Prepaid recharge card: the user enters or picks a phone number, chooses an operator from an
 * expandable panel, then taps a denomination tile or footer button to launch a recharge link.
 * afterTextChanged drives the clear button and operator reset and, once the number is valid, asks
 * operatorProvider for operator data. An operator choice fills billers, bsbCircleId and
 * circleAlias. isInputValid and onClick read these fields when they rebuild a tagged Uri before
 * handing the click to clickListener. Listeners are set in onAttachedToWindow and removed in
 * onDetachedFromWindow.
 */
package com.zalmevex.africa.selfcare.views.card;

import com.zalmevex.africa.selfcare.utils.TransactionType2;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.common.shared.animation.AnimationManager;
import com.zalmevex.africa.selfcare.payments.constants.Lob;
import app.core.common.shared.listener.AnimationListener;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import app.core.common.shared.util.DisplayUtils;
import app.core.common.shared.util.PhoneValidator;
import app.core.common.shared.util.Preconditions;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import app.core.common.shared.ui.home.RechargeOperatorInfoListener;
import app.core.common.shared.ui.home.card.BaseCardView;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.Billers;
import com.zalmevex.africa.selfcare.data.dto.Circles;
import com.zalmevex.africa.selfcare.data.dto.OperatorInfo;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.home.response.DenominationResponse;
import com.zalmevex.africa.selfcare.data.provider.OperatorProvider;
import com.zalmevex.africa.selfcare.views.ContactBookAutoCompleteEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.List;

public class RechargeCardView extends BaseCardView<AccountCardItem> implements AnimationListener,
    TextWatcher, ContactBookAutoCompleteEditText.ContactSelectedListener {

  /**
   * Platform medium animation time, used as the duration of each operator panel expand or
   * collapse.
   */
  public final int animDuration = ResourceUtils.getInteger(
      android.R.integer.config_mediumAnimTime);
  /**
   * Fully expanded operator panel height in pixels; toggleOperatorPanel animates between 0 and
   * this value.
   */
  public final float panelHeight = ResourceUtils.getDimension(R.dimen._148dp);
  public final int defaultWidth = DisplayUtils.dpToPx(100);
  public OperatorProvider operatorProvider = new OperatorProvider();
  @BindView(R.id.stack_operator)
  public LinearLayout container;
  @BindView(R.id.denomination1)
  public LinearLayout denomination1;
  @BindView(R.id.denomination2)
  public LinearLayout denomination2;
  @BindView(R.id.denomination3)
  public LinearLayout denomination3;
  @BindView(R.id.denomination4)
  public LinearLayout denomination4;
  @BindView(R.id.container_denomination)
  public LinearLayout denominationContainer;
  @BindView(R.id.panel_operator)
  public HorizontalScrollView operatorPanel;
  @BindView(R.id.et_number)
  public ContactBookAutoCompleteEditText etNumber;
  @BindView(R.id.tv_operator)
  public TypefacedTextView tvOperator;
  @BindView(R.id.ic_input_delete)
  public ImageButton btnClearText;
  /**
   * Selected operator, null until one is chosen and again after RESET_OPERATOR; isInputValid
   * rejects input while it is null, so onClick can read its biller code after that check.
   */
  public Billers billers;

  @BindView(R.id.btn_select_operator)
  public FrameLayout selectOperatorButton;

  /**
   * Written only by setOperatorInfo from the first Circles child; both start empty and go into the
   * recharge links as crcle and mcrcl.
   */
  public String bsbCircleId = "";
  public String circleAlias = "";

  public RechargeCardView(Context context) {
    super(context);
  }

  /**
   * Takes the biller from the header, which must be a Billers, and circle fields only from the
   * first child; if that child is null or not a Circles, bsbCircleId and circleAlias keep their
   * earlier values.
   */
  private void setOperatorInfo(OperatorInfo operatorInfo) {
    //set biller
    billers = (Billers) operatorInfo.getHeader();
    //set circle id
    List<Object> circles = operatorInfo.getChildList();
    if (!ValidationUtils.isEmpty(circles)) {
      Object _circle = circles.get(0);
      if (_circle != null && _circle instanceof Circles) {
        Circles circle = (Circles) _circle;
        bsbCircleId = circle.getBsbCircleId();
        circleAlias = circle.getCircleAlias();
      }
    }
  }

  @Override
  public void onAnimationCancel(int id, Animator animation) {
  }

  @Override
  public void onAnimationRepeat(int id, Animator animation) {
  }

  /**
   * The panel is hidden only after the collapse has brought its height down, and the selector
   * loses its selected look at the same moment.
   */
  @Override
  public void onAnimationEnd(int id, Animator animation) {
    if (id == R.id.anim_hide_operator_panel) {
      operatorPanel.setVisibility(View.GONE);
      selectOperatorButton.setSelected(false);
      tvOperator.setSelected(false);
    }

  }

  /**
   * The panel is made visible as the expand starts, so its growing height is seen from the first
   * frame.
   */
  @Override
  public void onAnimationStart(int id, Animator animation) {
    if (id == R.id.anim_show_operator_panel) {
      operatorPanel.setVisibility(View.VISIBLE);
      selectOperatorButton.setSelected(true);
      tvOperator.setSelected(true);
    }
  }

  /**
   * Inputs to applyState; ROOT reaches the default branch and changes nothing.
   */
  public enum OperatorState {
    ROOT, BIND, OPERATOR_DETECTED, OPERATOR_SELECTED, RESET_OPERATOR, SHOW_CROSS, HIDE_CROSS
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  /**
   * Runs after every edit, including the clear done by the delete button: an empty field resets
   * the operator and hides the clear button, while any text shows it.
   */
  @Override
  public void afterTextChanged(Editable editable) {
    if (TextUtils.isEmpty(etNumber.getText())) {
      applyState(OperatorState.RESET_OPERATOR);
      applyState(OperatorState.HIDE_CROSS);
    } else {
      applyState(OperatorState.SHOW_CROSS);
    }
    String number = etNumber.getText().toString();
    //only when number is valid
    if (!PhoneValidator.isValid(number)) {
      return;
    }

    operatorProvider.checkLobInfo(number, false,
        TransactionType2.PREPAID_RECHARGE.getLobDisplayName(),
        new RechargeOperatorInfoListener(this));
  }

  @Override
  public View inflateView() {
    return LayoutInflater.from(getContext()).inflate(R.layout.one_item_recharge, null, false);
  }

  /**
   * Fills one denomination tile: the display value is wrapped in the rupee format only when
   * non-empty, otherwise shown as is, and the proposition goes to the second text.
   */
  public final void bindDenomination(LinearLayout container,
      DenominationResponse.Denomination _denomination) {
    String denomination = _denomination.getDisplayValue();

    if (ValidationUtils.isNotEmpty(denomination)) {
      denomination = ValidationUtils
          .formatString(container.getContext(), R.string.format_rupee, denomination);
    }

    ((TypefacedTextView) container.findViewById(R.id.tv_denomination)).setText(denomination);
    ((TypefacedTextView) container.findViewById(R.id.tv_proposition))
        .setText(_denomination.getProposition());

    // The Denomination stored under R.id.denomination is what onClick reads back; a click reaches
    // the denomination branch only if container's own id is one of denomination1 to denomination4,
    // any other id falls to default.
    container.setTag(R.id.denomination, _denomination);
    container.setTag(R.id.analytics_data, _denomination.getProposition());
    container.setOnClickListener(this);
  }

  /**
   * Direction comes from current visibility: a VISIBLE panel collapses from panelHeight to 0, a
   * GONE or INVISIBLE one expands from 0. Visibility itself changes in the animation callbacks,
   * not here.
   */
  public final void toggleOperatorPanel() {
    boolean isVisible = operatorPanel.getVisibility() == View.VISIBLE;
    ValueAnimator valueAnimator;
    int animatorId;
    if (isVisible) {
      valueAnimator = ValueAnimator.ofFloat(panelHeight, 0);
      animatorId = R.id.anim_hide_operator_panel;
    } else {
      valueAnimator = ValueAnimator.ofFloat(0, panelHeight);
      animatorId = R.id.anim_show_operator_panel;
    }
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each frame truncates the animated float to whole pixels and writes it back as the panel
        // height, so 74.6 becomes 74.
        float height = (Float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams params = operatorPanel.getLayoutParams();
        params.height = (int) height;
        operatorPanel.setLayoutParams(params);
      }
    });
    valueAnimator.setDuration(animDuration);
    // The id passed here matches the ids that onAnimationStart and onAnimationEnd compare to tell
    // an expand from a collapse.
    AnimationManager.getInstance().addAnimator(animatorId, valueAnimator);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    AnimationManager.getInstance().register(this);
    operatorProvider.attach();
    // Event
    etNumber.addTextChangedListener(this);
    etNumber.setOnContactSelectedListener(this);
    selectOperatorButton.setOnClickListener(this);
    denomination1.setOnClickListener(this);
    denomination2.setOnClickListener(this);
    denomination3.setOnClickListener(this);
    denomination4.setOnClickListener(this);
    btnClearText.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cell_operator:
        // Operator cells carry their OperatorInfo as a tag; when no OperatorInfo comes back, no
        // operator is taken.
        OperatorInfo operatorInfo = (OperatorInfo) ValidationUtils.getTag(view);
        if (operatorInfo == null) {
          break;
        }
        setOperatorInfo(operatorInfo);
        applyState(OperatorState.OPERATOR_SELECTED);
        break;

      case R.id.btn_select_operator:
        toggleOperatorPanel();
        break;

      // The tapped tile's Denomination supplies the price and base Uri; nothing further happens
      // unless an operator is set and the number is valid.
      case R.id.denomination1:
      case R.id.denomination2:
      case R.id.denomination3:
      case R.id.denomination4:
        DenominationResponse.Denomination denomination =
            (DenominationResponse.Denomination) ValidationUtils.getTag(R.id.denomination, view);
        Preconditions.checkNotNull(denomination, "Denomination is null");
        if (denomination == null) {
          break;
        }
        Double price = denomination.getPrice();
        Uri uri = denomination.getUri();
        if (isInputValid() && uri != null) {
          // Only the scheme and authority of the tagged Uri are kept, while its path and query are
          // replaced. For example, price 50.0 gives amt=50.0 next to n, lob=prepaid, bilr and
          // crcle. The result overwrites the denomination's Uri before the click is passed on.
          Uri.Builder builder = new Uri.Builder();
          builder.scheme(uri.getScheme());
          builder.authority(uri.getAuthority());
          builder.appendQueryParameter("n", etNumber.getNumber());
          builder.appendQueryParameter("amt", price + "");
          builder.appendQueryParameter("lob", Lob.prepaid.name());
          builder.appendQueryParameter("bilr", billers.getBillerCode());
          builder.appendQueryParameter("crcle", bsbCircleId);
          denomination.setUri(builder.build());
          if (this.clickListener != null) {
            clickListener.onClick(view);
          }
        }
        break;

      case R.id.ic_input_delete:
        // Clearing the text fires afterTextChanged, which resets the operator and hides this
        // button.
        etNumber.setText("");
        break;

      case R.id.cta_ott_footer:
        // Same link rebuilding as a denomination tap, but without amt and with mcrcl from
        // circleAlias; the built Uri is stored back under R.id.uri on the tapped view for the
        // listener.
        Uri _uri = (Uri) ValidationUtils.getTag(R.id.uri, view);
        if (isInputValid() && _uri != null) {
          Uri.Builder _builder = new Uri.Builder();
          _builder.scheme(_uri.getScheme());
          _builder.authority(_uri.getAuthority());
          _builder.appendQueryParameter("n", etNumber.getNumber());
          _builder.appendQueryParameter("lob", Lob.prepaid.name());
          _builder.appendQueryParameter("bilr", billers.getBillerCode());
          _builder.appendQueryParameter("crcle", bsbCircleId);
          _builder.appendQueryParameter("mcrcl", circleAlias);
          view.setTag(R.id.uri, _builder.build());
          if (this.clickListener != null) {
            clickListener.onClick(view);
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDetachedFromWindow() {
    AnimationManager.getInstance().unregister(this);
    operatorProvider.detach();
    etNumber.removeTextChangedListener(this);
    etNumber.setOnContactSelectedListener(null);
    selectOperatorButton.setOnClickListener(null);
    denomination1.setOnClickListener(null);
    denomination2.setOnClickListener(null);
    denomination3.setOnClickListener(null);
    denomination4.setOnClickListener(null);
    btnClearText.setOnClickListener(null);
    super.onDetachedFromWindow();
  }

  /**
   * Applies one UI transition, and some states chain others: BIND ends in HIDE_CROSS, and
   * OPERATOR_SELECTED toggles the panel and then shows the biller name through OPERATOR_DETECTED.
   */
  public final void applyState(OperatorState operatorState) {
    switch (operatorState) {
      case BIND:
        applyState(OperatorState.HIDE_CROSS);
        break;
      case HIDE_CROSS:
        if (btnClearText.getVisibility() == View.GONE) {
          return;
        }
        btnClearText.setVisibility(View.GONE);
        break;
      case SHOW_CROSS:
        if (btnClearText.getVisibility() == View.VISIBLE) {
          return;
        }
        btnClearText.setVisibility(View.VISIBLE);
        break;
      case RESET_OPERATOR:
        // Dropping billers makes isInputValid fail until another operator is chosen; the label
        // falls back to the generic operator text.
        billers = null;
        tvOperator.setText(ResourceUtils.getString(R.string.operator));
        break;
      case OPERATOR_SELECTED:
        // toggleOperatorPanel flips the panel, so a pick made while it is open closes it.
        toggleOperatorPanel();
        applyState(OperatorState.OPERATOR_DETECTED);
        break;
      case OPERATOR_DETECTED:
        Preconditions.checkNotNull(billers);
        if (billers == null) {
          break;
        }
        tvOperator.setText(billers.getBillerName());
        break;
      default:
        break;
    }
  }

  /**
   * Checks the operator before the number and shows only the first failing error on etNumber; the
   * number is read through getNumber rather than the raw text.
   */
  public final boolean isInputValid() {
    if (billers == null) {
      ValidationUtils.showError(etNumber, R.string.please_select_a_operator);
      return false;
    }
    if (!PhoneValidator.isValid(etNumber.getNumber())) {
      ValidationUtils.showError(etNumber, R.string.please_enter_your_phone_number);
      return false;
    }
    return true;
  }
}
