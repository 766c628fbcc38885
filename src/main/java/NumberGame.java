/*
 * Picks a secret number between the given bounds and answers guesses as too low, too high or a
 * match, keeping the most recent low and high guesses.
 */
import edu.neu.ccs.util.MathUtilities;

public class NumberGame {
    int low = 0;
    int high = 1000;
    int lowGuess = 0;
    int highGuess = 1000;
    int secret;

    NumberGame(int _low, int _high) {
        low = _low;
        high = _high;
        lowGuess = low;
        highGuess = high;
        secret = MathUtilities.randomInt(low, high);
    }

    String replyToGuess(int n) {
        if (n < secret) {
            // Stores the latest guess, not the tightest bound: with secret 42, guessing 30 then 10
            // leaves lowGuess at 10.
            lowGuess = n;
            return "Guess too low";
        } else if (n > secret) {
            highGuess = n;
            return "Guess too high";
        }
        return "BINGO!!!";
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(low)
                .append(", ")
                .append(high)
                .append(", ")
                .append(lowGuess)
                .append(", ")
                .append(highGuess)
                .append(", ")
                .append(secret)
                .append(")")
                .toString();
    }
}
