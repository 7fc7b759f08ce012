package unnamed;

/**
 * What every view can show: an error message for the user.
 */
public interface BaseView {
    void showError(String message);
}
