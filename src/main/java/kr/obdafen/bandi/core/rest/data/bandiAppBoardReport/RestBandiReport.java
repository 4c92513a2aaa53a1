/*
 * Report payload holding the reporting user id as a long, the post id, and a board code. The board
 * code is stored in field pstNotfClsCd but mapped to the JSON key progcd. A missing userId reads
 * as 0.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppBoardReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiReport implements Serializable {

	@SerializedName("pstNotfClsCd")
	private static final long serialVersionUID = 3288415271912529026L;

	/**
	 * 신고하는 아이디
	 *
	 */
	@Expose
	@SerializedName("userId")
	public long userId;

	/**
	 * 신고할 게시글 ID
	 *
	 */
	@Expose
	@SerializedName("pstId")
	public String pstId;

	/**
	 * 신고할 게시글이 속한 게시판 코드
	 *
	 */
	@Expose
	@SerializedName("progcd")
	public String pstNotfClsCd;
}
