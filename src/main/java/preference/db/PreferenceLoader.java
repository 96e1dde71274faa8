package preference.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import preference.models.Preference;

public class PreferenceLoader {

    /**
     * Loads every PREFERENCE row in ID order and returns the list with a blank entry at position
     * 0.
     */
    public ArrayList<Preference> getPrefList() {
        DbObject<Preference> db = new DbObject<>(Preference.class);
        db.setQuery("SELECT * FROM PREFERENCE ORDER BY ID ASC");
        ArrayList<Preference> list = db.getAll();
        // placeholder at index 0 so list indexes match the preference IDs
        list.add(0, new Preference());
        return list;
    }
}
