/*
 * Dagger factory for the WebViewConsumer binding: get() pulls one value from each of the three
 * string providers, hands them to WebViewSettingsModule.provideWebSettings and null-checks the
 * result. Every call builds a new consumer, and nothing is cached here.
 */
package kr.obdafen.bandi.base.di.base;

import webview.WebViewConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewSettingsModule_ProvideWebSettingsFactory implements Factory<WebViewConsumer> {
	private final WebViewSettingsModule module;
	private final Provider<String> userAgentProvider;
	private final Provider<String> tabletUserAgentProvider;
	private final Provider<String> osUserAgentProvider;

	/**
	 * The providers are resolved in argument order, user agent then tablet then OS, once per call.
	 */
	public static WebViewConsumer provideInstance(WebViewSettingsModule module, Provider<String> userAgentProvider, Provider<String> tabletUserAgentProvider, Provider<String> osUserAgentProvider) {
		return proxyProvideWebSettings(module, userAgentProvider.get(), tabletUserAgentProvider.get(), osUserAgentProvider.get());
	}

	public static WebViewConsumer proxyProvideWebSettings(WebViewSettingsModule instance, String userAgent, String tabletUserAgent, String osUserAgent) {
		// A null consumer from the module fails fast with this message instead of being injected.
		return Preconditions.checkNotNull(instance.provideWebSettings(userAgent, tabletUserAgent, osUserAgent), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public WebViewConsumer get() {
		return provideInstance(module, userAgentProvider, tabletUserAgentProvider, osUserAgentProvider);
	}

	public WebViewSettingsModule_ProvideWebSettingsFactory(WebViewSettingsModule module, Provider<String> userAgentProvider, Provider<String> tabletUserAgentProvider, Provider<String> osUserAgentProvider) {
		this.module = module;
		this.userAgentProvider = userAgentProvider;
		this.tabletUserAgentProvider = tabletUserAgentProvider;
		this.osUserAgentProvider = osUserAgentProvider;
	}

	/**
	 * Only stores the module and providers; no provider is read until get() is called.
	 */
	public static WebViewSettingsModule_ProvideWebSettingsFactory create(WebViewSettingsModule module, Provider<String> userAgentProvider, Provider<String> tabletUserAgentProvider, Provider<String> osUserAgentProvider) {
		return new WebViewSettingsModule_ProvideWebSettingsFactory(module, userAgentProvider, tabletUserAgentProvider, osUserAgentProvider);
	}
}
