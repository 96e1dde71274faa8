package app.db.query;

import app.db.schema.Column;

import data.Kanexon;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Runs a query and maps each row to a new T through T's @Column setters.
 */
public class DbObject<T> {

    private final Class<T> type;
    private String query;

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * One new T per row, in row order; each @Column setter is called with its column's value, read
     * as an int where the setter takes an int, else as a String.
     */
    public ArrayList<T> getAll() {
        ArrayList<T> list = new ArrayList<>();
        try (Connection conn = new Kanexon().db();
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery(query)) {
            while (rs.next()) {
                // T needs a no-argument constructor reachable from here; otherwise loading stops
                // and the rows read so far are returned.
                T row = type.getDeclaredConstructor().newInstance();
                // getMethods gives only public methods, inherited ones included, in no set order,
                // so setters must not depend on each other's order.
                for (Method setter : type.getMethods()) {
                    Column column = setter.getAnnotation(Column.class);
                    if (column != null) {
                        // A @Column setter must take exactly one parameter; a column name missing
                        // from the result makes the lookup throw and ends the load.
                        setter.invoke(row, setter.getParameterTypes()[0] == int.class
                                ? rs.getInt(column.name()) : rs.getString(column.name()));
                    }
                }
                list.add(row);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            System.out.println("Failed to load " + type.getSimpleName() + " : " + ex.toString());
        }
        // Never null; empty when the query fails before the first row.
        return list;
    }
}
