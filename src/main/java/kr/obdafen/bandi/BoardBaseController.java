/*
 * Holds a widget delegate and a view model in two value subjects, both seeded by the constructor,
 * and exposes them as streams. getWidgetStream flat-maps each delegate onto the view-model stream
 * and emits an android Pair of delegate and view model. getWidgetSubject and getViewModelSubject
 * return the asStream views of the subjects.
 */
package kr.obdafen.bandi;

import android.util.Pair;

import stream.BoardPageStream;

import subjects.ValueSubject;

import kr.obdafen.bandi.widget.BaseDelegateEx;

public abstract class BoardBaseController {

    private ValueSubject widgetSubject;
    private ValueSubject viewModelSubject;

    private static BoardPageStream createPairs(BaseDelegateEx delegate, BaseViewModel vm) {
        return BoardPageStream.just(Pair.create(delegate, vm));
    }

    private BoardPageStream widgetStream(BaseDelegateEx delegate) {
        return getViewModelSubject()
                .flatMap(vm -> createPairs(delegate, (BaseViewModel) vm))
                ;
    }

    public BoardPageStream getWidgetSubject() {
        return widgetSubject.asStream();
    }

    public BoardPageStream getViewModelSubject() {
        return viewModelSubject.asStream();
    }

    public BoardPageStream getWidgetStream() {
        return getWidgetSubject()
                .flatMap(delegate -> widgetStream((BaseDelegateEx) delegate))
                ;
    }

    public BoardBaseController(BaseDelegateEx widget, BaseViewModel vm) {
        widgetSubject = ValueSubject.createDefault(widget);
        viewModelSubject = ValueSubject.createDefault(vm);
    }
}
