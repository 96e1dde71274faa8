package conf;

import java.awt.Color;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import preference.db.Preference_Insert;
import preference.models.Preference;
import preference.ui.Pref_Sale_User;

/**
 * Application-wide settings and the program's start.
 */
public class Application {

    /**
     * Fully transparent background of the internal frames.
     */
    public static final Color FRAME_TRANSPARENT = new Color(0, 0, 0, 0);

    /**
     * Prepares the database (schema and default preferences), loads the preferences and shows the
     * main window with the sale user-access preferences screen.
     */
    public static void main(String[] args) {
        // Seeding must come before loading, or the list would miss rows that are not yet stored.
        // Running it again adds no duplicates.
        new Preference_Insert().insert();
        Preference.loadPrefList();
        // The window is built on the event dispatch thread; main returns as soon as this task is
        // queued.
        SwingUtilities.invokeLater(() -> {
            JDesktopPane desktop = new JDesktopPane();
            Pref_Sale_User pref = new Pref_Sale_User();
            // The internal frame is added to the desktop before it is shown, so it is shown inside
            // the main window.
            desktop.add(pref);
            pref.setVisible(true);
            JFrame frame = new JFrame("Preferences");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setContentPane(desktop);
            frame.setSize(1100, 450);
            frame.setVisible(true);
        });
    }
}
