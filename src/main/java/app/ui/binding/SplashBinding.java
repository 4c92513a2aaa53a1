/*
 * Abstract holder for a splash layout's container, message text view and EBSSplashView, each set
 * once by the constructor; it declares no view model, so it binds no data.
 */
package app.ui.binding;

import android.view.View;

public abstract class SplashBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final v.TextView splashMessage;
    @androidx.annotation.NonNull
    public final kr.obdafen.bandi.intro.EBSSplashView splashView;

    /**
     * Parameters come as splash view, container, message, not in field declaration order.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , kr.obdafen.bandi.intro.EBSSplashView splashView
        , android.widget.FrameLayout container
        , v.TextView splashMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashView = splashView;
        this.container = container;
        this.splashMessage = splashMessage;
    }

}
