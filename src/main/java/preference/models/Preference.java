/*
 * Holds one row of the PREFERENCE table, plus a static in-memory copy of all rows. The @Column
 * annotations name the table column each setter takes. loadPrefList replaces the static list from
 * the database and announces it through PrefObserver, while resetPref announces the current list
 * again without reloading. The static getValue and setValue index that list directly, so
 * loadPrefList must run first; the indexes are PreferenceNos numbers because index 0 holds a
 * placeholder.
 */
package preference.models;

import app.db.schema.Column;

import java.util.ArrayList;

import preference.db.PreferenceLoader;

public class Preference {

    private int id = 0;
    private String configKey = "";
    private String category = "";
    private String configDisplay = "";
    private String configDescription = "";
    private String configValue = "";
    public static final String TABLE_NAME = "PREFERENCE";
    public static ArrayList<Preference> PREFERENCE_LIST;

    public static ArrayList<Preference> pref() {
        return PREFERENCE_LIST;
    }

    /**
     * Throws NullPointerException if loadPrefList has not run, and IndexOutOfBoundsException for a
     * number past the stored rows; for example, getValue(PreferenceNos.STOCK) reads index 2, the
     * second stored row.
     */
    public static String getValue(int listIndex) {
        return PREFERENCE_LIST.get(listIndex).getConfigValue();
    }

    /**
     * Changes only the in-memory value and sends no notice through PrefObserver; SetVal stores the
     * value separately.
     */
    public static void setValue(int listIndex, String value) {
        PREFERENCE_LIST.get(listIndex).setConfigValue(value);
    }

    public static void loadPrefList() {
        PREFERENCE_LIST = new PreferenceLoader().getPrefList();
        PrefObserver.get().getPub().onNext(PREFERENCE_LIST);
    }

    public static void resetPref() {
        PrefObserver.get().getPub().onNext(PREFERENCE_LIST);
    }

    public int getId() {
        return id;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigDisplay() {
        return configDisplay;
    }

    public String getConfigDescription() {
        return configDescription;
    }

    public String getConfigValue() {
        return configValue;
    }

    @Column(name = "ID")
    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "CONFIG_KEY")
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @Column(name = "CONFIG_DISPLAY")
    public void setConfigDisplay(String configDisplay) {
        this.configDisplay = configDisplay;
    }

    @Column(name = "CONFIG_DESCRIPTION")
    public void setConfigDescription(String configDescription) {
        this.configDescription = configDescription;
    }

    @Column(name = "CONFIG_VALUE")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getCategory() {
        return category;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Shows the label and its value, for example "Maintain Stock:YES".
        return configDescription + ":" + configValue;
    }
}
