/*
 * Shows a cosmetic series introduction page in a WebView inside a cancellable dialog fragment.
 * newInstance stores the series id in the arguments, and onCreate reads it back. onCreateView
 * binds the views, builds the page address from that id, enables JavaScript and starts loading.
 * The reload button and the web view client both receive this fragment, and the close icon
 * dismisses the dialog.
 */
package com.selderia.colortry.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.selderia.colortry.R;

public class CosmeticIntroduceDialog extends DialogFragment {

	@InjectView(R.id.ask_webview) WebView mWebView;

	@InjectView(R.id.ask_cancel) ImageView cancel;

	RelativeLayout loadErrorLayout;
	Button reloadButton;

    private String seriesId;

	String url;

	/**
	 * The id is passed through the arguments bundle rather than a field, so it survives the
	 * framework recreating the fragment.
	 */
	public static CosmeticIntroduceDialog newInstance(String seriesIdName){
		CosmeticIntroduceDialog dialog = new CosmeticIntroduceDialog();
		Bundle bundle = new Bundle();
		bundle.putString("seriesIdName", seriesIdName);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // This requires the arguments set by newInstance; a fragment built without them has no
        // arguments bundle to read from.
        seriesId = getArguments().getString("seriesIdName");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutInflater mInflater = LayoutInflater.from(getActivity());
		View view = mInflater.inflate(R.layout.fragment_dialog_askhelp, container, false);
		// Injection must happen before mWebView is used below, since it fills mWebView and cancel.
		Views.inject(this, view);

		loadErrorLayout = (RelativeLayout) view.findViewById(R.id.layout_load_error);
		reloadButton = (Button) view.findViewById(R.id.error_page_reload);

      // The series id read in onCreate is appended to a fixed page address.
      url = "https://makeup.example/makeup/cosmetics/toIntroduce/" + seriesId;
        WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		reloadButton.setOnClickListener(new CosmeticIntroduceReloadListener(this));

        mWebView.setWebViewClient(new CosmeticIntroduceWebClient(this));

		mWebView.loadUrl(url);
		getDialog().setCanceledOnTouchOutside(true);
		setCancelable(true);
		getDialog().getWindow().setBackgroundDrawableResource(R.mipmap.bg_transparent);
		return view;
	}

    /**
     * Any fragment tagged "dialog" is removed in the same transaction, and the transaction is
     * added to the back stack so Back pops it. show then commits it and returns the transaction's
     * back-stack identifier.
     */
    public int showDialog(FragmentManager manager) {
		FragmentTransaction transaction = manager.beginTransaction();
		Fragment previous = manager.findFragmentByTag("dialog");
		if (previous != null) {
			transaction.remove(previous);
		}
		transaction.addToBackStack(null);
		return super.show(transaction, "");
	}

	/**
	 * Only the close icon is routed here; any other id falls through and is ignored.
	 */
	@OnClick({R.id.ask_cancel,}) void click(View view) {
		switch (view.getId()) {
			case R.id.ask_cancel:
				getDialog().dismiss();
				break;
			default:
				break;
		}
	}

}
