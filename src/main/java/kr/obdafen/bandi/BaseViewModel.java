/*
 * Derives data-binding values from other observables and records every callback it registers so
 * clearBindings can remove them. For each dependency, one callback on the target recomputes it,
 * and an invalidator on each source calls target.notifyChange(), which reruns that recompute.
 * observerMap links each target to its recompute callback; pendingListMap links each invalidator
 * to the sources it was added to.
 */
package kr.obdafen.bandi;

import common.DefaultInvokeValue;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import stream.BoardPageStream;

import subjects.ArrayBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseViewModel {
	private final Map observerMap = new HashMap();
	private final Map pendingListMap = new HashMap();

	protected static final ObservableBoolean[] EMPTY_BINDINGS = new ObservableBoolean[0];

	/**
	 * Registers the callback and records the source so disposeTracked can remove the callback from
	 * it later.
	 */
	private static void bindAndTrack(Observable.OnPropertyChangedCallback observer, List dispSet, ObservableBoolean b) {
		b.addOnPropertyChangedCallback(observer);
		dispSet.add(b);
	}

	private static void bindAndTrackObserver(Observable.OnPropertyChangedCallback observer, List dispSet, BaseObservable b) {
		b.addOnPropertyChangedCallback(observer);
		dispSet.add(b);
	}

	private static void unregisterEntry(Map.Entry kv) {
		((BaseObservable) kv.getKey()).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) kv.getValue());
	}

	private static void unregister(Observable.OnPropertyChangedCallback observer, BaseObservable binding) {
		binding.removeOnPropertyChangedCallback(observer);
	}

	/**
	 * Key is an invalidator and value is the list of sources it was added to; the invalidator is
	 * removed from each source.
	 */
	private static void disposeTracked(Map.Entry kv) {
	    final Observable.OnPropertyChangedCallback observer = (Observable.OnPropertyChangedCallback) kv.getKey();

		BoardPageStream.fromIterable((Iterable) kv.getValue())
				.forEach(binding -> BaseViewModel.unregister(observer, (BaseObservable) binding))
				;
	}

	// target is true while every source is true and no negated source is true
	protected void bindDependency(final ObservableBoolean target,
								  final ObservableBoolean[] sources,
								  final ObservableBoolean[] negatedSources) {
		// Runs whenever target notifies. Example: sources a=true and b=true with negated c=false
		// give true && !false = true, and once c turns true the result is false.
		// ObservableBoolean.set notifies only when the value changes, so the recompute caused by
		// that set finds the same value and the chain stops.
		Observable.OnPropertyChangedCallback enabledObserver = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				Boolean enabled =
						(Boolean) BoardPageStream.fromArray(sources)
								.map(boolBinding -> ((ObservableBoolean) boolBinding).get())
								.allMatch(DefaultInvokeValue.isTrue())
								.get()
				;

				boolean disabled =
						(Boolean) BoardPageStream.fromArray(negatedSources)
								.map(boolBinding -> ((ObservableBoolean) boolBinding).get())
								.anyMatch(DefaultInvokeValue.isTrue())
								.get()
				;

				target.set(enabled && !disabled);
			}
		};

		target.addOnPropertyChangedCallback(enabledObserver);

		// Keyed by target, so binding the same target a second time replaces the stored callback,
		// and clearBindings then removes only the later one.
		observerMap.put(target, enabledObserver);

		List dispSet = new ArrayList();

		Observable.OnPropertyChangedCallback invalidator = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				target.notifyChange();
			}
		};

		BoardPageStream.concat(BoardPageStream.fromArray(sources), BoardPageStream.fromArray(negatedSources))
				.forEach(binder -> bindAndTrack(invalidator, dispSet, (ObservableBoolean)binder))
				;

		pendingListMap.put(invalidator, dispSet);

		// Computes the target once now instead of waiting for the first source change.
		enabledObserver.onPropertyChanged(null, 0);
	}

	protected void bindDependencies(final BaseObservable target,
									final BaseObservable[] sources,
									final ArrayBinder binder) {
		Observable.OnPropertyChangedCallback enabledObserver = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				binder.bind(target, sources);
			}
		};

		target.addOnPropertyChangedCallback(enabledObserver);

		observerMap.put(target, enabledObserver);

		Observable.OnPropertyChangedCallback invalidator = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				target.notifyChange();
			}
		};

		List dispSet = new ArrayList();

		BoardPageStream.fromArray(sources)
				.forEach(source -> BaseViewModel.bindAndTrackObserver(invalidator, dispSet, (BaseObservable) source))
				;

		pendingListMap.put(invalidator, dispSet);

		// Initial bind, so the target reflects its sources right away.
		binder.bind(target, sources);
	}

	/**
	 * Target callbacks are removed first, then the invalidators on every source, then both maps
	 * are emptied; after that, source changes no longer reach any target.
	 */
	public void clearBindings() {
		BoardPageStream.fromIterable(observerMap.entrySet())
				.forEach(kv -> unregisterEntry((Map.Entry) kv))
		;

		observerMap.clear();

		BoardPageStream.fromIterable(pendingListMap.entrySet())
				.forEach(kv -> disposeTracked((Map.Entry) kv))
		;

		pendingListMap.clear();
	}

	/**
	 * The name the board view models call when their screen goes away.
	 */
	public void onCleanup() {
		clearBindings();
	}
}
