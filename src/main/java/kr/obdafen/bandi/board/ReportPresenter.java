/*
 * Runs the flow for reporting a board post. showReportConfirm checks login, bad-member,
 * reportability and already-reported state in that order, and stops at the first check that fails;
 * otherwise it shows a guidance dialog whose confirm action calls requestReport. requestReport
 * sends the report through the BandiRepository and hands the subscription to DisposableHelper with
 * this presenter as owner. handleReportResult turns the server code into an alert and, on success,
 * removes the reported post from the BoardViewModel held in currentPost. Of the observable fields,
 * only replyAllowed, alreadyReported and currentPost are read here.
 */
package kr.obdafen.bandi.board;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.ui.binding.BoardItemBindingBase;
import model.BoardItem;
import reports.ReportResponse;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.settings.AppSettings;
import app.binding.adapters.DialogUtils;
import util.AppInfo;
import common.DefaultInvokeValue;
import common.DisposableHelper;
import common.DisposableOwner;

import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.core.BandiRepository;

import kr.obdafen.bandi.R;
/**
 * 게시글 신고 처리기
 */
public class ReportPresenter implements DisposableOwner {
    /**
     * Used for the report dialogs and for string resources, except in the bad-member dialog, which
     * uses BoardWidget.sharedContext.
     */
    private final Context context;
    /**
     * getDisposables returns this composite to DisposableOwner callers, and addDisposable routes
     * new subscriptions through DisposableHelper.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public ObservableField<String> author = new ObservableField<>("-");
    public ObservableField<String> regDate = new ObservableField<>("-");
    /**
     * A value of "N" makes showReportConfirm show a not-reportable alert; any other value,
     * including the "-" default, lets the flow continue.
     */
    public ObservableField<String> replyAllowed = new ObservableField<>("-");
    /**
     * A value of "Y" makes showReportConfirm show an already-reported alert instead of the
     * guidance dialog.
     */
    public ObservableField<String> alreadyReported = new ObservableField<>("-");
    /**
     * When set, this is cast to BoardViewModel on a success response; while it is null, a
     * successful report changes no list.
     */
    public ObservableField<Object> currentPost = new ObservableField<>();
    public ObservableField<String> viewCount = new ObservableField<>("-");
    public ObservableField<String> postNumber = new ObservableField<>("-");
    public ObservableField<String> boardName = new ObservableField<>("-");
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<String> level = new ObservableField<>("-");
    public ObservableField<String> userId = new ObservableField<>("-");
    public ObservableField<String> title = new ObservableField<>("-");
    public ObservableField<String> writer = new ObservableField<>("-");
    public ObservableField<String> date = new ObservableField<>("-");
    public ObservableField<String> reportTarget = new ObservableField<>("-");
    /**
     * Read from BoardWidget.sharedCoreService when the presenter is constructed, so a later change
     * to that static is not seen here.
     */
    public BandiRepository apiService = BoardWidget.sharedCoreService;

    private BoardItemBindingBase reportView;

