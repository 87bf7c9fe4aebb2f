package app.main.core.ui;

/**
 * Told when text is pasted into a MyEditText.
 */
public interface OnPasteListener {
    /**
     * The call carries no text; the listener learns only that a paste happened.
     */
    void onPaste();
}
