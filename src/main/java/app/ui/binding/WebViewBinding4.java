/*
 * Abstract base holding one WebView and a PageLoader model. A subclass implements setWebViewModel
 * to assign model, while webView is final and fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import app.webview.PageLoader;

public abstract class WebViewBinding4 extends androidx.databinding.ViewDataBinding {
  public final WebView webView;
  protected PageLoader model;
  protected WebViewBinding4(Object bindingComponent, View root, int localFieldCount
        , WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
  public abstract void setWebViewModel(PageLoader model);

}
