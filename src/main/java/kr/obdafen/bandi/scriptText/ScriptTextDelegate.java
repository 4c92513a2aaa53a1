/*
 * Delegate screen that shows the mini player's script text. createView configures the shared top
 * navigation bar and inflates the script layout into the given view. It then fills the text view
 * with an indented script or an empty-script message, starts the screen's analytics and sends a
 * script hit to the repository. clearState undoes the navigation and analytics setup, and
 * refreshText redoes the text step using the binding that createView stored.
 */
package kr.obdafen.bandi.scriptText;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import util.DeviceUtils;

import base.EventBus;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import logging.Logger2;

import javax.inject.Inject;

import app.ui.binding.ScriptTextBaseBinding;

import app.settings.AppSettings;

import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;
import kr.obdafen.bandi.widget.BaseDelegateEx;

import kr.obdafen.bandi.R;
public class ScriptTextDelegate extends BaseDelegateEx {
  /**
   * Created in createView and installed on the top navigation bar; clearState drops it.
   */
  ActionHandler navigationItem;
  @Inject
  TopNavigationViewModel topNavigationViewModel;
  @Inject
  MiniPlayerViewModel miniPlayerViewModel;
  @Inject
  BandiRepository coreService;

  /**
   * Kept from createView so refreshText can find the text view again; it is null before createView
   * runs.
   */
  private ScriptTextBaseBinding binding;

  public ScriptTextDelegate(Context context) {
    super(context);
    EventBus.register(this);
  }

  @Override
  protected View createView(WebViewEx view, WebViewCallback callback) {
      topNavigationViewModel.title.set("스크립트");
      topNavigationViewModel.closeVisible.set(true);
      topNavigationViewModel.backVisible.set(false);
      topNavigationViewModel.menuVisible.set(true);
      navigationItem = NavigationFactory.create(this::subscribeToListener);

      topNavigationViewModel.setActionHandler(navigationItem);

      // Inflated with attachToRoot true, so the layout is added to the passed view.
      binding = (ScriptTextBaseBinding) DataBindingUtil.inflate(getInflater(), R.layout.delegate_ex_script_text, view, true);
      TextView textView = (TextView) binding.getRoot().findViewById(R.id.script_text);

      CharSequence cs;
      // A null or empty script falls back to the string resource; otherwise the text gets a margin
      // of 10 on tablets and 8 elsewhere, with the first line unindented.
      if (miniPlayerViewModel.scriptText.get() != null && !((String)miniPlayerViewModel.scriptText.get()).isEmpty()) {
        cs = DeviceUtils.isTablet()
                ? buildIndentedText((String)miniPlayerViewModel.scriptText.get(), 0, 10)
                : buildIndentedText((String)miniPlayerViewModel.scriptText.get(), 0, 8);
      } else {
          cs = getContext().getString(R.string.script_text_empty);
      }
      textView.setText(cs);
      textView.setMovementMethod(new ScrollingMovementMethod());
      binding.setScriptText(this);
      binding.setDownloadItem(topNavigationViewModel);

      // Uses the same screen name that clearState passes to stopScreen.
      baseAnalyticsService.startScreen("/bandiApp/replay/scriptText");
      sendScriptHitLog();
      return null;
  }

  @Override
  protected void clearState() {
    topNavigationViewModel.reset();
    navigationItem = null;
    baseAnalyticsService.stopScreen("/bandiApp/replay/scriptText");
  }

    public SpannableString buildIndentedText(String text, int firstLineLeft, int remainingLines) {
        SpannableString ss = new SpannableString(text);
        LeadingMarginSpan.Standard indentSpan = new LeadingMarginSpan.Standard(firstLineLeft, remainingLines);
        ss.setSpan(indentSpan, 0, text.length(), 0);
        return ss;
    }

  public void markStopped() {
    miniPlayerViewModel.playerMode.set(2);
    return;
  }

  private static void logHitSuccess() {
    Logger2.tag("sendScriptHitLog").debug("Send Script hit log success");
  }

  private static void logHitFailure(Throwable throwable) {
    Logger2.tag("sendScriptHitLog").error("Send Script hit log fail");
  }

  private void sendScriptHitLog() {
    String userId = (String) AppSettings.userId.get();
    // TextUtils.isEmpty is true for null, so missing course, step or lecture ids are sent as empty
    // strings; the user id is sent as read.
    String playId = !(TextUtils.isEmpty(miniPlayerViewModel.courseId)) ? miniPlayerViewModel.courseId : "";
    String stepId = !(TextUtils.isEmpty((CharSequence) miniPlayerViewModel.stepId.get())) ? (String) miniPlayerViewModel.stepId.get() : "";
    String lecId = !(TextUtils.isEmpty((CharSequence) miniPlayerViewModel.lectId.get())) ? (String) miniPlayerViewModel.lectId.get() : "";
    // The subscription is registered through addDisposable; success and failure only write a debug
    // or error log.
    addDisposable(coreService.sendScriptHit(userId, playId, stepId, lecId)
      .subscribe(ScriptTextDelegate::logHitSuccess, ScriptTextDelegate::logHitFailure));
  }

  /**
   * Repeats createView's text step for the current script and requires binding to be set; the
   * return value is always an empty string.
   */
  public String refreshText() {
      TextView textView = (TextView) binding.getRoot().findViewById(R.id.script_text);
      CharSequence cs;
      if (miniPlayerViewModel.scriptText.get() != null && !((String)miniPlayerViewModel.scriptText.get()).isEmpty()) {
          cs = DeviceUtils.isTablet()
                  ? buildIndentedText((String)miniPlayerViewModel.scriptText.get(), 0, 10)
                  : buildIndentedText((String)miniPlayerViewModel.scriptText.get(), 0, 8);
      } else {
          cs = getContext().getString(R.string.script_text_empty);
      }
      textView.setText(cs);
      textView.setMovementMethod(new ScrollingMovementMethod());
      binding.setScriptText(this);
      return "";
  }
}
