/*
 * Builds a popup where the user picks an FM region from eight radio buttons split across two radio
 * groups, then picks a frequency for that region from a list. createView inflates the layout, sets
 * up the top navigation model and calls loadRadioBtn. loadRadioBtn checks the saved region,
 * attaches the group and list listeners, and fills the list. Choosing a radio button clears the
 * other group and reloads the list through loadFrequencyOptions. Tapping a row persists the region
 * and row index, and saveFrequencySelection persists the combined label and the stored value.
 * clearState drops what createView built and ends the analytics screen.
 */
package kr.obdafen.bandi.setting;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import base.EventBus;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.settings.AppSettings;

import app.ui.binding.EtcSelectListBinding;

import java.util.ArrayList;
import java.util.Arrays;

import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

import kr.obdafen.bandi.R;
public class FmFrequencyDelegateEx extends BaseDelegateEx {

    private EtcSelectListBinding binding;

    private TopNavigationViewModel popupModel = new TopNavigationViewModel();

    /**
     * Region index 0–7 currently chosen in the radio groups. It starts as the saved location and
     * is what a list tap persists, so it can differ from AppSettings until a row is tapped.
     */
    private int selectedIndex = -1;

    /**
     * Taken from the WebView in createView, not from the constructor argument, and nulled in
     * clearState. The resource lookups in loadFrequencyOptions and saveFrequencySelection need it
     * set.
     */
    private Context context;

    /**
     * Created once in loadRadioBtn; loadFrequencyOptions swaps its list in place instead of
     * building a new adapter.
     */
    private FrequencyAdapter frequencyAdapter = null;

    private ActionHandler popupController;

    private View rootView;

    /**
     * Read once in the constructor. saveFrequencySelection indexes it by region, so it needs at
     * least eight entries to cover regions 0–7.
     */
    private final String[] labels;

    // Prevents the two radio groups from reacting to each other's clearCheck()
    private boolean mutex = true;


    public FmFrequencyDelegateEx(Context context) {
        super(context);
        EventBus.inject(this);

        // Seeds the working region from the saved one, so a list tap made without touching any
        // radio button re-saves the same region.
        selectedIndex = AppSettings.radioLocation.getInt();

        // region names, indexed like the radio buttons
        labels = context.getResources().getStringArray(R.array.radio_location);
    }

    @Override
    protected View createView(WebViewEx webView, WebViewCallback callback) {
        this.context = webView.getContext();
        // Passing false means the root is not attached to the WebView here; createView returns it
        // instead.
        binding = DataBindingUtil.inflate(getInflater(), R.layout.delegate_ex_fm_frequency, webView, false);
        rootView = binding.getRoot();

        binding.setEtcSelect(popupModel);

        // The same subscribeToListener method also runs after a list tap in loadRadioBtn, so the
        // close action and choosing a frequency invoke one method.
        popupController = NavigationFactory.create(this::subscribeToListener);

        popupModel.setCloseAction(popupController);

        popupModel.playVisible.set(true);
        popupModel.stopVisible.set(true);
        popupModel.title.set("FM 주파수 선택");

        // Must run after binding, rootView and context are set, because the listeners it installs
        // look up buttons through rootView and the adapter needs context.
        loadRadioBtn();

        // Paired with the stopScreen call for the same path in clearState.
        baseAnalyticsService.startScreen("/bandiApp/set/fmPopup");

        return rootView;
    }

    @Override
    protected void clearState() {
        // Releases everything createView built; createView must run again before any method here
        // that touches binding, context or the adapter.
        context = null;
        binding = null;
        rootView = null;
        frequencyAdapter = null;
        popupModel = null;
        popupController = null;
        baseAnalyticsService.stopScreen("/bandiApp/set/fmPopup");
    }

    private void loadRadioBtn() {

        // Reads the setting again instead of using selectedIndex, so the initial check and the
        // initial list follow the stored region.
        int savedLocation = AppSettings.radioLocation.getInt();
        // Checking before the listeners exist means this initial check triggers no reload; the
        // list is filled explicitly at the end of this method.
        setSelectRadio(savedLocation);

        // Example: tapping the button tagged "5" in this group clears group 1, sets selectedIndex
        // to 5, rechecks radioButton6 and loads radio_frequency_name_6. The -1 that clearCheck
        // reports is ignored, and mutex is reset to true on every exit, including for that -1
        // event.
        binding.radioGroup2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1 && mutex) {
                mutex=false;
                binding.radioGroup1.clearCheck();
                View radioButton = rootView.findViewById(checkedId);
                // The button's tag must be a numeric String equal to its region index; a missing
                // or non-numeric tag throws here.
                selectedIndex = Integer.parseInt((String) radioButton.getTag());
                setSelectRadio(selectedIndex);

                loadFrequencyOptions(selectedIndex);
            }

