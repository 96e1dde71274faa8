package uiAction.focus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Enter-key focus chain for a combo box.
 */
public class CBox {

    private final JComboBox box;

    public CBox(JComboBox box) {
        this.box = box;
    }

    /**
     * When Enter is pressed in the box, runs onEnter and then moves the focus to next. The box is
     * editable (autocomplete decorated), so the key arrives in its editor component.
     */
    public void moveTo(JComponent next, OnEnter onEnter) {
        // Key events of an editable combo box reach its editor, not the box. Each call adds
        // another listener, so calling it twice runs onEnter twice.
        box.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Runs before the focus moves, so the choice is handled while this box still
                    // has the focus.
                    onEnter.run();
                    next.requestFocusInWindow();
                }
            }
        });
    }
}
