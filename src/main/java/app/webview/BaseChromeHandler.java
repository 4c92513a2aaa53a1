package app.webview;

import client.ReleasableChromeClient;

/**
 * 크롬 클라이언트 기본 클래스
 */
public abstract class BaseChromeHandler extends ReleasableChromeClient {

}
