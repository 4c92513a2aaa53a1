/*
 * Maps a member-info answer into ProfileData. The result code is kept for every answer, including
 * one that failed. Only an answer with data and a result set fills the member fields; otherwise
 * every field keeps its empty or zero default.
 */
package profile;

import api.ResultCode;

import kr.obdafen.bandi.core.rest.data.bandiMyInfo.RestBandiMyInfo;
import kr.obdafen.bandi.core.rest.data.bandiMyInfo.RestResultSet;

import model.ResultData;

import result.ResultCodes;

/**
 * The member's own page data (bandiMyInfo): counters of points, coupons, tickets, likes and
 * subscriptions, and the support notice.
 */
public class ProfileData extends ResultData {
    public ResultCode resultCode = ResultCode.ERROR;
    public String userId = "";
    public String snsUserId = "";
    public String userName = "";
    public String nickname = "";
    public long points;
    public long pendingPoints;
    public long bonusPoints;
    public long coupons;
    public long rank;
    public long level;
    public long grade;
    public long status;
    public long totalPoints;
    public long usedPoints;
    public long remainingPoints;
    public long expiredPoints;
    public boolean notify;
    public String message = "";
    public String messageDetail = "";

    public static ProfileData from(RestBandiMyInfo input) {
        ProfileData output = new ProfileData();
        // This is set before the error check, so a failed result still carries the server's code.
        output.resultCode = ResultCode.of(input.resultCd);
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        // A missing result set counts as no data even when dataExists says yes, so the field reads
        // below never meet a null set.
        if (!ResultCodes.isYes(input.dataExists) || input.resultSet == null) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        RestResultSet set = input.resultSet;
        output.userId = set.userId;
        output.snsUserId = set.snsId;
        output.userName = set.userNm;
        // userName and nickname both take userNm.
        output.nickname = set.userNm;
        output.points = set.myPoint;
        output.pendingPoints = set.myEbsMoney;
        output.bonusPoints = set.myTicketCnt;
        output.coupons = set.cpnCnt;
        output.rank = set.likeCnt;
        output.level = set.fbmkCnt;
        output.grade = set.myPurchaseCnt;
        output.status = set.paidSubsType;
        output.totalPoints = set.totalSubsProgCnt;
        output.usedPoints = set.paidLikeProgCnt;
        output.remainingPoints = set.freeLikeProgCnt;
        output.expiredPoints = set.allPurchase;
        // notify is true when supportYn passes ResultCodes.isYes. The support URL and support
        // image URL go to message and messageDetail.
        output.notify = ResultCodes.isYes(set.supportYn);
        output.message = set.supportUrl;
        output.messageDetail = set.supportImgUrl;
        return output;
    }
}
