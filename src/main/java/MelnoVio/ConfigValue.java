package MelnoVio;

/**
 * This class is used for storing configuration parameter.
 * This parameter can be changed/set in the application.
 *
 */
public class ConfigValue {

    static String iof;
    static String appName;
    static String appVersion;
    static String vendor;
    static String smid;
    public static String OnOffPath;
    public static int SmIdint;


}
