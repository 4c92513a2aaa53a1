/*
 * Keeps a serialisable list of sno and value pairs and answers lookups through a map from sno to
 * pair that is built on first use.
 */
package kr.obdafen.bandi.core.data.etcList;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EtcSelect {
    @SerializedName("selectList")
    public List<android.util.Pair<String, String>> selectList = new ArrayList<>();

    /**
     * Transient, so after Gson deserialisation it is null and gets rebuilt by getValue or
     * putValue.
     */
    private transient Map lookup = null;

    public String getValue(String sno) {
        // An empty list returns "" without building the map.
        if (selectList.size() == 0) {
            return "";
        }

        if (lookup == null) {
            buildLookup();
        }

        Pair<String, String> item = (Pair<String, String>) lookup.get(sno);
        if (item != null && item.second != null) {
            return item.second;
        }

        return "";
    }

    public void buildLookup() {
        lookup = new HashMap();
        for (android.util.Pair<String, String> item : selectList) {
            // When two pairs share an sno, the later one replaces the earlier.
            lookup.put(item.first, item);
        }
    }

    public void putValue(String sno, String select) {
        if (lookup == null) {
            buildLookup();
        }

        lookup.put(sno, Pair.create(sno, select));
        selectList.clear();
        // The list is rebuilt from the map, so it holds one pair per sno in HashMap iteration
        // order.
        selectList.addAll(lookup.values());
    }
}
