/*
 * Shows a text message to the user; implementations choose how.
 */
package unnamed;

public interface MessageView {
    void showMessage(String str);
}
