package app.constants;

public class AppConstants {

    /**
     * Mutable static, so assigning it changes the value for every reader in the process.
     */
    public static String newsKey = "NewsQ";

    /** Where the app was installed from, kept at the first start. */
    public static String value = "store";

    public AppConstants() {

    }
}
