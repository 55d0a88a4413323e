/*
 * Holds a fixed table of twenty quiz statements, each with four answer labels and a trailing
 * digit, exposed as a public static array with no methods.
 */
package MelnoVio;

public class ItemNameAndDetail {
    
    /**
     * Each row has six strings: index 0 is the statement, indexes 1 to 4 are answer labels, and
     * index 5 is a single digit from 1 to 4. The labels come either as Agree, 50-50, Can't tell,
     * Disagree or in exactly the reverse order, so a label's index does not name the same answer
     * in every row. In the Agree-first rows the 50-50 label carries a trailing space, so an exact
     * string match against the unpadded 50-50 of the other rows fails.
     */
    public static String[][] itemDetail = 
    {
        {"you always patronize each other for your beliefs or opinions.","Agree","50-50 ","Can't tell","Disagree","2"},
        {"you've showed violence towards her.","Disagree","Can't tell","50-50","Agree","1"},
        {"on valentines day, you didn't do anything to celebrate it. didn't get her anything. regardless if she said it was okay or not.","Disagree","Can't tell","50-50","Agree","2"},
        {"you will stay up all night thinking about her.","Agree","50-50 ","Can't tell","Disagree","3"},
        {"you constantly try to impress her.","Agree","50-50 ","Can't tell","Disagree","4"},
        {"are always talking about her in front of your friends","Agree","50-50 ","Can't tell","Disagree","2"},
        {"you don't trust her and are always paranoid that she's cheating on you.","Disagree","Can't tell","50-50","Agree","4"},
        {"you think of her always.","Agree","50-50 ","Can't tell","Disagree","1"},
        {"you have more than one partner.","Disagree","Can't tell","50-50","Agree","3"},
        {"you barley spend any time with her when you can.","Disagree","Can't tell","50-50","Agree","1"},
        {"do you stare at her all the time, while thinking of your future with her.","Agree","50-50 ","Can't tell","Disagree","2"},
        {"you would do anything for her. ","Agree","50-50 ","Can't tell","Disagree","4"},
        {"you don't admit that you love her in public or to friends. ","Disagree","Can't tell","50-50","Agree","2"},
        {"when you think about her your heart beats fast and starts pounding. your body goes a little numb, and you get lightheaded. (a.k.a. butterflies in the stomach) ","Agree","50-50 ","Can't tell","Disagree","3"},
        {"you refuse to kiss her or make love to her.","Disagree","Can't tell","50-50","Agree","1"},
        {"you argue alot with her.","Disagree","Can't tell","50-50","Agree","4"},
        {"when she asks you to do something. you usually say no.","Disagree","Can't tell","50-50","Agree","2"},
        {"you let her get away with 99% of everything she does to you.","Agree","50-50 ","Can't tell","Disagree","3"},
        {"do you daydream about her all the time.","Agree","50-50 ","Can't tell","Disagree","4"},
        {"you want to be with always and forever ","Agree","50-50 ","Can't tell","Disagree","2"}
    };

}
