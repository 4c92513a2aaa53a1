/*
 * One entry of the list response's result_set. Its identifier fields are strings, so a numeric
 * JSON value is kept as its literal text.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable {
    private static final long serialVersionUID = 7607477354453115482L;

    @SerializedName("courseId")
    @Expose
    public String courseId;

    @SerializedName("fbmkUrl")
    @Expose
    public String fbmkUrl;

    @SerializedName("fmbkSno")
    @Expose
    public String fmbkSno;

    @SerializedName("hmpId")
    @Expose
    public String hmpId;

    @SerializedName("userId")
    @Expose
    public String userId;

    /**
     * userNm is an Object, so Gson fills it with whatever JSON type arrives (a string, a number as
     * a Double, a map or a list), or with null.
     */
    @SerializedName("userNm")
    @Expose
    public Object userNm;
}
