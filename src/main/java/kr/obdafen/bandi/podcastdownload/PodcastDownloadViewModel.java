/*
 * View model for the downloaded-podcast list: it holds the downloads, an edit-mode flag and the
 * selected ids, and drives the injected mini player. Playing turns every download into a MediaItem
 * playlist and hands it to the mini player with the chosen item's index. Deleting starts from a
 * confirmation dialog and runs a background pass. That pass spares the file at the mini player's
 * content path and removes the rest through DownloadManager2, then prunes the playlist and the
 * selection on the main thread.
 */
package kr.obdafen.bandi.podcastdownload;

import app.binding.adapters.DialogUtils;
import app.binding.adapters.ObservableString;

import common.DisposableOwner;
import common.DefaultInvokeValue;

import baseobject.BaseObject;
import base.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import app.bridge.BridgeAction;

import io.reactivex.Observable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import stream.BoardPageStream;

import media.MediaItem;

import model.DownloadItem;

import download.DownloadManager2;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;

import kr.obdafen.bandi.R;
public class PodcastDownloadViewModel implements BaseObject, DisposableOwner {
  public ObservableArrayList<DownloadItem> downloads = new ObservableArrayList<>();
  public ObservableBoolean editMode = new ObservableBoolean(false);
  public ObservableArrayList<Long> selectedIds = new ObservableArrayList<>();

  private final ObservableString selectedPath;
  private final ObservableBoolean playing;
  private final Map titlesById = new HashMap();

  /**
   * Id-to-path cache, filled from downloads on each delete and read by isPathChanged; entries are
   * added or overwritten but never removed.
   */
  private Map pathsById = new HashMap();

  private final List pendingItems = new ArrayList<>();

  @Inject
  @ObservableQualifier(BridgeAction.invokeUri)
  Observable invokeUriObservable;

  private final Context context;
  @Inject
  MiniPlayerViewModel miniPlayerViewModel;

  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * The download title fills both title and displayTitle; its item title fills both artist and
   * displaySubtitle.
   */
  private MediaItem toMediaItem(DownloadItem item) {
    String title = item.getTitle();
    String subtitle = item.getItemTitle();
    return MediaItem.builder()
      .id(item.getId())
      .type("podcast-file")
      .artist(subtitle)
      .title(title)
      .displayTitle(title)
        .displaySubtitle(subtitle)
      .duration(item.getDuration())
      .thumbnail(item.getImgUrl())
      .filePath(item.getFilePath())
      .build();
  }

  /**
   * TextUtils.equals treats two nulls as equal, so an id missing from the cache reads as null and
   * counts as changed unless path is also null.
   */
  private boolean isPathChanged(String path, Long id) {
    CharSequence cachedPath = (CharSequence) pathsById.get(id);
    return !TextUtils.equals(cachedPath, path);
  }

  private void dropItems(List ids) {
    removeItems(ids);
  }

  private void deleteDownloads() {
    int totalSelected = selectedIds.size();
    String path = (String) selectedPath.get();
    for (DownloadItem item : downloads) {
      pathsById.put(Long.valueOf(item.getId()), item.getFilePath());
    }
    // Keeps the selected ids whose file differs from the mini player's content path, so selected
    // [5, 7, 9] with 7's file at the content path gives [5, 9].
    List ids = BoardPageStream.of(selectedIds)
      .filter(id -> isPathChanged(path, (Long) id))
      .toList();

    int size = ids.size();
    if (size > 0) {
      DownloadManager2.getInstance(context).removeAll(ids);
    }

    // List and playlist changes are posted to the main thread after the removal call has returned.
    TaskScheduler.postMain(() -> dropItems(ids));

    // Counts decide the message: 3 selected and 2 deleted shows the partial one; an empty
    // selection gives 0 == 0 and the all-done one.
    ToastUtils.showResId(totalSelected == size ? R.string.download_delete_all_done : R.string.download_delete_partial);
  }

