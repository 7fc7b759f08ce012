package unnamed;

/**
 * The main screen as the navigator ({@link LicenseDialog}) holds it.
 */
public interface HostService {
}
