/*
 * Tests that seeding the default preferences and loading them work against the database file named
 * by the shop.db system property. Each test deletes that file first, so the next Kanexon.db call
 * creates it and its schema afresh. The exec and rows helpers each open their own connection, and
 * the sale screen's test uses them too. The tests check that seeding twice leaves one row per
 * default, that reseeding an older, shorter table keeps the user's values and adds only the new
 * IDs, and that loading builds a list indexed by ID and publishes it.
 */
package preference.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import data.Kanexon;

import io.reactivex.rxjava3.disposables.Disposable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import preference.models.PrefObserver;
import preference.models.Preference;
import preference.models.PreferenceNos;

/**
 * Seeding and loading the preferences, on the tests' own database file.
 */
public class PreferenceTest {

    @BeforeEach
    void newDatabase() throws Exception {
        // The shop.db property must be set for the test run, because Path.of cannot take a null
        // path.
        Files.deleteIfExists(Path.of(System.getProperty("shop.db")));
    }

    /**
     * Runs one update statement on a new connection, which also applies the schema again.
     */
    public static void exec(String update) throws Exception {
        try (Connection conn = new Kanexon().db(); Statement stmt = conn.createStatement()) {
            stmt.executeUpdate(update);
        }
    }

    /**
     * The PREFERENCE rows in ID order, as "ID|CATEGORY|DESCRIPTION|VALUE".
     */
    public static List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = new Kanexon().db(); Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT * FROM PREFERENCE ORDER BY ID")) {
            while (rs.next()) {
                // Columns are read by name, so this format does not depend on the column order of
                // SELECT *.
                rows.add(rs.getInt("ID") + "|" + rs.getString("CATEGORY") + "|"
                        + rs.getString("CONFIG_DESCRIPTION") + "|" + rs.getString("CONFIG_VALUE"));
            }
        }
        return rows;
    }

    @Test
    void seedsTheDefaultsOnce() throws Exception {
        new Preference_Insert().insert();
        new Preference_Insert().insert();
        List<String> rows = rows();
        // There are 46 defaults, and the second insert must add none of them again.
        assertEquals(46, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // The IDs run from 1 without gaps, so the row at index i has ID i + 1.
            assertEquals(i + 1, Integer.parseInt(rows.get(i).split("\\|")[0]));
        }
        assertEquals("1|INVENTORY|Default Supply Type|GOODS", rows.get(0));
        assertEquals("42|INVENTORY|Enable PTR|NO", rows.get(41));
        assertEquals("43|SALE|User can change price|NO", rows.get(42));
        assertEquals("46|SALE|User can give adjust invoice total|NO", rows.get(45));
    }

    @Test
    void seedAddsOnlyTheDefaultsAfterTheStoredRows() throws Exception {
        // a database of the version with 42 defaults, one of them changed by the user
        new Preference_Insert().insert();
        // Rows 43 to 46 are removed, so the table looks like an older database with 42 defaults.
        exec("DELETE FROM PREFERENCE WHERE ID > 42");
        // SQLite AUTOINCREMENT takes the next ID from sqlite_sequence, so the value 42 makes the
        // next inserted row get ID 43, as if rows 43 to 46 had never existed.
        exec("UPDATE sqlite_sequence SET seq = 42 WHERE name = 'PREFERENCE'");
        // A value changed by the user, which the reseed must keep (checked below as SERVICES).
        exec("UPDATE PREFERENCE SET CONFIG_VALUE = 'SERVICES' WHERE ID = 1");
        new Preference_Insert().insert();
        List<String> rows = rows();
        assertEquals(46, rows.size());
        assertEquals("1|INVENTORY|Default Supply Type|SERVICES", rows.get(0));
        assertEquals("43|SALE|User can change price|NO", rows.get(42));
        assertEquals("46|SALE|User can give adjust invoice total|NO", rows.get(45));
    }

    @Test
    void loadsTheListByIdAndPublishesIt() throws Exception {
        new Preference_Insert().insert();
        List<ArrayList<Preference>> got = new ArrayList<>();
        // Subscribes before loading, so the first publication is captured.
        Disposable sub = PrefObserver.get().getPub().subscribe(got::add);
        Preference.loadPrefList();
        ArrayList<Preference> list = Preference.PREFERENCE_LIST;
        // The list holds 47 entries: the 46 rows plus an entry at index 0 with ID 0 and an empty
        // description, so a list index equals a preference ID.
        assertEquals(47, list.size());
        assertEquals(0, list.get(0).getId());
        assertEquals("", list.get(0).getConfigDescription());
        for (int i = 1; i < list.size(); i++) {
            assertEquals(i, list.get(i).getId());
        }
        assertEquals("NO", Preference.getValue(PreferenceNos.ENABLE_ITEM_PTR));
        assertEquals("GOODS", Preference.getValue(PreferenceNos.SUPPLY_TYPE));
        assertEquals("PURCHASE", list.get(PreferenceNos.PURCHASE_PICK_PRICE_FROM).getCategory());
        assertEquals("Enable PTR", list.get(42).getConfigDescription());
        // Loading publishes exactly once, and what it publishes is this list.
        assertEquals(List.of(list), got);

        Preference.setValue(PreferenceNos.SALE_USR_CHANGE_PRICE, "YES");
        Preference.resetPref();
        sub.dispose();
        assertEquals(2, got.size());
        // The second publication, after resetPref, is the same list object, not a copy, and it
        // carries the YES set just before.
        assertSame(list, got.get(1));
        assertEquals("YES", got.get(1).get(PreferenceNos.SALE_USR_CHANGE_PRICE).getConfigValue());
    }
}
