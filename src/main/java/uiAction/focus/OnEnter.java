package uiAction.focus;

/**
 * Action run when Enter is pressed in a field, before the focus moves on.
 */
public interface OnEnter {

    /**
     * Runs on the event dispatch thread, inside the key listener.
     */
    void run();
}
