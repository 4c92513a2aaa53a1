package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.R;
/**
 * Binds the main content screen, which embeds two included layouts as child bindings. Each of the
 * three setters stores its model, sets its own dirty bit and requests a rebind. executeBindings
 * passes the settings model to the player bar binding and the user-info and broadcast models to
 * the top navigation binding, then runs both children in the same pass. hasPendingBindings and
 * invalidateAll also cover the children, so this binding is only clean once both of them are.
 */
public class MainContentBinding extends ContentLayoutBinding {
	@Nullable
	private static final IncludedLayouts sIncludes =
			new IncludedLayouts(4);

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The first argument is the slot of the parent view that holds each include, 0 for the
		// root and 1 for the container. The int arrays give the slots where mapBindings places the
		// included bindings, 3 and 2.
		sIncludes.setIncludes(0,
				new String[] { "content_setting" },
				new int[] { 3 },
				new int[] { R.layout.content_setting });
		sIncludes.setIncludes(1,
				new String[] { "include_top_navigation" },
				new int[] { 2 },
				new int[] { R.layout.include_top_navigation });
		sViewsWithIds = null;
	}
	/**
	 * Dirty bits: 0x1 is a change reported in slot 0, 0x2 the user info model, 0x4 the broadcast
	 * model, 0x8 the settings model and 0x10 a full invalidation.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	@Nullable
	private final PlayerBarBinding mboundView3;
	// methods
	public MainContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 4, sIncludes, sViewsWithIds));
	}
	private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is the container frame, slot 3 the included binding kept as topNavigation and
		// slot 2 the other included binding; one local field slot is reserved.
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[1]
				, (BroadcastUserBinding) bindings[3]
		);
		this.container.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (PlayerBarBinding) bindings[2];
		// Registering both children links their pending state and lifecycle to this binding.
		setContainedBinding(this.mboundView3);
		setContainedBinding(this.topNavigation);
		setRootTag(root);
		invalidateAll();
	}
	private boolean onChangeTopNavigation(BroadcastUserBinding Topnavigation, int fieldId) {
		// fieldId 0 means the whole object changed; bit 0x1 is set so that a rebind is pending.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
		@Override
	protected boolean onFieldChange(int localFieldId,
									 Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeTopNavigation((BroadcastUserBinding) object
					, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		kr.obdafen.bandi.userinfo.UserInfoViewModel userInfoViewModel = muserInfoViewModel;
		kr.obdafen.bandi.broadcast.BroadcastViewModel broadcastViewModel = mbroadcastViewModel;
		TopNavigationViewModel settingViewModel = msettingViewModel;
        // Each mask pairs a setter bit with 0x10: 0x12 user info, 0x14 broadcast and 0x18
        // settings. After invalidateAll sets 0x10 all three are pushed, and after
        // setBroadcastViewModel alone only 0x14 matches.
        long userInfoViewModelShouldShowTopNav = (dirtyFlags & 0x12L);
        long isEbs = (dirtyFlags & 0x14L);

		// check (dirtyFlags & 24L)
		if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView3.setSettingViewModel(settingViewModel);
		}
		// check (dirtyFlags & 18L)
		if ((userInfoViewModelShouldShowTopNav) != 0) {
        this.topNavigation.setUserInfo(userInfoViewModel);
		}
		// check (dirtyFlags & 20L)
		if ((isEbs) != 0) {
        this.topNavigation.setBroadcast(broadcastViewModel);
		}
		// Runs any pending bindings of the children now, so the models pushed above are applied in
		// this pass.
		ViewDataBinding.executeBindingsOn(this.mboundView3);
		ViewDataBinding.executeBindingsOn(this.topNavigation);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either child counts as pending here even when this binding's own bits
		// are clear.
		if(mboundView3.hasPendingBindings()) {
			return true;
		}
		if(topNavigation.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		// The children are invalidated before the rebind is requested so that the next pass
		// refreshes them too.
		mboundView3.invalidateAll();
		topNavigation.invalidateAll();
		requestRebind();
	}

	@Override
	public void setBroadcastViewModel(@Nullable BroadcastViewModel BroadcastViewModel) {
		this.mbroadcastViewModel = BroadcastViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		// notifyPropertyChanged uses property ids 1, 14 and 15 for the three setters.
		notifyPropertyChanged(1);
		super.requestRebind();
	}


	@Override
	public void setSettingViewModel(@Nullable TopNavigationViewModel SettingViewModel) {
		this.msettingViewModel = SettingViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
		this.muserInfoViewModel = UserInfoViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}
}
