/*
 * Binds the close icon and web view of a CosmeticIntroduceDialog from the given source and routes
 * close-icon clicks to target.click. reset clears both references so the views can be released.
 */
package com.selderia.colortry.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Views;

import com.selderia.colortry.R;

public class CosmeticIntroduceDialog$$ViewInjector {
  public static void inject(Views.Finder finder, final CosmeticIntroduceDialog target, Object source) {
    View view;
    // The clicked view itself is forwarded, so click can switch on its id.
    view = finder.findById(source, R.id.ask_cancel);
    target.cancel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findById(source, R.id.ask_webview);
    target.mWebView = (WebView) view;
  }

  public static void reset(CosmeticIntroduceDialog target) {
    target.cancel = null;
    target.mWebView = null;
  }
}
