package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Runs a query that selects one number, such as a COUNT(*).
 */
public class DbLoader {

    private String query;

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Returns the number in the first column of the first row; 0 when there is no row or the
     * query fails.
     */
    public int getCount() {
        // Each call opens its own connection, and opening also applies the schema, so this works
        // on a new database file.
        try (Connection conn = new Kanexon().db();
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery(query)) {
            // JDBC getInt turns SQL NULL into 0, so a NULL result also gives 0.
            return rs.next() ? rs.getInt(1) : 0;
        } catch (SQLException ex) {
            System.out.println("Failed to count : " + ex.toString());
            return 0;
        }
    }
}
