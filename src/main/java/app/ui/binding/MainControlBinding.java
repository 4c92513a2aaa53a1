/*
 * Binds the main control bar: three checkable toggles and two image buttons driven by a
 * MainViewModel and a BroadcastViewModel. Setters and observable callbacks set bits in
 * mDirtyFlags. executeBindings turns those bits into checked states from the screen mode, then a
 * chain of derived bits that decides the third toggle's drawable. Each click goes through a
 * ClickHandler with its own source id to one MainViewModel action in onClick. Three observable
 * slots are kept registered along the way: screen mode, fmOn and isEbs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextFormatter;
import callback.ClickHandler;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.ScreenMode;

import v.CheckableTextView;

import kr.obdafen.bandi.R;
public class MainControlBinding extends BroadcastBaseBinding
		implements ClickHandler.Listener {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The guideline is reached only by id and is put in slot 6; slots 0 to 5 come from the
		// layout's binding tags.
		sViewsWithIds.put(R.id.guideline, 6);
	}
	/**
	 * Input bits: 0x1 screenMode changed, 0x2 fmOn changed, 0x4 isEbs changed, 0x8 view model set,
	 * 0x10 broadcast item set, 0x20 full invalidation. executeBindings adds 0x100 or 0x200 for
	 * isEbs false or true, and 0x40 or 0x80 for ready false or true.
	 */
	private long mDirtyFlags = -1L;
	// methods
	public MainControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 7, sIncludes, sViewsWithIds));
	}
	private MainControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three local field slots: 0 for screenMode, 1 for fmOn and 2 for isEbs.
		super(bindingComponent, root, 3
				, (ConstraintLayout) bindings[0]
				, (CheckableTextView) bindings[4]
				, (Guideline) bindings[6]
				, (CheckableTextView) bindings[5]
				, (CheckableTextView) bindings[3]
				, (ImageButton) bindings[2]
				, (ImageButton) bindings[1]
		);
		this.root.setTag(null);
		this.firstToggle.setTag(null);
		this.secondToggle.setTag(null);
		this.thirdToggle.setTag(null);
		this.previousButton.setTag(null);
		this.nextButton.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new ClickHandler(this, 4);
		mCallback5 = new ClickHandler(this, 2);
		mCallback4 = new ClickHandler(this, 5);
		mCallback2 = new ClickHandler(this, 3);
		mCallback3 = new ClickHandler(this, 1);
		invalidateAll();
	}
	@Override
	protected boolean onFieldChange(int localFieldId,
									 Object object, int fieldId) {
		// The slot number decides which bit a change sets; fieldId 0 means the observable's whole
		// value changed.
		switch (localFieldId) {
		case 0 :
			return onChangeMainStateObservable((ObservableField) object
					, fieldId);
		case 1 :
			return onChangeBroadcastObservable((ObservableBoolean) object
					, fieldId);
		case 2 :
			return onChangeIsEbsObservable((ObservableBoolean) object
					, fieldId);
		}
		return false;
	}
	// fields
	private boolean onChangeMainStateObservable(ObservableField MainStateObservable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeBroadcastObservable(ObservableBoolean BroadcastObservable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIsEbsObservable(ObservableBoolean IsEbsObservable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	@Override
	public void setBroadcastItem(BroadcastViewModel BroadcastItem) {
		// Setting the broadcast item dirties only the isEbs chain (0x10 falls inside the 0x3f
		// mask) and does not touch the checked states.
		this.mBroadcastItem = BroadcastItem;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable MainViewModel ViewModel) {
		// Bit 0x8 is inside both 0x29 and 0x3f, so a new view model refreshes the checked states
		// and the drawable chain.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}
	// listeners
	@Override
	public final void onClick(int sourceId, View callbackArg) {
		// Every case reads mViewModel into a local and does nothing while it is null.
		switch(sourceId) {
			case 1: {
				// localize MainViewModel for null check
				MainViewModel mainViewModel = mViewModel;
				// mainViewModel != null
				if (mainViewModel != null) {
					mainViewModel.showSchedule();
				}
				break;
			}
			case 2: {
				// localize MainViewModel for null check
				MainViewModel mainViewModel = mViewModel;
				// mainViewModel != null
				if (mainViewModel != null) {
					mainViewModel.openDrawer();
				}
				break;
			}
			case 3: {
				// localize MainViewModel for null check
				MainViewModel mainViewModel = mViewModel;
				// mainViewModel != null
				if (mainViewModel != null) {
					mainViewModel.openAodMain();
				}
				break;
			}
			case 4: {
				// localize MainViewModel for null check
				MainViewModel mainViewModel = mViewModel;
				// mainViewModel != null
				if (mainViewModel != null) {
					mainViewModel.openGyoyangMain();
				}
				break;
			}
			case 5: {
				// localize MainViewModel for null check
				MainViewModel mainViewModel = mViewModel;
				// mainViewModel != null
				if (mainViewModel != null) {
					mainViewModel.goOnAir();
				}
				break;
			}
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MainViewModel viewModel = mViewModel;
		BroadcastViewModel broadcastItem = mBroadcastItem;
		boolean thirdToggleOnAir = false;
		ObservableField mainStateObservable;
		ScreenMode mainState;
		boolean secondToggleChecked;
		boolean firstToggleChecked;
		boolean thirdToggleChecked;
		// check (dirtyFlags & 41L)
		if ((dirtyFlags & 0x29L) != 0) {
			if (viewModel != null) {
				mainStateObservable = viewModel.screenMode;
			} else {
				mainStateObservable = null;
			}
			updateRegistration(0, mainStateObservable);
			if (mainStateObservable != null) {
				mainState = (ScreenMode) mainStateObservable.get();
			} else {
				mainState = null;
			}
			// With no model or no screen mode all three toggles are unchecked. Otherwise first
			// follows isGyoyang, second isOnAir and third isAod.
			if (mainState != null) {
				secondToggleChecked = mainState.isOnAir();
				firstToggleChecked = mainState.isGyoyang();
				thirdToggleChecked = mainState.isAod();
			} else {
				secondToggleChecked = false;
				firstToggleChecked = false;
				thirdToggleChecked = false;
			}
		} else {
			mainStateObservable = null;
			mainState = null;
			secondToggleChecked = false;
			firstToggleChecked = false;
			thirdToggleChecked = false;
		}
		// 0x200 / 0x100: isEbs is true / false
		long isEbsFlags = dirtyFlags & 0x3fL;
		boolean isEbs;
		if (isEbsFlags != 0) {
			ObservableBoolean isEbsObservable;
			if (broadcastItem != null) {
				isEbsObservable = broadcastItem.isEbs;
			} else {
				isEbsObservable = null;
			}
			updateRegistration(2, isEbsObservable);
			if (isEbsObservable != null) {
				isEbs = isEbsObservable.get();
			} else {
				isEbs = false;
			}
			if (isEbsFlags != 0) {
				// Exactly one of 0x200 and 0x100 is set here, and the steps below test 0x200.
				if (isEbs) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
		} else {
			isEbs = false;
		}
		boolean isOnAirMain = true;
		boolean engineReady;
		// check (dirtyFlags & 512L)
		if ((dirtyFlags & 0x200L) != 0) {
			ObservableBoolean engineReadyObservable;
			if (viewModel != null) {
				engineReadyObservable = viewModel.fmOn;
			} else {
				engineReadyObservable = null;
			}
			updateRegistration(1, engineReadyObservable);
			if (engineReadyObservable != null) {
				engineReady = engineReadyObservable.get();
			} else {
				engineReady = false;
			}
		} else {
			engineReady = false;
		}
		// 0x80 / 0x40: isEbs and engineReady are both true / not both true
		long readyFlags = dirtyFlags & 0x3fL;
		// engineReady ends true only when isEbs and fmOn are both true. For example, isEbs true
		// and fmOn false sets 0x40.
		if (readyFlags != 0) {
			if (!isEbs) {
				engineReady = false;
			}
			if (readyFlags != 0) {
				if (engineReady) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		} else {
			engineReady = false;
		}
		// check (dirtyFlags & 128L)
		if ((dirtyFlags & 0x80L) != 0) {
			if (viewModel != null) {
				mainStateObservable = viewModel.screenMode;
			}
			updateRegistration(0, mainStateObservable);
			if ((mainStateObservable != null ? (ScreenMode) mainStateObservable.get() : mainState) != ScreenMode.ON_AIR_MAIN) {
				isOnAirMain = false;
			}
		} else {
			isOnAirMain = false;
		}
		long thirdToggleFlags = dirtyFlags & 0x3fL;
		// thirdToggleOnAir is true only when isEbs, fmOn and ON_AIR_MAIN all hold. For example,
		// isEbs true, fmOn true and screen mode ON_AIR_MAIN give 0x200, then 0x80, then true.
		if (thirdToggleFlags != 0 && engineReady) {
			thirdToggleOnAir = isOnAirMain;
		}
		if ((dirtyFlags & 0x29L) != 0) {
			firstToggle.setChecked(firstToggleChecked);
			secondToggle.setChecked(secondToggleChecked);
			thirdToggle.setChecked(thirdToggleChecked);
		}
		// The callbacks are final, so they are attached only on a full invalidation.
		if ((dirtyFlags & 0x20L) != 0) {
		firstToggle.setOnClickListener(mCallback1);
		secondToggle.setOnClickListener(mCallback4);
		thirdToggle.setOnClickListener(mCallback2);
		previousButton.setOnClickListener(mCallback5);
		nextButton.setOnClickListener(mCallback3);
		}
		// Runs on any input change and applies the drawable that goes with the derived on-air
		// flag.
		if (thirdToggleFlags != 0) {
		TextFormatter.setCheckedDrawable(thirdToggle, thirdToggleOnAir);
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 falls inside the 0x29 and 0x3f masks, so the next pass recomputes
				// everything and attaches the listeners.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}
	// callbacks
	@Nullable
	private final View.OnClickListener mCallback1;
	@Nullable
	private final View.OnClickListener mCallback5;
	@Nullable
	private final View.OnClickListener mCallback4;
	@Nullable
	private final View.OnClickListener mCallback2;
	@Nullable
	private final View.OnClickListener mCallback3;
}
