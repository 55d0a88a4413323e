package MelnoVio;

/**
 * Provides standard color constants.
 */
public interface Color {

    /** Constant color value representing the magenta RGB value. */
    public static final int MAGENTA = 0xFF00FF;

    /** Constant color value representing the black RGB value. */
    public static final int BLACK = 0x000000;

    /** Constant color value representing the white RGB value. */
    public static final int WHITE = 0xFFFFFF;
    
   
}
