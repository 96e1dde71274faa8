/*
 * Builds an internal frame with four YES/NO combo boxes that set whether a sale user may change
 * prices, give item discounts, give cash discounts and adjust the invoice value. The constructor
 * first lays out the widgets. It then loads each combo's current choice from Preference by its
 * PreferenceNos key, adds autocompletion, and chains focus from each combo to the next through
 * CBox, using a SetVal tied to the same key. Focus runs from price to item discount, cash
 * discount, adjustment and then the Save button. Save calls Preference.resetPref and closes the
 * frame, while the [x] label only closes it.
 */
package preference.ui;

import conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import preference.db.SetVal;
import preference.models.Preference;
import preference.models.PreferenceNos;

import uiAction.focus.CBox;

public class Pref_Sale_User extends JInternalFrame {

    /**
     * initComponents must run first, because LoadDefault and moveFocus read the combo and button
     * fields, which stay null until it creates them.
     */
    public Pref_Sale_User() {
        initComponents();
        LoadDefault();
    }
    
    /**
     * Selects the stored values before decorating and wiring focus, so each combo starts on its
     * saved setting.
     */
    private void LoadDefault(){
        super.setBackground(Application.FRAME_TRANSPARENT);
        // On a non-editable combo, JComboBox.setSelectedItem ignores an item that is not in its
        // list. A stored value other than exactly "YES" or "NO", for example "yes", leaves the
        // first item, "YES", selected.
        cbx_usr_price.setSelectedItem(Preference.getValue(PreferenceNos.SALE_USR_CHANGE_PRICE));
        cbx_usr_item_disc.setSelectedItem(Preference.getValue(PreferenceNos.SALE_USR_ITEM_DISC));
        cbx_give_cash_disc.setSelectedItem(Preference.getValue(PreferenceNos.SALE_USR_CASH_DISC));
        cbx_adjustment.setSelectedItem(Preference.getValue(PreferenceNos.SALE_USR_ADJUSTMENT));
        // Decoration comes after the selections above, so those lookups run against the plain
        // non-editable combos; decorate then makes each combo editable with completion against its
        // YES and NO items.
        AutoCompleteDecorator.decorate(cbx_usr_price);
        AutoCompleteDecorator.decorate(cbx_give_cash_disc);
        AutoCompleteDecorator.decorate(cbx_usr_item_disc);
        AutoCompleteDecorator.decorate(cbx_adjustment);
        
        // Focus chaining is wired last, once every combo holds its loaded value and its
        // decoration.
        moveFocus();
    }
    
