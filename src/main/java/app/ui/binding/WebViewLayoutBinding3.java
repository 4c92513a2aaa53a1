/*
 * Binds a layout whose content comes from an included layout_webview_helper binding.
 * setWebViewModel stores the PageLoader, sets bit 0x1 and requests a rebind. executeBindings
 * forwards the model to the child with setItem and then runs the child's bindings in the same
 * pass. invalidateAll and hasPendingBindings also reach the child, so both bindings refresh
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

import kr.obdafen.bandi.R;
public class WebViewLayoutBinding3 extends WebViewBinding2 {
	@Nullable
	private static final IncludedLayouts sIncludes =
			new IncludedLayouts(3);

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The include sits inside the root view (slot 0), and mapBindings places its binding in
		// slot 1.
		sIncludes.setIncludes(0,
				new String[] { "layout_webview_helper" },
				new int[] { 1 },
				new int[] { R.layout.layout_webview_helper });
		// The WebView inside the include is found by id and put in slot 2, which the constructor
		// passes up as webView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.include_popup_webview_webView, 2);
	}
	/**
	 * Dirty bits: 0x1 means a new model was set and 0x2 means a full invalidation; either one
	 * makes executeBindings push the model to the child.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final WebViewHelperBinding mboundView1;
	// methods
	public WebViewLayoutBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 is the slot count: root, included binding and WebView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 3, sIncludes, sViewsWithIds));
	}
	private WebViewLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (WebView) bindings[2]
		);
		this.mboundView1 = (WebViewHelperBinding) bindings[1];
		// Registering the child links its pending state to this binding; hasPendingBindings checks
		// it explicitly as well.
		setContainedBinding(this.mboundView1);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
		@Override
	protected boolean onFieldChange(int localFieldId,
									 Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.webview.PageLoader webViewModel = this.webViewModel;

		// check (dirtyFlags & 3L)
		if ((dirtyFlags & 0x3L) != 0) {
        // Pushed even when the model is null, so the child clears its previous item.
        this.mboundView1.setItem(webViewModel);
		}
		// Runs the child's pending work now, so the item set above is applied in this same pass.
		ViewDataBinding.executeBindingsOn(this.mboundView1);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		if(mboundView1.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// The child is invalidated too, so a full refresh here also redraws the included layout.
		mboundView1.invalidateAll();
		requestRebind();
	}
	// setters
	@Override
	public void setWebViewModel(@Nullable PageLoader WebViewModel) {
		this.webViewModel = WebViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Reports property id 19 as changed to observers of this binding before the rebind is
		// requested.
		notifyPropertyChanged(19);
		super.requestRebind();
	}
}
