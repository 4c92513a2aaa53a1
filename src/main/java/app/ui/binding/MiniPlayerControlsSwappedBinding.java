/*
 * Binds a TopNavigationViewModel to a play button, a stop button and a title text, with the same
 * wiring as MiniPlayerControlsBinding; only the order in which fields and listeners are declared
 * differs. Setting the model or changing one of its four observables ORs a bit into dirtyFlags:
 * 0x1 title, 0x2 titleVisible, 0x4 stopVisible, 0x8 playVisible, 0x10 new model, 0x20 full
 * invalidation. A rebind follows, and executeBindings consumes the bits and touches only the
 * affected views. Button clicks reach onClick with source id 1 or 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import navigation.TopNavigationViewModel;
import app.binding.adapters.TextFormatter;

public class MiniPlayerControlsSwappedBinding extends PlayerBarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;

    /**
     * Wired to playButton with source id 1.
     */
    @NonNull
    private final View.OnClickListener clickListenerOne;
    /**
     * Wired to stopButton with source id 2.
     */
    @NonNull
    private final View.OnClickListener clickListenerTwo;

    /**
     * Guarded by synchronized(this) everywhere; each bit names one view update still owed.
     */
    private long dirtyFlags;

    public MiniPlayerControlsSwappedBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, includedViewIds));
    }

    /**
     * Only field id 0 marks playVisible dirty, using bit 0x8; other ids return false and cause no
     * rebind.
     */
    private boolean onChangeModelField3(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
    }

    /**
     * stopVisible in slot 2 marks bit 0x4 the same way.
     */
    private boolean onChangeModelField2(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    /**
     * titleVisible in slot 1 marks bit 0x2 the same way.
     */
    private boolean onChangeModelField1(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    /**
     * The title field in slot 0 marks bit 0x1 the same way.
     */
    private boolean onChangeModelTitle(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    /**
     * Dispatches on the registration slot, 0 to 3 in the order title, titleVisible, stopVisible,
     * playVisible; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle(((ObservableField<?>) (object)), fieldId);
            case 1:
                return onChangeModelField1(((ObservableBoolean) (object)), fieldId);
            case 2:
                return onChangeModelField2(((ObservableBoolean) (object)), fieldId);
            case 3:
                return onChangeModelField3(((ObservableBoolean) (object)), fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x10 after storing the model; because 0x10 lies in every mask, all four fields are
     * re-read from the new model and re-registered.
     */
    @Override
    public void setSettingViewModel(@Nullable TopNavigationViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Id 1 calls play and id 2 calls stop on whatever model is current at click time; with no
     * model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        TopNavigationViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.settingViewModel;
                if (viewModel != null) {
                    viewModel.play();
                }
                break;
            case 2:
                viewModel = this.settingViewModel;
                if (viewModel != null) {
                    viewModel.stop();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the bits to zero under the lock lets changes made during this pass schedule a
        // new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flag;
        boolean flag1;
        boolean flag2;
        String title = null;
        ObservableField<String> model$field$title = null;
        ObservableBoolean titleVisibleField = null;
        ObservableBoolean stopVisibleField = null;
        ObservableBoolean playVisibleField = null;
        String title_1;

        TopNavigationViewModel modelViewModel = this.settingViewModel;
        // Example: a new model alone gives 0x10, which matches 0x31, 0x32, 0x34 and 0x38, so all
        // four fields are read and all three views refreshed, but not the listeners, which need
        // 0x20.
        long modelDirtyFlags = dirtyFlags & 0x3f;
        if (modelDirtyFlags != 0) {

            if ((dirtyFlags & 0x31) != 0) {

                if (modelViewModel != null) {
                    // read model.title
                    model$field$title = modelViewModel.title;
                }
                // Moves slot 0 to the current title field; a null field clears the registration.
                updateRegistration(0, model$field$title);


                if (model$field$title != null) {
                    // read model.title.data
                    title = model$field$title.get();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {

                if (modelViewModel != null) {
                    // read model.titleVisible
                    titleVisibleField = modelViewModel.titleVisible;
                }
                updateRegistration(1, titleVisibleField);

                // Missing model or field reads as false, which is then negated.
                boolean modelTitleVisible = titleVisibleField != null ? titleVisibleField.get() : false;
                flag1 = !modelTitleVisible;
            } else {
                flag1 = false;
            }
            if ((dirtyFlags & 0x34) != 0) {

                if (modelViewModel != null) {
                    // read model.stopVisible
                    stopVisibleField = modelViewModel.stopVisible;
                }
                updateRegistration(2, stopVisibleField);

                // Same default: a null stopVisible field yields flag2 true.
                boolean modelStopVisible = stopVisibleField != null ? stopVisibleField.get() : false;
                flag2 = !modelStopVisible;
            } else {
                flag2 = false;
            }
            if ((dirtyFlags & 0x38) != 0) {
                if (modelViewModel != null) {
                    // read model.playVisible
                    playVisibleField = modelViewModel.playVisible;
                }
                updateRegistration(3, playVisibleField);

                // Same default: a null playVisible field yields flag true.
                boolean modelPlayVisible = playVisibleField != null ? playVisibleField.get() : false;
                flag = !modelPlayVisible;
            } else {
                flag = false;
            }

            title_1 = title;
        } else {
            title_1 = null;
            flag = false;
            flag1 = false;
            flag2 = false;
        }
        // Only a full invalidation attaches the click listeners.
        if ((dirtyFlags & 0x20) != 0) {

            this.playButton.setOnClickListener(this.clickListenerOne);
            this.stopButton.setOnClickListener(this.clickListenerTwo);
        }
        if ((dirtyFlags & 0x38) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.playButton, flag);
        }
        if ((dirtyFlags & 0x34) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.stopButton, flag2);
        }
        if ((dirtyFlags & 0x31) != 0) {

            // title_1 is null if the model or its title field is missing.
            TextFormatter.setTextOrDash(this.titleText, title_1);
        }
        if ((dirtyFlags & 0x32) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.titleText, flag1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with 0x20, which every mask contains, so the next pass rebuilds
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    /**
     * Slots from mapBindings: 0 root ConstraintLayout, 1 playButton, 2 stopButton, 3 titleText; 4
     * local fields, one per observable slot.
     */
    private MiniPlayerControlsSwappedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (v.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Overwritten by invalidateAll below with 0x20.
        this.dirtyFlags = -1;
        this.playButton.setTag(null);
        this.stopButton.setTag(null);
        this.titleText.setTag(null);
        // Clearing tags and then calling setRootTag follows the usual data binding setup before
        // the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new ClickHandler(this, 1);
        this.clickListenerTwo = new ClickHandler(this, 2);
        // invalidate all
        invalidateAll();
    }
}
