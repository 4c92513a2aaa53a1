/*
 * Adapter that shows a list of frequency strings and checks the row that matches the saved region
 * and index. The delegate replaces the list through clearItems and setItems and sets the region
 * through setSelectedGroup before notifying the list.
 */
package kr.obdafen.bandi.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.settings.AppSettings;

import java.util.ArrayList;

import kr.obdafen.bandi.R;

import v.CheckableTextView;

public class FrequencyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list that getView casts to String, so it must hold only strings.
     */
    private ArrayList items;
    private int savedGroup = 0;
    private int selectedGroup = 0;
    private int savedItem = 0;

    public void clearItems() {
        items.clear();
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    /**
     * Compared with savedGroup in getView; while they differ, no row is checked.
     */
    public void setSelectedGroup(int group) {
        this.selectedGroup = group;
    }

    public FrequencyAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

        // savedGroup and savedItem are read only here, so later saves do not change which row is
        // checked until a new adapter is built.
        savedGroup = AppSettings.radioLocation.getInt();
        savedItem = AppSettings.radioFrequencyIdx.getInt();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates a new row with no
        // parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_fm_frequency, null);
        }

        String item = (String) items.get(position);

        CheckableTextView checkableTextView = (CheckableTextView) convertView.findViewById(R.id.tv_text1);
        checkableTextView.setText(item);
        // only the saved frequency of the saved region is checked
        checkableTextView.setChecked((savedGroup == selectedGroup && savedItem == position));

        return convertView;
    }
}
