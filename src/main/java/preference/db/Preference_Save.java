package preference.db;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Writes changed preference values to the PREFERENCE table.
 */
public class Preference_Save {

    /**
     * Stores value as CONFIG_VALUE of the row whose ID is prefNo, a PreferenceNos number.
     */
    public void update(String value, int prefNo) {
        // Bound parameters, so a value holding quotes is stored as it is.
        String query = "UPDATE PREFERENCE SET CONFIG_VALUE = ? WHERE ID = ?";
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            stmt.setString(1, value);
            stmt.setInt(2, prefNo);
            // An ID with no row changes nothing and reports no error.
            stmt.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("Failed to update PREFERENCE : " + ex.toString());
        }
    }
}