    /**
     * Each CBox is given the component that should get focus next and a SetVal that pairs the same
     * combo with its preference key, so the combo and key in each pair must stay matched. The
     * chain follows the grid in reading order: price at row 0 column 1, item discount at row 0
     * column 3, cash discount at row 1 column 1, adjustment at row 1 column 3, and finally Save.
     */
    private void moveFocus(){
        new CBox(cbx_usr_price).moveTo(cbx_usr_item_disc,
                new SetVal(cbx_usr_price, PreferenceNos.SALE_USR_CHANGE_PRICE));
        new CBox(cbx_usr_item_disc).moveTo(cbx_give_cash_disc,
                new SetVal(cbx_usr_item_disc, PreferenceNos.SALE_USR_ITEM_DISC));
        new CBox(cbx_give_cash_disc).moveTo(cbx_adjustment,
                new SetVal(cbx_give_cash_disc, PreferenceNos.SALE_USR_CASH_DISC));
        new CBox(cbx_adjustment).moveTo(btnSave,
                new SetVal(cbx_adjustment, PreferenceNos.SALE_USR_ADJUSTMENT));

    }
    /**
     * The suppression covers the setModel calls below, which hand parameterized
     * DefaultComboBoxModel instances to the raw JComboBox fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        cbx_usr_price = new JComboBox<>();
        jLabel14 = new JLabel();
        cbx_give_cash_disc = new JComboBox<>();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        cbx_usr_item_disc = new JComboBox<>();
        cbx_adjustment = new JComboBox<>();
        jPanel5 = new JPanel();
        btnSave = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        // jPanel1 has a fixed 1000 by 300 minimum and preferred size, which pack at the end uses
        // to size the frame.
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(1000, 300));
        jPanel1.setPreferredSize(new Dimension(1000, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 102));
        jLabel2.setText("PREFERENCES | SALE | USER ACCESS");
        // jPanel2 stacks its rows in column 0: the close label at row 0, the title at row 1, the
        // separator at row 2 and the settings panel below.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // An EAST anchor with weightx 1.0 pushes the small [x] label to the right edge of its
        // full-width row.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        // The grey background paints only because setOpaque(true) is set below, since a JLabel is
        // transparent by default; the same holds for the other three row labels.
        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel13.setText(" User can change price");
        jLabel13.setOpaque(true);
        // jPanel3 is a four-column grid. The labels in columns 0 and 2 carry weightx 1.0 and
        // stretch, while the combos in columns 1 and 3 keep their 80 by 26 size plus 6 pixels of
        // internal padding, so an 80-wide combo lays out 86 wide.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        cbx_usr_price.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        // The items are fixed as "YES" and "NO", so stored preference values must equal one of
        // these strings to be shown.
        cbx_usr_price.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_usr_price.setMinimumSize(new Dimension(80, 26));
        cbx_usr_price.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbx_usr_price, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel14.setText(" User can give cash discount");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        cbx_give_cash_disc.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        cbx_give_cash_disc.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_give_cash_disc.setMinimumSize(new Dimension(80, 26));
        cbx_give_cash_disc.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(cbx_give_cash_disc, gridBagConstraints);

        jLabel18.setBackground(new Color(204, 204, 204));
        jLabel18.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel18.setText(" User can discount in item");
        jLabel18.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        // This label starts column 2 with a left inset of 1, while the column-0 labels use 10;
        // this gives only the outer edge of the grid a wider margin.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel18, gridBagConstraints);

        jLabel19.setBackground(new Color(204, 204, 204));
        jLabel19.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        jLabel19.setText(" User can adjust invoice value");
        jLabel19.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        cbx_usr_item_disc.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        cbx_usr_item_disc.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_usr_item_disc.setMinimumSize(new Dimension(80, 26));
        cbx_usr_item_disc.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        // A right inset of 10 on the column-3 combos mirrors the left inset of 10 on the column-0
        // labels.
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_usr_item_disc, gridBagConstraints);

        cbx_adjustment.setFont(new Font("Tahoma", Font.PLAIN, 16)); // NOI18N
        cbx_adjustment.setModel(new DefaultComboBoxModel<>(new String[] { "YES", "NO" }));
        cbx_adjustment.setMinimumSize(new Dimension(80, 26));
        cbx_adjustment.setPreferredSize(new Dimension(80, 26));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel3.add(cbx_adjustment, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        btnSave.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        btnSave.setText("SAVE");
        btnSave.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSave.setContentAreaFilled(false);
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipadx 80 and ipady 12 add 80 and 12 pixels to the button's size, making it much larger
        // than its SAVE text needs.
        gridBagConstraints.ipadx = 80;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel5.add(btnSave, gridBagConstraints);

        // jPanel5 spans all four columns of jPanel3 at row 2. Because the button inside it has no
        // weights, the button is centred beneath both label and combo pairs.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 4 leaves row 3 empty. GridBagLayout collapses empty rows, so the panel sits
        // directly under the separator, and weighty 1.0 gives it the extra height.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        // jPanel2 fills jPanel1 with a 15-pixel margin on every side and takes all of its extra
        // space.
        jPanel1.add(jPanel2, gridBagConstraints);

        // jPanel1 gets no weights in the content pane, so if the frame grows it stays at its
        // preferred size and is centred.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes set above, chiefly the 1000 by 300 of
        // jPanel1.
        pack();
    }

    /**
     * doDefaultCloseAction lets the frame's default close operation and any internal frame
     * listeners decide what closing does, just as the title-bar close button would.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        this.doDefaultCloseAction();
    }

    /**
     * The combos' values are handed to SetVal objects in moveFocus; this handler calls resetPref
     * before closing, so that call completes before the frame goes away.
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        Preference.resetPref();
        this.doDefaultCloseAction();
    }

    /**
     * btnSave is the last target of the focus chain built in moveFocus, and the four combos below
     * are read by LoadDefault and moveFocus only after initComponents has assigned them.
     */
    private JButton btnSave;
    private JComboBox cbx_adjustment;
    private JComboBox cbx_give_cash_disc;
    private JComboBox cbx_usr_item_disc;
    private JComboBox cbx_usr_price;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JSeparator jSeparator1;
}
