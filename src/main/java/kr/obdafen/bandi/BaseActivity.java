/*
 * Base activity that owns a CompositeDisposable for its subscriptions. It passes its base context
 * through DeviceUtils.wrapContext before the framework attaches it.
 */
package kr.obdafen.bandi;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import util.DeviceUtils;
import common.DisposableHelper;
import common.DisposableOwner;

public abstract class BaseActivity extends AppCompatActivity implements DisposableOwner, TrackedActivity {
	private CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Goes through DisposableHelper with this activity as owner; addDisposable is only an alias.
	 */
	public void bindEvent(Disposable disposable) {
		DisposableHelper.bind(this, disposable);
	}

	public void unbindEvents() {
		DisposableHelper.unbindAll(this);
	}

	public void addDisposable(Disposable disposable) {
		bindEvent(disposable);
	}

	public void clearDisposables() {
		unbindEvents();
	}

	@Override
	public CompositeDisposable getDisposables() {
		return disposables;
	}

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(DeviceUtils.wrapContext(context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A disposed CompositeDisposable disposes anything added later, so the old one is dropped
		// along with anything added before onCreate and a new one takes its place.
		disposables.dispose();
		disposables = new CompositeDisposable();
	}

	@Override
	protected void onDestroy() {
		disposables.dispose();

		super.onDestroy();
	}
}
