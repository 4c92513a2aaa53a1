/*
 * Base for screens that host the mini controls. Subclasses override the empty lifecycle hooks they
 * need, and expand or collapse resize the controls binding passed to the constructor. Both go
 * through applyLayoutHeight, which takes each binding from the stream, sets the touch area to a
 * dimension and gives the caption container the rest of the root height.
 */
package kr.obdafen.bandi.miniplayer;

import android.view.ViewGroup;

import app.ui.binding.ControlsBaseBinding2;
import component.AppComponent;
import kr.obdafen.bandi.R;
import stream.BoardPageStream;

/**
 * 미니컨트롤을 추가하는 모든 화면에서 필요한 함수를 가지고 있다.
 * 모든 화면에서 필요한 사항들은 이곳에 작성하고, 선언만 각각의 화면에서 나누어 작성을 한다.
 */
public abstract class MiniPlayerLayoutController implements LayoutAction {
    private AppComponent viewModel;

    public MiniPlayerLayoutController(ControlsBaseBinding2 controlBaseBinding) {

        // The field named viewModel holds the wrapped controls binding, which getViewModel exposes
        // as a stream.
        viewModel = AppComponent.of(controlBaseBinding);
    }

    public void onCreate() {}

    public void onResume() {}

    public void onPause() {}

    public void onStart() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onRelease() {}

    public void onHide() {}

    public void onShow() {}

    public void onPlaybackRecovered() {}

    private void applyLayoutHeight(final int dimen) {
        getViewModel().forEach((controls) -> {
            resizeLayout(dimen, (ControlsBaseBinding2) controls);
        });

    }

    // 상단 터치 영역 높이를 지정하고 남은 높이를 컨테이너에 준다.
    private static void resizeLayout(int dimen, ControlsBaseBinding2 controls) {
        final ViewGroup.LayoutParams top = controls.touchLayout.getLayoutParams();
        top.height = controls.touchLayout.getResources().getDimensionPixelSize(dimen);
        controls.touchLayout.setLayoutParams(top);
        final ViewGroup.LayoutParams container = controls.captionContainer.getLayoutParams();
        // For example, a root 600 px tall with a touch area of 120 px leaves 480 px for the
        // container, and the zero-height dimension gives the container the full 600. The root must
        // already be laid out, since getHeight() returns 0 before that.
        container.height = controls.getRoot().getHeight() - top.height;
        controls.captionContainer.setLayoutParams(container);
    }

    public void expand() {
        applyLayoutHeight(R.dimen.area_layout_small_height);
    }

    public void collapse() {
        applyLayoutHeight(R.dimen.area_layout_zero_height);
    }


    public BoardPageStream getViewModel() {
        return viewModel.stream();
    }
}
