/*
 * Gson-mapped holder for a keyword list stored under the key "list"; it starts as an empty list,
 * not null.
 */
package kr.obdafen.bandi.core.data.searchKeywords;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywords {
    @SerializedName("list")
    @NonNull
    public List<String> list = new ArrayList<>();
}
