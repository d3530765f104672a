/*
 * Shows the page given by the "url" intent extra in a WebView with JavaScript turned on. A
 * progress dialog is passed to a custom chrome client, and a JS interface is exposed under the
 * name "Android". With no URL it shows a toast and leaves. The back key steps through the WebView
 * history first.
 */
package com.zalmevex.face.module;

import app.livepreview.MultiActionClickListener;

import app.webview.CustomWebChromeClient;
import app.webview.WebJsInterface;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.R;

/**
 * Display web page using WebView
 */
public class WebDisplayActivity extends Activity {
	public String url = null;
	public WebView webView;

	@Override public final void onBackPressed() {
		// When onCreate leaves early, webView is still null, so this falls through to the default
		// back behaviour.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("url");
		}

		if (url == null) {
			Toast.makeText(this, "Address not found", Toast.LENGTH_SHORT).show();
			// The return is needed: without it the rest of onCreate would run with a null URL.
			onBackPressed();
			return;
		}

		setContentView(R.layout.v_web_view_layout);

		AppCompatImageView imageView = findViewById(R.id.back_button);
		imageView.setOnClickListener(new MultiActionClickListener(WebDisplayActivity.this , 2));

		ActionBar actionBar = getActionBar();

		if (actionBar != null) {
			actionBar.hide();
		}

		webView = findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true); // enable JS

		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient());
		// Scale 1 combined with the wide viewport loads the page zoomed out so it fits the screen
		// width.
		webView.setInitialScale(1);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);

		// code for Progress Dialog
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The dialog cannot be cancelled by the user, so only the chrome client it is passed to
		// can change or close it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		progressDialog.setProgress(0);

		webView.setWebChromeClient(new CustomWebChromeClient(progressDialog , 0));

		try {
			webView.addJavascriptInterface(new WebJsInterface(this), "Android");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
