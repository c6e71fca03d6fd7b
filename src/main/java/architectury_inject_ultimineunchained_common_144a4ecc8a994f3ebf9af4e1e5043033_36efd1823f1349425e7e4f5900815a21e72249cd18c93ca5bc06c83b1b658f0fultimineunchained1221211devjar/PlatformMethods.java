/*
 * Reports the current platform target as the fixed string "neoforge", with no detection done at
 * runtime.
 */
package architectury_inject_ultimineunchained_common_144a4ecc8a994f3ebf9af4e1e5043033_36efd1823f1349425e7e4f5900815a21e72249cd18c93ca5bc06c83b1b658f0fultimineunchained1221211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
