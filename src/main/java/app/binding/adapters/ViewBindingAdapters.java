/*
 * Static adapters that drive view visibility, enabled state, ConstraintLayout bias, touch-driven
 * progress and WebView loading from nullable binding values. Most of them return early on a null
 * argument and leave the view unchanged. setHideAfterDelay keeps its pending hide task in the
 * view's actionHideRunnable tag, so a later call can cancel or replace it. setSeekTouchListener
 * scales the touch X position across the view width to the range given by total and reports it
 * through ProgressListener.
 */
package app.binding.adapters;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import logging.Logger2;
import kr.obdafen.bandi.base.util.TaskScheduler;

import kr.obdafen.bandi.R;

public abstract class ViewBindingAdapters {

    public static void setHideAfterDelay(View view, Boolean enable, Integer delayMs) {
        if (enable == null || delayMs == null) return;

        // Any hide task from an earlier call is cancelled and its tag cleared first, so only the
        // newest call's task can hide the view.
        Object tag = view.getTag(R.id.actionHideRunnable);
        if (tag instanceof Runnable) {
            TaskScheduler.cancelMain((Runnable) tag);
        }
        view.setTag(R.id.actionHideRunnable, null);

        // A delay below 1 ms is raised to 1; for example, delayMs 0 or -5 posts with a 1 ms delay.
        int delay = Math.max(1, delayMs);
        if (enable) {
            Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // This is an identity check against the tag. If a newer call replaced or
                    // cleared the tag before the task runs, the stale task does nothing.
                    if (this == view.getTag(R.id.actionHideRunnable)) {
                        view.setTag(R.id.actionHideRunnable, null);
                        view.setVisibility(View.GONE);
                    }
                }
            };
            view.setTag(R.id.actionHideRunnable, hideRunnable);
            TaskScheduler.postDelayed2(hideRunnable, delay);
        }
        // The view is shown in both branches; with enable false it stays visible and no hide is
        // pending.
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Sets horizontalBias to position/duration. For example, position 30 and duration 120 give
     * 0.25, and duration 0 gives 0. The ratio is not capped, so 150/100 gives 1.5. Null or
     * negative inputs leave the view untouched.
     */
    public static void setHorizontalBias(View view, Integer position, Integer duration) {
        if (duration == null || position == null || position < 0 || duration < 0) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
            float ratio = duration > 0 ? position / (float) duration : 0F;
            ((ConstraintLayout.LayoutParams) layoutParams).horizontalBias = ratio;
        }

        // Reapplying the params requests a new layout so the changed bias takes effect; this also
        // runs when the params are not ConstraintLayout's.
        view.setLayoutParams(layoutParams);
    }


    public static void setEnabledFlag(View view, Boolean enabled) {
        if (enabled == null) {
            return;
        }

        view.setEnabled(enabled);
    }

    public static void setVisibilityGone(View view, Boolean gone) {
        if (gone == null) {
            return;
        }

        // GONE removes the view from layout, so it gives up its space.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns the fading edges of the view on or off.
     */
    public static void setFadeEnabled(View view, boolean enabled) {
        // Only the horizontal fading edge is set by this call.
        view.setHorizontalFadingEdgeEnabled(enabled);
    }

    public static void setVisibilityInvisible(View view, Boolean gone) {
        if (gone == null) {
            return;
        }

        // Unlike setVisibilityGone, INVISIBLE hides the view but keeps its layout space.
        view.setVisibility(gone ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * A null listener or total removes any touch listener, so rebinding with null switches seeking
     * off.
     */
    public static void setSeekTouchListener(View view, ProgressListener listener, Integer total) {
        if (listener == null || total == null) {
            view.setOnTouchListener(null);
            return;
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            // The start value of -10000 makes the first touch report whenever its position is at
            // least -9000; for example, position 0 gives a diff of 10000.
            int lastPosition = -10000;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean vaild = false;

                // Down, move and up events are consumed. Any other action, such as cancel, resets
                // lastPosition so the next gesture reports at once.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        vaild = true;
                        break;
                    default:
                        break;
                }

                if (vaild == true) {
                    float width = view.getWidth();
                    // The position is truncated to an int; for example, x 270 on a view 540 wide
                    // with total 100000 gives 50000.
                    int position = (int) ((event.getX() * total) / width);
                    int diff = Math.abs(lastPosition - position);
                    // Only report changes of at least 1000 units
                    if (diff >= 1000) {
                        // lastPosition moves only when a report is sent, so the threshold is
                        // measured from the last reported position, not from the last event.
                        listener.onProgressChanged(position);
                        lastPosition = position;
                    }

                } else {
                    lastPosition = -10000;
                }

                // Returning false for other actions leaves them to the view's own touch handling.
                return vaild;
            }
        });
    }


    /**
     * The settings are applied on every call, even when url is null or empty, before the early
     * return.
     */
    public static void loadWebContent(WebView wv, String url) {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setDisplayZoomControls(true);
        // The later setCacheMode call overrides this one, so the effective mode is
        // LOAD_CACHE_ELSE_NETWORK.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        Logger2.tag("KeyTakeaways").log("binding url : %s", url);

        if (url == null || url.isEmpty()) return;
        // The client keeps every navigation inside this WebView by loading the requested URL
        // itself and returning true.
        wv.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                ((WebView) view).loadUrl(request.getUrl().toString());
                return true;
            }

            // The page and error callbacks below only log, then defer to the default WebViewClient
            // behaviour.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger2.tag("KeyTakeaways").log("onPageStarted : %s", url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger2.tag("KeyTakeaways").log("onPageFinished : %s", url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Logger2.tag("KeyTakeaways").log("onReceivedHttpError");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger2.tag("KeyTakeaways").log("onReceivedError");
                super.onReceivedError(view, request, error);
            }
        });
        wv.loadUrl(url);
    }

    /**
     * Uses the same ratio as setHorizontalBias but applies it to verticalBias, and setLayoutParams
     * runs only when the params are ConstraintLayout's.
     */
    public static void setVerticalBias(View view, Integer position, Integer duration) {
        if (duration == null || position == null || position < 0 || duration < 0) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
            float ratio = duration > 0 ? position / (float) duration : 0F;
            ((ConstraintLayout.LayoutParams) layoutParams).verticalBias = ratio;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Receives the positions computed in setSeekTouchListener, in the same units as its total
     * argument.
     */
    public interface ProgressListener {
        void onProgressChanged(int position);
    }

}
