package kr.obdafen.bandi.caption;

import android.text.TextUtils;

import androidx.databinding.Observable;

import model.CaptionItem;

/**
 * 현재 재생위치와 CaptionItem 객체의 start, end 를 비교 적절한 로직에 따라 세분화된 데이터 감지 알림
 */
class CaptionIndexObserver extends Observable.OnPropertyChangedCallback {
    /**
     * Maps the playback position to the index of the caption whose range holds it and reports that
     * index.
     */
    final CaptionViewModel viewModel;

    private void notifyPosition(CaptionListener listener) {
        // With no captions the listener gets -1 at once.
        if (viewModel.captions.isEmpty()) {
            listener.onPositionChanged(-1);
            return;
        }

        // Carries on only when the first caption belongs to the playing lecture (lectId); otherwise nothing is
        // reported.
        if (!TextUtils.equals(viewModel.captions.get(0).player, (CharSequence) viewModel.miniPlayerViewModel.lectId.get())) {
            return;
        }

        int currentPosition = viewModel.miniPlayerViewModel.currentPosition.get();

        int captionIndex = -1;

        int index = 0;
        for (CaptionItem item : viewModel.captions) {
            // Ranges are half-open: with start 1000 and end 2000, position 1000 matches and 2000
            // does not. The first matching caption wins.
            if (item.start <= currentPosition && currentPosition < item.end) {
                captionIndex = index;
                break;
            }

            index++;
        }

        // A position in no range reports nothing, so the last index reported stays in effect.
        if (captionIndex >= 0) {
            listener.onPositionChanged(captionIndex);
        }
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel
            .getScheduler()
            .forEach(object -> notifyPosition((CaptionListener) object));
    }

    CaptionIndexObserver(CaptionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
