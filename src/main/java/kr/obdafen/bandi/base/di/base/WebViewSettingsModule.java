/*
 * Dagger module that supplies a WebViewConsumer which configures a WebView's settings. It turns on
 * JavaScript, DOM storage and database, turns off every zoom option, and enables a wide viewport
 * with overview loading. It also allows autoplay without a gesture, keeps a single window, blocks
 * mixed content and extends the user agent with three injected strings.
 */
package kr.obdafen.bandi.base.di.base;

import webview.WebViewConsumer;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import kr.obdafen.bandi.base.di.annotation.OsUserAgent;
import kr.obdafen.bandi.base.di.annotation.TabletUserAgent;
import kr.obdafen.bandi.base.di.annotation.UserAgent;
import kr.obdafen.bandi.base.di.annotation.WebSettingsConsumer;

@Module
public class WebViewSettingsModule {


	/**
	 * Reads the WebView's current user agent and appends the three strings with no separator, in
	 * the order userAgent, tabletUa, osVer; running this twice on one WebView appends them twice.
	 */
	private static void applySettings(final String userAgent, final String tabletUa, final String osVer , final WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setJavaScriptEnabled(true);
		// 줌 사용 여부
		webSettings.setBuiltInZoomControls(false);   // 줌 사용여부
		webSettings.setDatabaseEnabled(true);        // 데이터베이스 저장 여부
		webSettings.setDisplayZoomControls(false);   // +- 버튼 사용 여부
		webSettings.setSupportZoom(false);           // support zoom - +- 아니고 pinch zoom 허용여부
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);        //wide viewport 사용 여부
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false); //javascript로 윈도우를 열기 허용여부. 디폴트 값은 false.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		webSettings.setSupportMultipleWindows(false);               // 멀티 윈도우 사용 여부
		// UA 설정
		webSettings.setUserAgentString(webSettings.getUserAgentString() + userAgent + tabletUa + osVer);
		//혼합 모드 설정
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
	}

	@Provides @WebSettingsConsumer
	@SuppressLint("SetJavaScriptEnabled")
	public WebViewConsumer provideWebSettings(
		@UserAgent final @NonNull String userAgent,
		@TabletUserAgent final @NonNull String tabletUserAgent,
	@OsUserAgent final @NonNull String OsUserAgent) {
		// The lambda captures the three strings and casts its argument, so it must be given a
		// WebView or the cast throws ClassCastException.
		return webView -> applySettings(userAgent, tabletUserAgent, OsUserAgent, (WebView) webView);
	}
}
