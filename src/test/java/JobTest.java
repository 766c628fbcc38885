/*
 * Base class for the job tests. start swaps System.in for the given text and System.out for the
 * printed buffer, then runs the job on a new thread. finish waits for the thread and returns
 * everything it printed. One TestSuite is shared by all tests of a class, and the real console
 * streams are restored after each test. start must come before finish, and run simply chains the
 * two.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/** Runs TestSuite's jobs with the console fed from a String and collects what they print. */
abstract class JobTest {
    static TestSuite suite;
    /**
     * These are captured when the class loads, before any test swaps the streams, so
     * restoreConsole always returns the real console.
     */
    static final InputStream stdin = System.in;
    static final PrintStream stdout = System.out;
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with an
     * empty buffer.
     */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    // every guess of NumberGame(0, 100), one a line
    static String allGuesses() {
        StringBuilder guesses = new StringBuilder();
        // The loop is inclusive of 100, giving 101 lines.
        for (int i = 0; i <= 100; i++) guesses.append(i).append("\n");
        return guesses.toString();
    }

    @BeforeAll
    static void openSuite() {
        suite = new TestSuite();
    }

    @AfterAll
    static void closeSuite() {
        suite.dispose();
    }

    @AfterEach
    void restoreConsole() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    Thread start(String input, Runnable job) {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // Autoflush pushes each println straight into the buffer.
        System.setOut(new PrintStream(printed, true));
        Thread thread = new Thread(job);
        thread.start();
        return thread;
    }

    String finish(Thread job) throws InterruptedException {
        // The wait is capped at 20 seconds, so a job stuck waiting for input fails the test
        // instead of hanging it.
        job.join(20000);
        assertFalse(job.isAlive(), "the job did not end");
        return printed.toString();
    }

    String run(String input, Runnable job) throws InterruptedException {
        return finish(start(input, job));
    }
}
