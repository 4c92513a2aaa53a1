/*
 * Holds the top-level broadcast response, whose single mapped member Gson fills from the JSON key
 * "channels" as a RestChannels value.
 */
package kr.obdafen.bandi.core.rest.data.broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * EBS 채널 및 프로그램 정보 응답
 */
public class RestBroadcast implements Serializable {
    private static final long serialVersionUID = 6753649343437934877L;

    @SerializedName("channels")
    @Expose
    public RestChannels channels;
}
