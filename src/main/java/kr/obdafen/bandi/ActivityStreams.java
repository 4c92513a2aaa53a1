/*
 * Keeps an activity and a view model in two value subjects and exposes them as streams.
 * getScopedStream flat-maps each activity onto the view-model stream, emitting an android Pair of
 * activity and view model, which notifyAction hands to a two-argument action. The constructor
 * seeds both subjects; init replaces them with subjects from create().
 */
package kr.obdafen.bandi;

import common.DefaultInvokeValue;

import android.app.Activity;
import android.util.Pair;

import stream.BoardPageStream;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import subjects.ValueSubject;

public abstract class ActivityStreams {
	private ValueSubject activitySubject;
	private ValueSubject viewModelSubject;

	private static BoardPageStream createPairs(Activity activity, BaseViewModel vm) {
		return BoardPageStream.just(Pair.create(activity, vm));
	}

	private BoardPageStream activityStream(Activity activity) {
		return getViewModelStream()
				.flatMap(vm -> createPairs(activity, (BaseViewModel) vm))
				;
	}

	public void init() {
		// Streams fetched before this call stay tied to the old subjects, because each getter
		// reads the field only when called.
		activitySubject = ValueSubject.create();
		viewModelSubject = ValueSubject.create();
	}

	public void notifyAction(BiConsumer action) {
		getScopedStream()
				.forEach(DefaultInvokeValue.toConsumer(action))
		;
	}

	public void sendToViewModel(Consumer consumer) {
		getViewModelStream()
				.forEach(consumer)
		;
	}

	public BoardPageStream getActivityStream() {
		return activitySubject.asStream();
	}

	public BoardPageStream getViewModelStream() {
		return viewModelSubject.asStream();
	}

	public void sendToActivity(Consumer consumer) {
		getActivityStream()
				.forEach(consumer)
				;
	}

	public BoardPageStream getScopedStream() {
		return getActivityStream()
				.flatMap(act -> activityStream((Activity) act))
		;
	}

	public ActivityStreams(Activity activity, BaseViewModel vm) {
		activitySubject = ValueSubject.createDefault(activity);
		viewModelSubject = ValueSubject.createDefault(vm);
	}
}
