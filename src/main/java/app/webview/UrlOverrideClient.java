/*
 * Intercepts WebView navigations. It copies the stored cookie into CookieManager for app-server
 * URLs and lets https pages that are not PDFs load in the WebView. Other URLs go to external apps
 * as VIEW intents, and an intent: URL falls back to a market details link for its package. When a
 * page finishes, it can clear history once and saves any srm cookie back into AppSettings.cookie,
 * which later navigations reapply. Form resubmission is always resent.
 */
package app.webview;

import client.ReleasableWebViewClient;

import common.NetworkUrl;
import common.TimePref;

import function.Mapper;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.settings.AppSettings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;

import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;

/**
 * URL 오버라이팅 및 쿠키 동기화를 담당
 */
public abstract class UrlOverrideClient extends ReleasableWebViewClient {

	/**
	 * 저장된 쿠키를 해당 url 에 설정
	 */
	private void syncCookies(final WebView webView, final String textUrl) {
		// Reads and writes go through this one setting; syncSrmCookies fills it and this method
		// reads it.
		final TimePref cookies = AppSettings.cookie;
		final String appHost = Uri.parse(NetworkUrl.server()).getHost();
		// Compares hosts without regard to case; if the server URL has no host, no cookie is ever
		// set.
		if (appHost == null || !appHost.equalsIgnoreCase(Uri.parse(textUrl).getHost())) {
			return; // 앱 서버가 아닌 호스트에는 쿠키를 설정하지 않음
		}
		// Nothing is written when the stored value is empty.
		if (!TextUtils.isEmpty((CharSequence) cookies.get())) {
			final CookieManager cm = CookieManager.getInstance();
			cm.setAcceptCookie(true);
			cm.setCookie(textUrl, (String) cookies.get());
			// flush persists the cookie before the navigation continues.
			cm.setAcceptThirdPartyCookies(webView, true);
			cm.flush();
		}
	}

	/**
	 * 해당 url 의 srm 쿠키를 AppSettings 에 저장
	 */
	private void syncSrmCookies(final String textUrl) {
		// For cookies "srm=abc; x=1", the loop stores "srm=abc; "; if several entries are named
		// srm, the last one wins. HttpUrl.parse gives null for non-http(s) URLs, so requireNonNull
		// then throws NullPointerException when the URL has cookies.
		if (textUrl != null && !TextUtils.isEmpty(textUrl)) {
			CookieManager cManager = CookieManager.getInstance();
			final String cookies = cManager.getCookie(textUrl);
			if (!TextUtils.isEmpty(cookies)) {
				final String[] cookieArray = cookies.split(";");
				if (cookieArray.length > 0) {
					for (String cookie : cookieArray) {
						HttpUrl cookieBase = HttpUrl.parse(textUrl);
						Objects.requireNonNull(cookieBase);
						final Cookie parsedCookie = Cookie.parse(cookieBase, cookie);
						if (Objects.requireNonNull(parsedCookie).name().equals("srm")) {
							StringBuilder srmCookie = new StringBuilder(parsedCookie.name()).append("=")
											.append(parsedCookie.value()).append("; ");
							AppSettings.cookie.set(srmCookie.toString());
						}
					}
				}
			}
		}
	}

	/**
	 * intent 로 앱 실행
	 */
	private static Boolean launchIntent(final PackageManager pm, final Context context, final String url, final Intent intent) {
		// Starting is posted to the main thread, but the return value reflects only whether some
		// activity matched.
		final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
		if (apps != null && apps.size() > 0) {
			TaskScheduler.postMain(() -> startIntent(intent, context));
			return true;
		} else {
			ToastUtils.showAppToast("실행 할 앱이 없습니다.");
			return false;
		}
	}

	/**
	 * intent 로 앱 실행
	 */
	private static Boolean launchIntentRequest(final PackageManager pm, final Context context, final WebResourceRequest url, final Intent intent) {
		final List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
		if (appList != null && appList.size() > 0) {
			TaskScheduler.postMain(() -> startIntentNewTask(intent, context));
			return true;
		} else {
			ToastUtils.showAppToast("실행 할 앱이 없습니다.");
		}
		return false;
	}

	/**
	 * NEW_TASK is needed because the caller passes the application context, not an activity.
	 */
	private static void startIntent(final Intent intent, final Context context) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static void startIntentNewTask(Intent intent, Context context) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * URI 값으로 앱 실행
	 */
	private static Boolean openUri(final Mapper launch, final String uri) {
		// Wraps the string in an ACTION_VIEW intent and returns whatever the launch mapper
		// returns.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return (Boolean) launch.apply(intent);
	}

