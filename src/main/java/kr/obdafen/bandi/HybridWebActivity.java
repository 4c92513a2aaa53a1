package kr.obdafen.bandi;

import app.binding.adapters.DialogUtils;

import androidx.databinding.Observable;

/**
 * Web activity base of the launcher and the main screen: the page, tab and delegate API of
 * BaseWebActivity plus the screen-analytics hook and the rating prompt shown on user-info changes.
 */
public abstract class HybridWebActivity extends BaseWebActivity {

    /**
     * Called when a screen is shown; subclasses send it on and react to it.
     */
    protected void sendScreenAnalytics(String locationKey, String locationValue, String pageKey, String pageValue, String descriptionKey, String descriptionValue, String screenIdValue) {
    }

    /**
     * Property-change callback that shows the rating prompt for the wrapped activity whenever the user
     * info model reports a change.
     */
    static class UserInfoChangeCallback extends Observable.OnPropertyChangedCallback {
        /**
         * This holds a strong reference to the activity for as long as the callback stays registered.
         */
        final HybridWebActivity activity;

        @Override // androidx.databinding.Observable.OnPropertyChangedCallback
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reacts to every property change regardless of propertyId, so the prompt can show again
            // each time any property fires while showPrompt is true.
            if (this.activity.baseUserInfoViewModel.isNotifyObservable.get()) {
                // Passes false and the model's current message; the cast fails if that message is
                // not a String.
                DialogUtils.showRatingPrompt(this.activity, false, (String) this.activity.baseUserInfoViewModel.messageObservable.get());
            }
        }

        /**
         * The activity's baseUserInfoViewModel must be set before the first change fires, because
         * every callback reads it.
         */
        UserInfoChangeCallback(HybridWebActivity hybridWebActivity) {
            super();
            this.activity = hybridWebActivity;
        }
    }
}
