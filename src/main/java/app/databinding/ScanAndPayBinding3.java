/*
 * Abstract binding base for the scan-and-pay layout. It keeps the card, progress bar, scanner
 * frame, QR reader view and two nested bindings it is given, and declares setViewModel for
 * subclasses. The merchant header views, unlike the passed-in ones, are looked up by id from root
 * during construction and are not final.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class ScanAndPayBinding3 extends ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView cardOpenQR;
    public final com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar progressBar;

    public final com.zalmevex.africa.selfcare.feature.merchantpayment.views.QRCodeScannerFrameView scanFrame;
    /**
     * These are bindings of included layouts, handed in by the caller rather than looked up here.
     */
    public final ScanAndPayBinding2 bottomSheetLayout;
    public final QrScanAndPayBinding bottomLayout;
    public final com.dlazaro66.qrcodereaderview.QRCodeReaderView qrCodeReaderView;
    // The merchant header the fragment fills after a lookup: name, amount and the spacer above the
    // name, found by id in the layout.
    public android.widget.TextView merchantName;
    public android.widget.TextView amountText;
    public View marginTop2;
    // variables
    public com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel mViewModel;

    public ScanAndPayBinding3(Object bindingComponent, View root, 
          androidx.cardview.widget.CardView cardView
        , com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar refreshErrorProgressBar
        , com.zalmevex.africa.selfcare.feature.merchantpayment.views.QRCodeScannerFrameView qrCodeScannerFrameView
        , ScanAndPayBinding2 ScanAndPayBinding2
        , QrScanAndPayBinding bottomLayout
        , com.dlazaro66.qrcodereaderview.QRCodeReaderView qrCodeReaderView
        ) {
        super(9, root, bindingComponent);
        this.cardOpenQR = cardView;
        this.progressBar = refreshErrorProgressBar;
        this.scanFrame = qrCodeScannerFrameView;
        this.bottomSheetLayout = ScanAndPayBinding2;
        this.bottomLayout = bottomLayout;
        this.qrCodeReaderView = qrCodeReaderView;
        // findViewById returns null when the id is absent from root's hierarchy, so each of these
        // three fields may be null for a layout without that view.
        this.merchantName = root.findViewById(com.zalmevex.africa.selfcare.R.id.scan_merchant_name);
        this.amountText = root.findViewById(com.zalmevex.africa.selfcare.R.id.scan_amount_text);
        this.marginTop2 = root.findViewById(com.zalmevex.africa.selfcare.R.id.scan_margin_top2);
    }
    public abstract void setViewModel(com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel ViewModel);

}
