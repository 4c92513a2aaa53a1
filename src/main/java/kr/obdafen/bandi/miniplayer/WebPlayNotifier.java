/*
 * Consumes every player event and tells the web page, through the hybrid interface's App_checkPlay
 * call, which lecture id started or stopped. lastUrl remembers the id last announced, so repeated
 * PREPARE or PLAY events for it send nothing. Only AOD and podcast players produce play commands,
 * while CREATE, END and events without a lectId stop the last one announced.
 */
package kr.obdafen.bandi.miniplayer;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import kr.obdafen.bandi.core.hybrid.HybridInterface;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerType;

import app.webview.WebViewBinding;

/**
 * Tells the web page which lecture the mini player started or stopped playing.
 */
class WebPlayNotifier implements Consumer {

	private static void sendPlayCommand(String playUrl, String command, HybridInterface hybridInterface) {
		if (!hybridInterface.getWebReady()) {
			return;
		}
		hybridInterface.execute("App_checkPlay", playUrl, command);
	}

	private static void sendPlayCommandToPage(String playUrl, String command, WebViewBinding webView) {
		if (webView.getWebView() == null) {
			return;
		}
		webView.hybridFunctions().ifPresent(hi -> sendPlayCommand(playUrl, command, (HybridInterface) hi));
	}

	private boolean adMode;
	private String lastUrl;

	/**
	 * Clears the remembered id after stopping, so a later play of the same lecture is announced
	 * again.
	 */
	private void sendStopCommand(HybridInterface hybridInterface) {
		if (!TextUtils.isEmpty(lastUrl)) {
			hybridInterface.execute("App_checkPlay", lastUrl, "stop");
			lastUrl = "";
			adMode = false;
		}
	}

	private void bindWebView(WebViewBinding webView) {
		webView.hybridFunctions().ifPresent(hi -> sendStopCommand((HybridInterface) hi));
	}

	private void forwardToWebView() {
		HybridInterface.runWithWebViewInfo(webView -> bindWebView((WebViewBinding) webView));
	}

	@Override
	public void accept(Object playerData) {
		onPlayerData((PlaybackInfo) playerData);
	}

	/**
	 * lectId serves as the page's play key. A CREATE on an AOD stream while an ad was announced,
	 * and an END during an ad, send nothing, so the page keeps its state across the ad.
	 */
	public void onPlayerData(final PlaybackInfo pi) {
		boolean playingAd = pi.ad;
		String curUrl = pi.lectId;
		PlayerType playerType = pi.playerType;
		if (pi.state == PlaybackState.CREATE) {
			if (!adMode || playerType != PlayerType.AOD_STREAMING) {
				forwardToWebView();
			}
			return;
		}
		if (TextUtils.isEmpty(curUrl)) {
			forwardToWebView();
			return;
		}
		if (pi.state == PlaybackState.END) {
			if (!playingAd) {
				forwardToWebView();
			}
			return;
		}

		if (playerType != PlayerType.AOD_STREAMING && playerType != PlayerType.PODCAST_FILE && playerType != PlayerType.PODCAST_STREAM) {
			return;
		}
		String command = null;
		if (pi.state == PlaybackState.PREPARE || pi.state == PlaybackState.PLAY) {
			if (TextUtils.equals(lastUrl, curUrl)) {
				return;
			}
			forwardToWebView();
			command = "play";
			lastUrl = curUrl;
			adMode = playingAd;
		} else {
			command = "stop";
			lastUrl = "";
			adMode = false;
		}
		final String pageUrl = curUrl;
		final String pageCommand = command;
		HybridInterface.runWithWebViewInfo(webView -> sendPlayCommandToPage(pageUrl, pageCommand, (WebViewBinding) webView));
	}

	WebPlayNotifier() {
		this.adMode = false;
		this.lastUrl = "";
	}
}
