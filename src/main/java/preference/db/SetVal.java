/*
 * Enter-key action that writes the combo box's selected item into the in-memory preference at
 * prefNo, then stores the same text through Preference_Save.
 */
package preference.db;

import javax.swing.JComboBox;

import preference.models.Preference;

import uiAction.focus.OnEnter;

public class SetVal implements OnEnter {

    JComboBox box;
    int prefNo;

    public SetVal(JComboBox box, int prefNo) {
        this.box = box;
        this.prefNo = prefNo;
    }

    @Override
    public void run() {
        Preference.setValue(prefNo, box.getSelectedItem().toString());
        new Preference_Save().update(box.getSelectedItem().toString(), prefNo);
    }
}