  private static boolean isNotInList(List targets, MediaItem item) {
    return !targets.contains(item.getId());
  }

  /**
   * Pushes a new playlist only when some play item was actually dropped. The parameter shadows the
   * field, and ids spared by deleteDownloads stay selected, so [5, 7, 9] minus [5, 9] leaves [7].
   */
  private void removeItems(List selectedIds) {
    AbstractCollection currentItems = miniPlayerViewModel.playItems;
    List remaining = BoardPageStream.of(currentItems)
      .filter(item -> isNotInList(selectedIds, (MediaItem) item))
      .toList();

    if (remaining.size() != currentItems.size()) {
      miniPlayerViewModel.updatePlaylist(remaining);
    }

    this.selectedIds.removeAll(selectedIds);
  }

  private final Map attributes = new HashMap();

  private void onConfirmDelete() {
    TaskScheduler.executeBackground(this::deleteDownloads);
  }

  /**
   * An empty path or a missing file for id removes that download through DownloadManager2 and
   * plays nothing; an id absent from downloads skips the check and still builds the playlist.
   */
  private void playItem(long id, boolean isEditMode) {
    File file = null;
    for (DownloadItem item : downloads) {
      if (item.getId() != id) continue;

         String path = item.getFilePath();
        if (!TextUtils.isEmpty(path)) {
          file = new File(path);
        }

        boolean fileExists = file != null && file.exists();
        if (!fileExists) {
          DownloadManager2.getInstance(context).remove(id);
          return;
        }
        break;
      }
  
        BoardPageStream stream = BoardPageStream.of(downloads)
          .map(item -> toMediaItem((DownloadItem) item));
        // A true isEditMode shuffles the list first, so the index is searched in the shuffled
        // order.
        List items = (isEditMode ? stream.shuffled() : stream).toList();
        int index = 0;
        // Downloads [3, 8, 4] and id 8 give index 1; with no match, index ends equal to the list
        // size.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); index++) {
            if (id == ((MediaItem) iterator.next()).getId()) {
                break;
            }
        }


      miniPlayerViewModel.setPlaylist(items, index, false);
  }

  private void selectDownload(DownloadItem item) {
      long id = item.getId();
      selectedIds.add(Long.valueOf(id));
  }

  @Override
  public CompositeDisposable getDisposables() {
    return disposables;
  }

  public void onDeleteClick(View view) {
    DialogUtils.with(view.getContext())
      .bindInvokeUri(invokeUriObservable)
      .title("확인")
      .message("다운받은 파일을 삭제하시겠습니까?")
      .positiveText("확인")
      .onPositive(this::onConfirmDelete)
      .negativeText("취소")
      .onNegative(DefaultInvokeValue.EMPTY)
      .show();
  }

  public void exitEditMode() {
    editMode.set(false);
    selectedIds.clear();
  }

  public void playFirst() {
      // Needs a non-empty list; otherwise get(0) throws IndexOutOfBoundsException.
      DownloadItem firstItem = (DownloadItem) downloads.get(0);
      long id = firstItem.getId();
      playItem(id, false);
  }

  /**
   * Select-all toggle that compares counts only: 2 of 5 selected selects all 5, and 5 of 5 clears
   * the selection; clearing first keeps ids from being added twice.
   */
  public void refreshSelection() {
    boolean changed = selectedIds.size() != downloads.size();
    selectedIds.clear();
    if (!changed) {
      return;
    }

      BoardPageStream.of(downloads)
        .forEach(item -> selectDownload((DownloadItem) item));
  }

  public void enterEditMode() {
    selectedIds.clear();
    editMode.set(true);
  }

  public PodcastDownloadViewModel(Context context) {
    this.context = context;
    EventBus.register(this);
    selectedPath = miniPlayerViewModel.contentPath;
    playing = miniPlayerViewModel.loading;
  }

  @Override
  public Context getContext() {
    return context;
  }
}