            mutex = true;
        });

        // Same steps as the listener above with the two groups swapped.
        binding.radioGroup1.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1 && mutex) {
                mutex=false;
                binding.radioGroup2.clearCheck();
                View radioButton = rootView.findViewById(checkedId);
                selectedIndex = Integer.parseInt((String) radioButton.getTag());
                setSelectRadio(selectedIndex);

                loadFrequencyOptions(selectedIndex);
            }

            mutex = true;
        });

        // Starts with an empty list; the loadFrequencyOptions call at the end of this method
        // supplies the first rows.
        frequencyAdapter = new FrequencyAdapter(context, new ArrayList<>());

        frequencyAdapter.setSelectedGroup(savedLocation);
        binding.listView.setAdapter(frequencyAdapter);

        // position indexes the current region's name array, and saveFrequencySelection uses the
        // same position in the matching value array.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Persists selectedIndex, the region currently shown, which may differ from the region
            // loaded at startup.
            AppSettings.radioLocation.setInt(selectedIndex);
            AppSettings.radioFrequencyIdx.setInt(position);

            saveFrequencySelection(selectedIndex, position);
            subscribeToListener();
        });

        loadFrequencyOptions(savedLocation);
    }

    /**
     * Maps region 0–7 to radioButton1–8; for example, 3 checks radioButton4. Any other value
     * checks nothing and leaves both groups as they are.
     */
    private void setSelectRadio(int selectedIndex) {
        CompoundButton radioButton = null;

        switch (selectedIndex) {
            case 0:
                radioButton = binding.radioButton1;
                break;
            case 1:
                radioButton = binding.radioButton2;
                break;
            case 2:
                radioButton = binding.radioButton3;
                break;
            case 3:
                radioButton = binding.radioButton4;
                break;
            case 4:
                radioButton = binding.radioButton5;
                break;
            case 5:
                radioButton = binding.radioButton6;
                break;
            case 6:
                radioButton = binding.radioButton7;
                break;
            case 7:
                radioButton = binding.radioButton8;
                break;
        }

        if (radioButton != null)
            radioButton.setChecked(true);
    }

    /**
     * An unknown group returns early and leaves the adapter's previous items and group untouched.
     */
    private void loadFrequencyOptions(int group) {
        int frequencyArrayId;

        // string-array of displayed frequencies for each region
        switch (group) {
            case 0:
                frequencyArrayId = R.array.radio_frequency_name_1;
                break;
            case 1:
                frequencyArrayId = R.array.radio_frequency_name_2;
                break;
            case 2:
                frequencyArrayId = R.array.radio_frequency_name_3;
                break;
            case 3:
                frequencyArrayId = R.array.radio_frequency_name_4;
                break;
            case 4:
                frequencyArrayId = R.array.radio_frequency_name_5;
                break;
            case 5:
                frequencyArrayId = R.array.radio_frequency_name_6;
                break;
            case 6:
                frequencyArrayId = R.array.radio_frequency_name_7;
                break;
            case 7:
                frequencyArrayId = R.array.radio_frequency_name_8;
                break;
            default:
                return;
        }

        String[] frequencies = context.getResources().getStringArray(frequencyArrayId);
        ArrayList<String> frequencyList = new ArrayList<>(Arrays.asList(frequencies));


        // clearItems empties the old list before setItems swaps in the new one. setSelectedGroup
        // tells the adapter which region's rows it is drawing, so it can decide which row to
        // check.
        frequencyAdapter.clearItems();
        frequencyAdapter.setSelectedGroup(group);
        frequencyAdapter.setItems(frequencyList);
        frequencyAdapter.notifyDataSetChanged();
    }

    /**
     * Writes two settings for a region and row. radioLocationFrequency gets the region label, a
     * pipe, then the row's display name; labels[1] "A" with name "B" gives "A|B". radioFrequency
     * gets the value at the same row of the matching value array. Both arrays are indexed by
     * frequencyIndex, so each value array needs at least as many entries as its name array.
     */
    private void saveFrequencySelection(int group, int frequencyIndex) {
        int freqArrayId;
        int valArrayId;

        // displayed frequencies and their stored values, per region
        switch (group) {
            case 0:
                freqArrayId = R.array.radio_frequency_name_1;
                valArrayId = R.array.radio_frequency_value_1;
                break;
            case 1:
                freqArrayId = R.array.radio_frequency_name_2;
                valArrayId = R.array.radio_frequency_value_2;
                break;
            case 2:
                freqArrayId = R.array.radio_frequency_name_3;
                valArrayId = R.array.radio_frequency_value_3;
                break;
            case 3:
                freqArrayId = R.array.radio_frequency_name_4;
                valArrayId = R.array.radio_frequency_value_4;
                break;
            case 4:
                freqArrayId = R.array.radio_frequency_name_5;
                valArrayId = R.array.radio_frequency_value_5;
                break;
            case 5:
                freqArrayId = R.array.radio_frequency_name_6;
                valArrayId = R.array.radio_frequency_value_6;
                break;
            case 6:
                freqArrayId = R.array.radio_frequency_name_7;
                valArrayId = R.array.radio_frequency_value_7;
                break;
            case 7:
                freqArrayId = R.array.radio_frequency_name_8;
                valArrayId = R.array.radio_frequency_value_8;
                break;
            default:
                // -1 marks an unknown region; the check below then skips both writes.
                freqArrayId = -1;
                valArrayId = -1;
        }

        if (freqArrayId != -1) {
            String[] frequencyNames = context.getResources().getStringArray(freqArrayId);
            String frequencyName = labels[group] + "|" + frequencyNames[frequencyIndex];
            AppSettings.radioLocationFrequency.putString(frequencyName);

            String[] frequencies = context.getResources().getStringArray(valArrayId);
            String frequency = frequencies[frequencyIndex];
            AppSettings.radioFrequency.setString(frequency);
        }
    }


}
