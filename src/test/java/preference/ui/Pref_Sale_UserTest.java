/*
 * Starts the program through Application.main on a fresh database and reads the sale screen's
 * private fields by reflection. It checks that the four combo boxes show the stored values of
 * preferences 43 to 46. It checks that Enter in each box stores YES both in memory and in the
 * database, and then moves the focus along the boxes to btnSave. It also checks that Save
 * publishes the preference list and closes the screen, and that a click on jLabel1 closes it too.
 */
package preference.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conf.Application;

import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import preference.db.PreferenceTest;
import preference.models.PrefObserver;
import preference.models.Preference;

/**
 * The sale user-access screen as the start shows it; needs a display (Xvfb in .ci/run).
 */
class Pref_Sale_UserTest {

    /**
     * The order matters: the box at index i shows preference 43 + i, and the boxes are listed in
     * focus order.
     */
    private static final String[] BOXES = {
        "cbx_usr_price", "cbx_usr_item_disc", "cbx_give_cash_disc", "cbx_adjustment"};

    @BeforeEach
    void newDatabase() throws Exception {
        Files.deleteIfExists(Path.of(System.getProperty("shop.db")));
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Disposes the frames on the event thread, so the next start finds only its own window
        // showing.
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                frame.dispose();
            }
        });
    }

    /**
     * Closes what an earlier start showed, then starts the program and returns its screen.
     */
    private Pref_Sale_User start() throws Exception {
        closeWindows();
        // main queues the window with invokeLater, and the invokeAndWait below runs after it on
        // the event queue, so by then the frame is showing.
        Application.main(new String[0]);
        Pref_Sale_User[] screen = new Pref_Sale_User[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames()) {
                // Frames already disposed are not showing, so only the new window's desktop is
                // read, and its first internal frame is the screen.
                if (frame.isShowing()) {
                    JDesktopPane desktop = (JDesktopPane) ((JFrame) frame).getContentPane();
                    screen[0] = (Pref_Sale_User) desktop.getAllFrames()[0];
                }
            }
        });
        return screen[0];
    }

    /**
     * Unchecked cast: the caller's target type decides T, so a field of another type fails with
     * ClassCastException where the result is assigned.
     */
    private static <T> T part(Pref_Sale_User screen, String name) throws Exception {
        Field field = Pref_Sale_User.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(screen);
    }

    private static String shown(Pref_Sale_User screen) throws Exception {
        List<String> values = new ArrayList<>();
        for (String name : BOXES) {
            values.add(String.valueOf(((JComboBox) part(screen, name)).getSelectedItem()));
        }
        return String.join(" ", values);
    }

    private static String stored(int id) throws Exception {
        // The rows come back in ID order from 1, so ID n sits at index n - 1, and the fourth part
        // of the row is CONFIG_VALUE.
        return PreferenceTest.rows().get(id - 1).split("\\|")[3];
    }

    @Test
    void opensWithTheStoredValues() throws Exception {
        assertEquals("NO NO NO NO", shown(start()));
        // ID 44 is the second box, so only the second value changes, for example from NO NO NO NO
        // to NO YES NO NO.
        PreferenceTest.exec("UPDATE PREFERENCE SET CONFIG_VALUE = 'YES' WHERE ID = 44");
        assertEquals("NO YES NO NO", shown(start()));
    }

    @Test
    void enterStoresTheChoiceAndMovesTheFocusOn() throws Exception {
        Pref_Sale_User screen = start();
        String[] chain = {BOXES[0], BOXES[1], BOXES[2], BOXES[3], "btnSave"};
        for (int i = 0; i < 4; i++) {
            JComboBox box = part(screen, chain[i]);
            JComponent next = part(screen, chain[i + 1]);
            SwingUtilities.invokeAndWait(() -> {
                box.setSelectedItem("YES");
                Component editor = box.getEditor().getEditorComponent();
                // The key is sent straight to the editor component, because an editable combo box
                // receives its keys there.
                editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            });
            // With i = 0 this checks ID 43 (cbx_usr_price), and with i = 3 it checks ID 46
            // (cbx_adjustment).
            assertEquals("YES", Preference.getValue(43 + i));
            assertEquals("YES", stored(43 + i));
            // A focus change arrives later through the event queue, so this polls for up to 50 ×
            // 100 ms, which is 5 seconds.
            for (int wait = 0; wait < 50 && !hasFocus(next); wait++) {
                Thread.sleep(100);
            }
            assertTrue(hasFocus(next), chain[i + 1] + " has the focus");
        }
    }

    private static boolean hasFocus(JComponent part) {
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        // isDescendingFrom also counts focus on the editor inside a combo box as focus on the box.
        return owner != null && SwingUtilities.isDescendingFrom(owner, part);
    }

    @Test
    void saveSendsTheListAndCloses() throws Exception {
        Pref_Sale_User screen = start();
        List<ArrayList<Preference>> got = new ArrayList<>();
        Disposable sub = PrefObserver.get().getPub().subscribe(got::add);
        JButton save = part(screen, "btnSave");
        // invokeAndWait returns only after the click handler has run on the event thread.
        SwingUtilities.invokeAndWait(save::doClick);
        sub.dispose();
        assertEquals(1, got.size());
        assertSame(Preference.PREFERENCE_LIST, got.get(0));
        assertTrue(screen.isClosed());

        Pref_Sale_User other = start();
        JLabel close = part(other, "jLabel1");
        SwingUtilities.invokeAndWait(() -> {
            // Calls each listener directly with a one-click event at (5, 5) instead of posting the
            // event to the queue.
            for (MouseListener listener : close.getMouseListeners()) {
                listener.mouseClicked(new MouseEvent(close, MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
        assertTrue(other.isClosed());
    }
}
