/*
 * Runs the console jobs of TestSuite with text fed in through JobTest.run and compares their
 * printed output. Each job prints PROMPT before reading every line, including the read that meets
 * the end of input. isNumber is also checked directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConsoleJobsTest extends JobTest {
    static final String PROMPT = "Type in a line: ";

    @Test
    void echoRepeatsEachLineUntilTheEndOfInput() throws Exception {
        // Three prompts appear for two lines, because the third read meets the end of input and
        // prints "End of input.".
        assertEquals(PROMPT + "You typed: one\n" + PROMPT + "You typed: two\n" + PROMPT + "End of input.\n",
                run("one\ntwo\n", suite::TestInConsoleRangeEcho));
    }

    @Test
    void replyAsksForAnAnswerToEachLine() throws Exception {
        assertEquals(PROMPT + "Received from input stream: hello\nPlease, reply: Posted to output stream: hi there\n"
                + PROMPT + "End of input.\n", run("hello\nhi there\n", suite::TestInConsoleRangeReply));
    }

    @Test
    void integersComeBackDoubledAndOtherLinesAreRefused() throws Exception {
        // 1500000000 doubled is 3000000000, above Integer.MAX_VALUE (2147483647), so the job must
        // print the doubled value without int overflow.
        assertEquals(PROMPT + "You typed: 42\n" + PROMPT + "Please type an integer.\n" + PROMPT
                + "You typed: 3000000000\n" + PROMPT + "End of input.\n",
                run("21\nx\n1500000000\n", suite::TestInConsoleRangeIntegers));
    }

    @Test
    void numberGameRefusesWordsThenSaysTooLowUntilTheSecretThenTooHigh() throws Exception {
        // Both "abc" and the empty line are refused, and then the guesses 0 to 100 are tried in
        // rising order. The pattern allows zero "too low" or "too high" lines, so a secret of 0 or
        // 100 also passes.
        String replies = run("abc\n\n" + allGuesses(), suite::TestNumberGame).replace(PROMPT, "");
        assertTrue(replies.matches("(Please type an integer.\n){2}(Guess too low\n)*BINGO!!!\n(Guess too high\n)*"
                + "End of input.\n"), replies);
    }

    @Test
    void elizaAnswersFromTheRowOfTheFirstWord() throws Exception {
        // The first words why, WHO, where and tell map to rows 0 to 3, so the first word is
        // matched without regard to case. The empty line also falls to row 3.
        String[] replies = run("why is the sky blue\nWHO are you\nwhere\ntell me why\n\n", suite::TestEliza)
                .replace(PROMPT, "").split("\n");
        int[] rows = {0, 1, 2, 3, 3};
        for (int i = 0; i < rows.length; i++) {
            List<String> row = Arrays.asList(Eliza.answers[rows[i]]);
            // A reply must be one of entries 1 to 3 of its row.
            assertTrue(row.subList(1, 4).contains(replies[i]), replies[i]);
        }
    }

    @Test
    void isNumberJobPrintsFourMatchingComparisons() throws Exception {
        String out = run("", suite::TestIsNumber);
        // Splitting on " - OK\n" drops the trailing empty piece, so four pieces mean four lines
        // that each ended in " - OK".
        assertEquals(4, out.split(" - OK\n").length, out);
        assertFalse(out.contains("WRONG"), out);
    }

    @Test
    void isNumberTakesOnlyANonEmptyRunOfDigits() {
        assertTrue(suite.isNumber("007"));
        assertFalse(suite.isNumber(""));
        assertFalse(suite.isNumber("-5"));
    }
}