    /**
     * ReportPresenter 생성자
     * @param context Context
     */
    public ReportPresenter(Context context) {
        this.context = context;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void addDisposable(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    /**
     * 신고 API 호출
     *
     * @param postNo 게시글 번호
     */
    public void requestReport(String postNo) {
        try {
            // The setting value is cast to String, so a non-String value throws here and ends in
            // the catch's toast; failures reported by the request stream go to showReportError
            // instead.
            addDisposable(apiService.reportAppBoard(postNo, (String) AppSettings.placeholderSetting.getValue())
                    .subscribe(response -> handleReportResult(postNo, (ReportResponse) response),
                            error -> showReportError((Throwable) error)));
        }
        catch(Exception ex) {
            ToastUtils.showAppToast("오류가 발생하였습니다.\n" + ex.getMessage());
        }
    }

    /**
     * 신고 응답 서버 체크
     * @param postNo Post Number
     * @param response 응답값
     */
    private void handleReportResult(String postNo, ReportResponse response) {
        String dlgMessage = null;
        String dlgTitle = "알림";

        // 실패
        if (response.error) {
            ToastUtils.showAppToast("사용자 정보를 받아오지 못하였습니다.");
        }
        else {
            String code = response.code;

            switch(code) {
                // "00" is success; the alert is shown and the post is removed locally, so the list
                // changes without a refresh.
                case "00":
                    dlgMessage = "신고되었습니다.";

                    // 로컬 처리: 신고된 글을 목록에서 제거
                    if (currentPost.get() != null) {
                        BoardViewModel viewModel = (BoardViewModel)currentPost.get();
                        // Removes the first item whose id equals postNo parsed as a long, then
                        // stops; for example, postNo "1234" removes the item with id 1234. A
                        // non-numeric postNo makes Long.parseLong throw.
                        for (int i = 0; i < viewModel.postList.size(); i++) {
                            BoardItem ownerItem = (BoardItem) viewModel.postList.get(i);
                            if (ownerItem.id == Long.parseLong(postNo)) {
                                // Breaking right after the removal keeps the index loop valid,
                                // because the removal shifts the later items down by one.
                                viewModel.postList.remove(i);
                                break;
                            }
                        }
                    }
                    break;

                case "03":
                    dlgMessage = "이미 신고한 글입니다.";
                    break;

                case "05":
                    // Codes "05" and "06" take both the title and the message from string
                    // resources; the other codes keep the default title.
                    dlgTitle = context.getString(R.string.board_dialog_title);
                    dlgMessage = context.getString(R.string.board_report_limit);
                    break;

                case "06":
                    dlgTitle = context.getString(R.string.board_dialog_title);
                    dlgMessage = context.getString(R.string.board_report_not_allowed);
                    break;

                default:
                    // Any unlisted code puts the raw code into the message, for example "code:99-"
                    // followed by the failure text.
                    dlgMessage = "code:" + response.code + "-신고에 실패하였습니다.";
                    break;
            }// switch end

            // A single alert covers every non-error response, with DefaultInvokeValue.empty as its
            // confirm handler.
            DialogUtils.createBuilder(context).setTitle(dlgTitle).setMessage(dlgMessage)
                    .setConfirmText("확인").setOnConfirm(DefaultInvokeValue.empty)
                    .buildAlert();
        }
    }

    /**
     * Shows the same toast for every failure; the throwable is not read.
     */
    private static void showReportError(Throwable th) {
        ToastUtils.showAppToast("신고중 오류가 발생하였습니다.");
    }

    /**
     * 신고 안내 및 확인 다이얼로그 표시
     *
     * @param postNo
     */
    private void showReportAlert(String postNo) {
        // Five numbered guidance lines, each ending with a newline, built by concatenation.
        String dlgMessage = "1." + "불건전한 게시물에 대해서만 신고해 주세요." + "\n"
                + "2." + "신고가 5회 이상 누적되는 경우, 해당 게시글은 \n   " + "블라인드 처리되어 조회되지 않습니다." + "\n";
        dlgMessage += "3." + "신고는 일 5회로 제한합니다." + "\n";
        dlgMessage += "4." + "게시물 정책에 위배되지 않는 게시글 신고 시 허위 신고자로 간주됩니다." + "\n";
        dlgMessage += "5." + "허위 신고자는 불량회원으로 등록되며 게시판이용정책에 의거하여 이용에 제한 받을 수 있습니다." + "\n";

        // The confirm action is the only path from this dialog to requestReport; the negative
        // button sends no request.
        DialogUtils.createBuilder(context).setTitle("게시글 신고").setMessage(dlgMessage)
                .setSubDetail("신고사유를 선택하세요.").setNegativeText("취소").setConfirmText("확인")
                .setOnConfirmAction(() -> retryReport(postNo)).buildReport();
    }

    /**
     * 신고 재처리
     * @param postNo post number
     */
    private void retryReport(String postNo) {
        // Called only by the guidance dialog's confirm action, and it delegates straight to
        // requestReport.
        requestReport(postNo);
    }

    /**
     * 신고 처리
     *
     * @param postNo
     */
    public void showReportConfirm(String postNo) {
        // Any exception thrown by the checks or the dialog building falls to the catch and is
        // shown as a toast with its message.
        try {
            // 로그인 체크
            if (BoardViewModel.loginState == false) {
                // When not logged in, it calls BoardAdapter.dispatchRefresh and returns without a
                // dialog.
                BoardAdapter.dispatchRefresh();

                return;
            }

            // 불량회원 체크
            if (BoardViewModel.isBadMember.get() == true) {
                String dlgMessage = "";
                // With a non-empty reason, the resource string is formatted with the start date,
                // the reason and the end date passed through AppInfo.formatDate; otherwise the
                // generic bad-member resource is used.
                if (BoardViewModel.badMemberReason != null && !TextUtils.isEmpty((CharSequence) BoardViewModel.badMemberReason.get())) {
                    dlgMessage = String.format(BoardWidget.sharedContext.getString(R.string.board_bad_member_detail),
                            BoardViewModel.badMemberStartDate.get(),
                            BoardViewModel.badMemberReason.get(),
                            AppInfo.formatDate((String) BoardViewModel.badMemberEndDate.get()));
                }
                else {
                    dlgMessage = BoardWidget.sharedContext.getString(R.string.board_bad_member);
                }

                DialogUtils.createBuilder(BoardWidget.sharedContext)
                        .setTitle(BoardWidget.sharedContext.getString(R.string.board_dialog_title))
                        .setMessage(dlgMessage)
                        .setConfirmText(BoardWidget.sharedContext.getString(R.string.board_dialog_ok))
                        .buildAlert();
                return;
            }

            // 신고 불가능 게시글
            if (TextUtils.equals(replyAllowed.get(), "N")) {
                DialogUtils.createBuilder(context).setTitle("알림").setMessage("신고가 불가능한 글입니다.")
                        .setConfirmText("확인").buildAlert();
                return;
            }

            // 이미 신고한 글
            if (TextUtils.equals(alreadyReported.get(), "Y")) {
                DialogUtils.createBuilder(context).setTitle("알림").setMessage("이미 신고한 글입니다.")
                        .setConfirmText("확인").buildAlert();
                return;
            }

            // Reached only when all four checks pass.
            showReportAlert(postNo);
        }
        catch (Exception ex) {
            ToastUtils.showAppToast("오류가 발생하였습니다.\n" + ex.getMessage());
        }
    }

    public void setReportView(BoardItemBindingBase reportView) {
        this.reportView = reportView;
    }
}
