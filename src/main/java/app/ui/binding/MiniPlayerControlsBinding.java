/*
 * Binds a TopNavigationViewModel to a bar with a play button, a stop button and a title text.
 * Changes arrive two ways: setSettingViewModel, and the four observable fields registered in
 * executeBindings, each OR a bit into dirtyFlags and request a rebind. executeBindings then takes
 * the bits under the lock and updates only the views they cover. Bits are 0x1 title, 0x2
 * titleVisible, 0x4 stopVisible, 0x8 playVisible, 0x10 model replaced, 0x20 full invalidation.
 * Clicks return through onClick, which calls play or stop on the current model.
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

public class MiniPlayerControlsBinding extends PlayerBarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;

    @NonNull
    private final View.OnClickListener clickListenerTwo;
    @NonNull
    private final View.OnClickListener clickListenerOne;

    /**
     * Pending-update bit set, read and written only inside synchronized(this); a set bit means the
     * matching view must be refreshed on the next executeBindings pass.
     */
    private long dirtyFlags;

    public MiniPlayerControlsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, includedViewIds));
    }

    /**
     * Marks playVisible dirty with bit 0x8, but only for field id 0; any other id returns false so
     * no rebind is requested.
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
     * Same pattern for stopVisible, registered in slot 2, using bit 0x4.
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
     * Same pattern for titleVisible, registered in slot 1, using bit 0x2.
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
     * Same pattern for the title text field, registered in slot 0, using bit 0x1.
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
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
     * titleVisible, 2 stopVisible, 3 playVisible; any slot outside 0 to 3 returns false.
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
     * Stores the new model before setting bit 0x10, which every mask in executeBindings includes,
     * so a model swap re-reads all four fields and moves every registration to the new model.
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
     * sourceId is the id given to each ClickHandler in the constructor, 1 for playButton and 2 for
     * stopButton. A null model makes the click do nothing, and any other id is ignored.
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
        // Taking and clearing the bits in one locked step means a change arriving while the views
        // update sets fresh bits and causes another pass instead of being lost.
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
        // 0x3f covers all six bits, so with none set every read below is skipped and each view
        // check that follows also fails.
        long modelDirtyFlags = dirtyFlags & 0x3f;
        if (modelDirtyFlags != 0) {

            // 0x31 is title, model swap or full invalidation. Example: if only titleVisible
            // toggles, dirtyFlags is 0x2; 0x2 & 0x31 is 0, so the title is not re-read, while 0x2
            // & 0x32 is nonzero, so only titleText visibility is refreshed.
            if ((dirtyFlags & 0x31) != 0) {

                if (modelViewModel != null) {
                    // read model.title
                    model$field$title = modelViewModel.title;
                }
                // Points slot 0 at the current title field, replacing any listener on an earlier
                // model's field; with a null field the slot is cleared and title stays null.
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

                // A null model or null field counts as not visible, so flag1 becomes true.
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

                boolean modelPlayVisible = playVisibleField != null ? playVisibleField.get() : false;
                flag = !modelPlayVisible;
            } else {
                flag = false;
            }

            // title_1 is null whenever the title branch did not run or found no field; it is only
            // used when bit 0x31 is set.
            title_1 = title;
        } else {
            title_1 = null;
            flag = false;
            flag1 = false;
            flag2 = false;
        }
        // Listeners are attached only on full invalidation, because they are fixed at construction
        // and never change afterwards.
        if ((dirtyFlags & 0x20) != 0) {

            this.playButton.setOnClickListener(this.clickListenerOne);
            this.stopButton.setOnClickListener(this.clickListenerTwo);
        }
        if ((dirtyFlags & 0x38) != 0) {

            // flag holds the negation of playVisible, so a missing model passes true here.
            ViewBindingAdapters.setVisibilityGone(this.playButton, flag);
        }
        if ((dirtyFlags & 0x34) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.stopButton, flag2);
        }
        if ((dirtyFlags & 0x31) != 0) {

            // May pass null when the model or its title field is absent.
            TextFormatter.setTextOrDash(this.titleText, title_1);
        }
        if ((dirtyFlags & 0x32) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.titleText, flag1);
        }
    }

    /**
     * Reports true while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns instead of ORing, so earlier bits are dropped; 0x20 is inside every mask, so all
     * views still update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    /**
     * mapBindings filled four slots: 0 the root ConstraintLayout, 1 playButton, 2 stopButton, 3
     * titleText. The local field count of 4 matches the four registration slots.
     */
    private MiniPlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (v.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // -1 sets every bit, and the invalidateAll call at the end then replaces it with 0x20.
        this.dirtyFlags = -1;
        // Clears the view tags that mapBindings used to find these views; setRootTag then ties
        // this binding to its root view.
        this.playButton.setTag(null);
        this.stopButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new ClickHandler(this, 2);
        this.clickListenerOne = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }
}