	/**
	 * URI 값으로 앱 실행
	 */
	private static Boolean openUriAlt(final Mapper launch, final String uri) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return (Boolean) launch.apply(intent);
	}

	/**
	 * 페이지 완료 시 히스토리 삭제 예약 플레그
	 */
	private boolean historyPending;

	/**
	 * Makes the next onPageFinished clear the history once.
	 */
	public void setHistoryPending(final boolean value) {
		this.historyPending = value;
	}

	/**
	 * 외부 intent 로 접근시 처리
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		if (TextUtils.isEmpty(url)) {
			return super.shouldOverrideUrlLoading(webView, url);
		}

		// The lowercased copy is used only for the cookie sync and the scheme check; parsing and
		// launching use the original url.
		final String textUrl = url.toLowerCase(); // 소문자 url
		syncCookies(webView, textUrl); // 해당 url 에 대한 쿠키 동기화

		// HTTPS 이면서 PDF 가 아니면 기본 처리한다
		if (textUrl.startsWith("https:")) {
			final String loc = Uri.parse(url).getLastPathSegment();
			if (TextUtils.isEmpty(loc) == false && loc.toLowerCase().endsWith(".pdf")) {
				// HTTPS 인데 PDF 만 핸들링해야 함
			} else {
				// https 이므로 기본처리
				return super.shouldOverrideUrlLoading(webView, url);
			}
		}

		// The application context is why the start helpers add FLAG_ACTIVITY_NEW_TASK.
		final Context context = webView.getContext().getApplicationContext();
		final PackageManager pm = context.getPackageManager();
		// launchUri wraps a string in a VIEW intent and passes it to launchIntent, so both paths
		// share the query and toast logic.
		final Mapper launchIntent = intent -> launchIntent(pm, context, url, (Intent) intent);
		final Mapper launchUri = uri -> openUri(launchIntent, (String) uri);
		if (url.startsWith("intent:")) {
			Intent intent = null;
			try {
				// On a parse failure intent stays null, and the raw intent: URL is tried as a
				// plain VIEW URI below.
				intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			} catch (URISyntaxException e) {
				// 파싱 실패
			}
			if (intent != null) {
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Adding BROWSABLE and clearing the component and selector limits resolution to
				// activities that accept browsable links.
				intent.setComponent(null);
				intent.setSelector(null);
				if ((Boolean) launchIntent.apply(intent)) {
					return true;
				}
				final String packageName = intent.getPackage();
				if (packageName != null) {
					if ((Boolean) launchUri.apply("market://details?id=" + packageName)) {
						return true;
					}
				}
			}
		}
		// true means an app was started; false, after a toast, lets the WebView try to load the
		// URL itself.
		return (Boolean) launchUri.apply(url);
	}

	/**
	 * 외부 intent 로 접근시 처리
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request) {
		// Mirrors the String overload but launches through launchIntentRequest.
		if (TextUtils.isEmpty(request.getUrl().toString())) { // 빈 url 은 처리하지 않음
			return super.shouldOverrideUrlLoading(webView, request);
		}

		final String textUrl = request.getUrl().toString().toLowerCase(); // 소문자 url
		syncCookies(webView, textUrl); // 해당 url 에 대한 쿠키 동기화

		// HTTPS 이면서 PDF 가 아니면 기본 처리한다
		if (textUrl.startsWith("https:")) {
			final String loc = Uri.parse(request.getUrl().toString()).getLastPathSegment();
			if (TextUtils.isEmpty(loc) == false && loc.toLowerCase().endsWith(".pdf")) {
				// HTTPS 인데 PDF 만 핸들링해야 함
			} else {
				// https 이므로 기본처리
				return super.shouldOverrideUrlLoading(webView, request);
			}
		}

		final Context context = webView.getContext().getApplicationContext();
		final PackageManager pm = context.getPackageManager(); // 패키지매니저
		final Mapper launchRequest = intent -> launchIntentRequest(pm, context, request, (Intent) intent);
		final Mapper launchUri = uri -> openUriAlt(launchRequest, (String) uri);

		if (request.getUrl().toString().startsWith("intent:")) {
			Intent intent = null;
			try {
				intent = Intent.parseUri(request.getUrl().toString(), Intent.URI_INTENT_SCHEME);
			} catch (URISyntaxException e) {
				// 파싱 실패
			}
			if (intent != null) {
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				if ((Boolean) launchRequest.apply(intent)) {
					return true;
				}
				final String packageName = intent.getPackage();
				if (packageName != null) {
					if ((Boolean) launchUri.apply("market://details?id=" + packageName)) {
						return true;
					}
				}
			}
		}
		return (Boolean) launchUri.apply(request.getUrl().toString());
	}

	/**
	 * 페이지 로딩 완료
	 */
	@Override
	public void onPageFinished(final WebView view, final String url) {
		// The flag is reset before clearHistory so the clear happens only once per request.
		if (historyPending) {
			historyPending = false;
			view.clearHistory();
		}
		// Saving srm here is what lets syncCookies set it again on later app-server navigations.
		syncSrmCookies(url); // 로드 완료 시 srm 쿠키 저장
		super.onPageFinished(view, url);
	}

	/**
	 * 폼 재전송 요청 시 항상 재전송
	 */
	@Override
	public void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
		resend.sendToTarget();
	}

}
