/*
 * Numbers used as indexes into Preference's loaded list, one per default setting. Each number is
 * that setting's position, counted from 1, in the default list of Preference_Insert. The numbers
 * therefore follow insert order rather than category: the INVENTORY rack and serial number
 * settings, 26 and 27, come after the SALE block.
 */
package preference.models;

public class PreferenceNos {

    public static final int SUPPLY_TYPE = 1;
    public static final int STOCK = 2;
    public static final int BATCH = 3;
    public static final int GODOWN = 4;
    public static final int PRICE = 5;
    public static final int STANDARD_PRICE = 6;
    public static final int APPLY_INVENTORY_TAX = 7;
    public static final int DEFAULT_TAX = 8;
    public static final int ENABLE_ITEM_DESCRIPTION = 9;
    public static final int MEASURE_OF_UNIT = 10;
    public static final int INCLUSIVE_TAX = 11;
    public static final int ENABLE_PACKAGING = 12;
    public static final int ENABLE_ITEM_COMPANY = 13;
    public static final int ENABLE_RACK = 26;
    public static final int ENABLE_ITEM_SL_NO = 27;
    public static final int ENABLE_ITEM_GROUP = 29;
    public static final int ENABLE_MANUAL_ITEM_CODE = 30;
    /**
     * 30 and 31 both point at entries labelled Enable Item Code, which stand one after the other
     * in the insert list.
     */
    public static final int ENABLE_MANUAL_ITEM_CODEf = 31;
    /**
     * 42 is the INVENTORY entry "Enable PTR", which lies between the SALE entries 41 and 43 in the
     * insert list.
     */
    public static final int ENABLE_ITEM_PTR = 42;
    //---SALE---

    public static final int SALE_INVENTORY_PRICE = 14;
    public static final int SALE_DISCOUNT = 15;
    public static final int SALE_DISCOUNT_POLICY = 16;
    public static final int SALE_ADJUSTMENT = 17;

    public static final int SALE_EXTRA_DISCOUNT = 18;
    public static final int SALE_ENABLE_POINT_SYSTEM = 19;
    /**
     * No constant is defined for 20, the SALE entry that notifies when an item is out of stock;
     * its value can still be read at index 20.
     */
    public static final int SALE_NETAGIVE_STOCK_ENTRY = 21;
    public static final int SALE_DIFFERENT_SHIPPED_AND_BILLED_QNTY = 22;
    public static final int SALE_ROUND_OFF_GRAND_TOTAL = 23;
    public static final int SALE_ALLOW_DUPLICATE_ENTRY = 24;
    public static final int SALE_ENABLE_COUNTER_SALE = 25;
    public static final int SALE_ENABLE_ITEM_DESCRIPTION = 28;
    public static final int SALE_ALT_UNIT_IS_DEFAULT = 32;
    public static final int SALE_GENERATE_QR_CODE = 41;
    public static final int SALE_USR_CHANGE_PRICE = 43;
    public static final int SALE_USR_ITEM_DISC = 44;
    public static final int SALE_USR_CASH_DISC = 45;
    public static final int SALE_USR_ADJUSTMENT = 46;
    
    //---PURCHASE---
    public static final int PURCHASE_PICK_PRICE_FROM = 33;
    /**
     * The PURCHASE numbers, 33 to 40, run without gaps; several of their labels repeat SALE
     * labels, so only the number tells the two apart.
     */
    public static final int PURCHASE_ALLOW_ITEM_DISC = 34;
    public static final int PURCHASE_DISCOUNT_IN_P = 35;
    public static final int PURCHASE_ALLOW_ADJUSTMENT = 36;
    public static final int PURCHASE_CASH_DISCOUNT = 37;
    public static final int PURCHASE_ROUND_OF_GRAND_TOTAL = 38;
    public static final int PURCHASE_DIFF_BILL_N_SHIIPED = 39;
    public static final int PURCHASE_ALLOW_DUPLICATE_ENTRY = 40;
}
