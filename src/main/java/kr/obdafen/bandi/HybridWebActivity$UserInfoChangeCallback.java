package kr.obdafen.bandi;

import app.binding.adapters.DialogUtils;

import androidx.databinding.Observable;

/**
 * Property-change callback that shows the rating prompt for the wrapped activity whenever the user
 * info model reports a change.
 */
class HybridWebActivity$UserInfoChangeCallback extends Observable.OnPropertyChangedCallback {
    /**
     * This holds a strong reference to the activity for as long as the callback stays registered.
     */
    final HybridWebActivity activity;

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Reacts to every property change regardless of propertyId, so the prompt can show again
        // each time any property fires while showPrompt is true.
        if (this.activity.baseUserInfoViewModel.showPrompt.i()) {
            DialogUtils.showRatingPrompt(this.activity, false, this.activity.baseUserInfoViewModel.promptText.i());
        }
    }

	HybridWebActivity$UserInfoChangeCallback(HybridWebActivity hybridWebActivity) {
		super();
		this.activity = hybridWebActivity;
	}
}
