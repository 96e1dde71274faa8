package data;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Connection to the shop database, an embedded SQLite file. The system property shop.db names the
 * file; without it the file is shop.db in the user's home folder.
 */
public class Kanexon {

    private static String schema;

    /**
     * Opens a new connection and applies the schema (schema.sql, CREATE TABLE IF NOT EXISTS), so
     * the tables exist before they are first used.
     */
    public Connection db() throws SQLException {
        // Tests set shop.db to a file of their own, so deleting that file resets the data.
        String file = System.getProperty("shop.db", System.getProperty("user.home") + "/shop.db");
        Connection conn = DriverManager.getConnection("jdbc:sqlite:" + file);
        try (Statement stmt = conn.createStatement()) {
            // Runs on every open, so a deleted file comes back with empty tables on the next
            // connection.
            stmt.executeUpdate(schema());
        }
        return conn;
    }

    /**
     * Synchronized, so the resource is read only once even when threads open connections together;
     * the text is then kept for the process.
     */
    private static synchronized String schema() throws SQLException {
        if (schema == null) {
            // Resolved next to this class, in the data package.
            try (InputStream in = Kanexon.class.getResourceAsStream("schema.sql")) {
                schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException ex) {
                throw new SQLException("schema.sql could not be read", ex);
            }
        }
        return schema;
    }
}
