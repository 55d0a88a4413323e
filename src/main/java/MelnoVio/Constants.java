/*
 * Holds the application's shared settings: screen dimensions that start at zero, key codes, colour
 * codes, fixed display texts, and category and result lists. Every field is static, and the
 * non-final ones can be reassigned by any class, so their values are global state shared by all
 * screens.
 */
package MelnoVio;

public class Constants {

    /**
     * Zero until assigned, so any layout computed from these must run after they are set.
     */
    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;
    /**
     * Navigation, select, soft and clear keys use negative codes, while the digit and hash keys
     * below use their character codes, '0' being 48 and '#' being 35.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5; // Enter/Select Key
    public static final int RIGHT_SOFT_KEY = -7;   //Right soft key
    public static final int LEFT_SOFT_KEY = -6;//Left soft key
    /**
     * Digit codes are consecutive from ZERO_KEY, so a code k stands for digit k - ZERO_KEY, for
     * example 53 - 48 = 5.
     */
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 117;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48,
        52, 57, 61, 66, 69, 74, 76
    };
    /**
     * Lists punctuation and symbols, then each digit from 1 to 9 followed by the letters of that
     * keypad key, as in "2def".
     */
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}"
            + "1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    /**
     * Defaults equal in value to Color.WHITE and Color.BLACK; they are non-final, so any class can
     * reassign them.
     */
    public static int appThemeColorCode = 0xffffff;
    public static int appFontColorCode = 0x000000;
    public static int selectedAdsColorCode = 0x008000;
    public static String privacy_Policy = "http://publisher.example/privacypolicy.html";
    public static String HelpUS = "If you like our application please support us, by clicking the ads,"
            + " to provide you with these kind of lovely application in future also."
            + " Please click on ads and enable us to keep you provide more application.";
    public static String disclaimer = "This application is purely for fun. The authenticity of prediction/calculation"
            + " is not to be challenged legally or in other way. No decision should be taken based on prediction/calculation"
            + " of the application";
/**
 * getTextRows forces line breaks only on '#', so the '!' separators here do not start new lines on
 * their own.
 */
public static String helpText = "The challenge is to reach the target before the time ends."
        + " Avoid hitting the other coming cycle in your way as it reduces your time and keep on taking the (fuel) otherwise target "
        + "becomes very difficult. On touch screen use navigation key."
        + " ! CONTROLS ! Left: Left Key ! Right: Right Key ! Up: Up Key ! Down: Down Key";

    public static String[] category = {"Category 1", "Category 2",
        "Category 3", "Category 4", "Category 5"};
    public static String[] subCategory = {"Sub Category 1",
        "Sub Category 2", "Sub Category 3", "Sub Category 4",
        "Sub Category 5"};
    public static String[] tabMenu = {"Ingredients", "Method"};
    
    /**
     * Six messages ordered from weakest to strongest feeling, so valid indexes are 0 to 5.
     */
    public static String[] result = {
        "You really donot love her",
        "You are in a big dilemma about her",
        "You are lit bit confused about her",
        "You are trying to be in love with her",
        "You almost love her",
        "You really love her"
    };
}
