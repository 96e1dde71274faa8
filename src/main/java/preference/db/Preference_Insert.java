/*
 * Seeds the PREFERENCE table with default settings. insert builds an ordered list of category,
 * label and default value entries, then save batch-inserts, in one transaction, only the entries
 * past the number of rows already stored. Because the stored row count decides where inserting
 * starts, the list may only grow at its end: an entry placed earlier would shift every later one,
 * and the wrong defaults would be skipped. Each entry's position in the list, counted from 1, is
 * the number PreferenceNos gives that setting.
 */
package preference.db;

import app.db.query.DbLoader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

public class Preference_Insert {

    /**
     * The order of these 46 entries is what PreferenceNos relies on: the 26th entry, the INVENTORY
     * rack setting, is number 26 even though it follows SALE entries, so new defaults must go
     * after the last line.
     */
    public void insert() {

        iList.add(new Ins("INVENTORY", "Default Supply Type", "GOODS"));
        iList.add(new Ins("INVENTORY", "Maintain Stock", "YES"));
        iList.add(new Ins("INVENTORY", "Maintain Batches in Inventory", "NO"));
        iList.add(new Ins("INVENTORY", "Maintain Multiple Inventory Location/Godown", "NO"));
        iList.add(new Ins("INVENTORY", "Add Price in Inventory Creation", "NO"));
        iList.add(new Ins("INVENTORY", "Standard Pricing in Inventory", "NO"));
        iList.add(new Ins("INVENTORY", "Apply Tax in Inventory", "YES"));
        iList.add(new Ins("INVENTORY", "Default Tax in Inventory", "GST"));
        iList.add(new Ins("INVENTORY", "Add seperate item description", "NO"));
        iList.add(new Ins("INVENTORY", "Use Secondary Unit of Measure", "NO"));
        iList.add(new Ins("INVENTORY", "Items are Inclusive of Taxes", "YES"));
        iList.add(new Ins("INVENTORY", "Enable Packaging in Inventory Item", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Company of Items", "NO"));
        iList.add(new Ins("SALE", "Use Default Price in Sale", "YES"));
        iList.add(new Ins("SALE", "Allow Discount in Items", "NO"));
        iList.add(new Ins("SALE", "Calculate Discount as Percentage", "YES"));
        iList.add(new Ins("SALE", "Allow Adjustment in Total Amount", "YES"));
        iList.add(new Ins("SALE", "Allow Extra Discount in Grand Total", "YES"));
        iList.add(new Ins("SALE", "Enable Point System in Sales", "NO"));
        iList.add(new Ins("SALE", "Notify when an item is out of stock", "NO"));
        iList.add(new Ins("SALE", "Allow Item Entry when Out of Stock", "YES"));
        iList.add(new Ins("SALE", "Allow Different shipped and Billed Qnty", "NO"));
        iList.add(new Ins("SALE", "Always Round Off Grand Total", "YES"));
        iList.add(new Ins("SALE", "Allow Duplicate Entry In Invoice", "NO"));
        iList.add(new Ins("SALE", "Enable Counter Sale Mode", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Reck Or Inhouse location", "NO"));// PreferenceNos.ENABLE_RACK
        iList.add(new Ins("INVENTORY", "Enable Item Serial Nos", "NO"));
        iList.add(new Ins("SALE", "Enable Item Description", "NO"));
        iList.add(new Ins("INVENTORY","Enable Item Group","NO"));
        iList.add(new Ins("INVENTORY","Enable Item Code","NO"));
        iList.add(new Ins("INVENTORY","Enable Item Code","NO"));
        iList.add(new Ins("SALE","Alt Unit is Default Unit","NO"));
        iList.add(new Ins("PURCHASE", "Pick Price from", "MASTER"));
        iList.add(new Ins("PURCHASE", "Allow Discount in Items", "NO"));
        iList.add(new Ins("PURCHASE", "Calculate Discount as Percentage", "YES"));
        iList.add(new Ins("PURCHASE", "Allow Adjustment in Total Amount", "YES"));
        iList.add(new Ins("PURCHASE", "Allow Cash Discount", "YES"));
        iList.add(new Ins("PURCHASE", "Always Round Off Grand Total", "YES"));
        iList.add(new Ins("PURCHASE", "Allow Different shipped and Billed Qnty", "NO"));
        iList.add(new Ins("PURCHASE", "Allow Duplicate Entry In Invoice", "NO"));
        iList.add(new Ins("SALE", "Generate QR Code", "NO"));
        // Enable PTR sits between SALE entries at position 42 because position, not category, sets
        // its number.
        iList.add(new Ins("INVENTORY", "Enable PTR", "NO")); //PreferenceNos.ENABLE_ITEM_PTR
        iList.add(new Ins("SALE", "User can change price", "NO"));
        iList.add(new Ins("SALE", "User can give tread discount", "NO"));
        iList.add(new Ins("SALE", "User can give cash discount", "NO"));
        iList.add(new Ins("SALE", "User can give adjust invoice total", "NO"));
        // save runs only after the whole list is built, since it compares the stored row count
        // with the final list size.
        save();
    }

    private void save() {
        // rows already in the table are skipped; only the newer defaults are inserted. With 42
        // rows already stored, the loop starts at index 42 and inserts only entries 43 to 46. If
        // the table holds as many rows as the list, or more, nothing is added.
        int count = existingCount();
        // Only CATEGORY, CONFIG_DESCRIPTION and CONFIG_VALUE get data; the key and display columns
        // are written empty, and ID is not in the column list.
        String query = "INSERT INTO PREFERENCE(CATEGORY ,CONFIG_KEY, CONFIG_DISPLAY, CONFIG_DESCRIPTION, CONFIG_VALUE)  VALUES(?, ?, ?, ?, ?)";
        try {
            conn = new Kanexon().db();
            // With auto-commit off, the commit at the end stores the whole batch together.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            // i indexes iList starting from the stored row count; when the count is at least the
            // list size the body never runs, and an empty batch is still executed and committed.
            for (int i = count; i < iList.size(); i++) {
                stmt.setString(1, iList.get(i).getCategory());
                stmt.setString(2, "");
                stmt.setString(3, "");
                stmt.setString(4, iList.get(i).getDesc());
                stmt.setString(5, iList.get(i).getValue());
                stmt.addBatch();
            }
            stmt.executeBatch();
            conn.commit();
        } catch (SQLException ex) {
            // The error is only printed, so the caller of insert never learns that the defaults
            // were not stored.
            System.out.println("Failed to insert default data in PREFERENCE : " + ex.toString());
            // a batch that failed partway is undone whole, so restoring auto-commit below stores
            // none of it
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (SQLException e) {
            }
        } finally {
            // Auto-commit is restored before the connection is closed; any error while closing is
            // ignored. The connection or the statement is null when opening or preparing failed.
            try {
                if (conn != null) {
                    conn.setAutoCommit(true);
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
    }

    /**
     * Counts every row in PREFERENCE whatever its category, so rows added by other code also move
     * the index where save starts.
     */
    private int existingCount() {
        String query = "SELECT COUNT(*) AS TOTAL FROM PREFERENCE ";
        return new DbLoader().setQuery(query).getCount();
    }

    /**
     * One default row: its category, the label written as CONFIG_DESCRIPTION, and the default
     * written as CONFIG_VALUE.
     */
    class Ins {

        public Ins(String category, String desc, String value) {
            this.category = category;
            this.desc = desc;
            this.value = value;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
        String category = "";
        String desc = "";
        String value = "";
    }
    /**
     * Filled by insert and read by save; the order of its entries decides which ones save skips.
     */
    ArrayList<Ins> iList = new ArrayList<>();
    /**
     * Kept as fields so the finally block in save can reach them; the connection stays null if
     * opening fails, and the statement stays null if opening or preparing fails.
     */
    Connection conn = null;
    PreparedStatement stmt = null;
}
