/*
 * Lazily created singleton holding one shared PublishSubject; Preference pushes preference lists
 * through it, and a subscriber gets only the lists emitted after it subscribes.
 */
package preference.models;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public class PrefObserver {

    private static PublishSubject<ArrayList<Preference>> preferences;
    private static PrefObserver observer;

    private PrefObserver() {
    }

    public static PrefObserver get() {
        if (observer == null) {
            observer = new PrefObserver();
            preferences = PublishSubject.create();
        }
        return observer;
    }

    public PublishSubject<ArrayList<Preference>> getPub() {
        return preferences;
    }
}
