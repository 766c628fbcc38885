import edu.neu.ccs.util.MathUtilities;

import java.util.StringTokenizer;

public class Eliza {
    // pairs - topic, list of answers
    // topic i is matched by the questions whose first word is answers[i][0], for all 0<=i<answers.length-1
    // answers[answer.length-1][k] are answers to all questions not matched by the first answers.length-1 topics
    public static String answers[][] = {
            {"why", "Just because.", "Why do you want to know?", "Why not?"},
            {"who", "John Lennon", "The devil himself", "Sweeney Todd"},
            {"where", "On the moon", "In a far away land", "Somewhere"},
            {"", "You should not ask that", "I will not tell you", "I did not understand"}
    };

    int index;

    String selectAnswer(String question) {
        index = MathUtilities.randomInt(1, 3);
        for (int i = 0; i < answers.length - 1; i++)
            if (answers[i][0].equals(firstWord(question.toLowerCase())))
                return answers[i][index];
        return answers[answers.length - 1][index];
    }

    protected String firstWord(String s) {
        StringTokenizer st = new StringTokenizer(s);
        if (st.hasMoreTokens()) return st.nextToken();
        return "";
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(answers)
                .append(")")
                .toString();
    }
}
