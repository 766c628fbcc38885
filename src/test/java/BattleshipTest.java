/*
 * Drives TestSuite's Battleship jobs with scripted console input through JobTest.run and checks
 * what they print. It also calls BoardInfo, Player and Opponent directly to check guess checking,
 * board marking and number parsing. SHIPS is the shared list of ship cells: the starter script
 * types each cell 1-based with the column first, and the responder script sends each cell 0-based
 * inside guess(...). The HIT, MISS, REPEAT, OK and WIN constants come from BattleshipConstants.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BattleshipTest extends JobTest implements BattleshipConstants {
    // the ship cells b[i][j] of BoardInfo.initialize's layout
    static final int[][] SHIPS = {{0, 3}, {0, 4}, {2, 5}, {2, 6}, {4, 8}, {5, 1}, {5, 2},
            {5, 3}, {5, 4}, {5, 8}, {6, 8}, {7, 5}, {8, 5}, {9, 5}};

    @Test
    void boardDrawsShipsBlackAndWaterBlueOnBothBoards() throws Exception {
        run("", suite::TestBoard);
        // The image matches the 400 by 250 window, so painting it copies the window's pixels.
        BufferedImage image = new BufferedImage(400, 250, BufferedImage.TYPE_INT_RGB);
        suite.window.paint(image.getGraphics());
        // The two boards start at x 25 and 225. Ship cell b[0][3] lies three 15-pixel steps below
        // y 50 and is sampled 5 pixels inside it. For x 25 that is the pixel (30, 100), while the
        // water cell b[0][0] is sampled at (30, 55).
        for (int x : new int[] {25, 225}) {
            assertEquals(Color.black.getRGB(), image.getRGB(x + 5, 50 + 15 * 3 + 5));
            assertEquals(Color.blue.getRGB(), image.getRGB(x + 5, 50 + 5));
        }
    }

    @Test
    void starterWinsWhenTheLastShipIsHit() throws Exception {
        // an out of range guess first, then a reply that is not a number, then the 14 ships
        StringBuilder script = new StringBuilder("Your turn\n0\n1\n4\n1\nx\nguess(9 9)\nYour turn\n");
        for (int k = 0; k < SHIPS.length; k++) {
            script.append(SHIPS[k][1] + 1).append("\n").append(SHIPS[k][0] + 1).append("\n");
            // Each ship but the last is answered with 3, then the other side's guess and its turn.
            // The last ship is answered with 4, which ends the game.
            script.append(k < SHIPS.length - 1 ? "3\nguess(9 9)\nYour turn\n" : "4\n");
        }
        String out = run(script.toString(), suite::TestBattleShipsStarter);
        assertTrue(out.contains("Incorrect guess - try again."), out);
        assertTrue(out.contains("Invalid response - not a number"), out);
        // The job echoes the last guess 0-based as "guess(9 5)", the cell {9, 5}.
        assertTrue(out.endsWith("guess(9 5)\nI win\nI WIN!!! Game ends.\n"), out);
    }

    @Test
    void responderRepliesToEachGuessUntilTheOtherSideWins() throws Exception {
        StringBuilder script = new StringBuilder("guess(9 9)\nYour turn\n1\n1\n2\nguess(9 9)\nYour turn\n1\n1\n2\n");
        for (int k = 0; k < SHIPS.length; k++) {
            script.append("guess(").append(SHIPS[k][0]).append(" ").append(SHIPS[k][1]).append(")\n");
            script.append(k < SHIPS.length - 1 ? "Your turn\n1\n1\n2\n" : "I win\n");
        }
        String out = run(script.toString(), suite::TestBattleShipsResponder);
        List<String> replies = new ArrayList<>();
        // Only the job's replies are single-digit lines, because the scripted input is not echoed
        // into the captured output.
        for (String line : out.split("\n")) if (line.matches("\\d")) replies.add(line);
        // The expected replies are 2 for the first (9 9), 5 for the repeat, 3 for each of the
        // first 13 ships, and 4 for the last ship.
        assertEquals("[2, 5, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4]", replies.toString());
        assertTrue(out.startsWith("Your turn\n") && out.endsWith("YOU WIN!!! Game ends\n"), out);
    }

    @Test
    void guessesOutOfRangeOrRepeatedAreRepeats() {
        // initialize places the SHIPS layout, so (0, 3) is a ship and (0, 0) is water.
        BoardInfo info = new BoardInfo(new Board(10, 25, 50, null));
        info.initialize();
        // Cells outside 0 to 9 on either axis count as REPEAT, the same as a cell already guessed.
        assertEquals(REPEAT, info.processGuess(-1, 0));
        assertEquals(REPEAT, info.processGuess(0, 10));
        assertEquals(HIT, info.processGuess(0, 3));
        assertEquals(REPEAT, info.processGuess(0, 3));
        assertEquals(MISS, info.processGuess(0, 0));
        assertEquals(REPEAT, info.processGuess(0, 0));
    }

    @Test
    void resultsMarkThePlayersBoard() {
        BoardInfo info = new BoardInfo(new Board(10, 25, 50, null));
        // Without initialize the board is empty, and processResult records the reported result in
        // the player's own cell b[x][y].
        assertEquals(OK, info.processResult(1, 1, MISS));
        assertEquals(MISS, info.board.b[1][1]);
        assertEquals(OK, info.processResult(1, 1, REPEAT));
        // A WIN result marks its cell as HIT and is passed back as WIN rather than OK.
        assertEquals(WIN, info.processResult(3, 3, WIN));
        assertEquals(HIT, info.board.b[3][3]);
    }

    @Test
    void badNumbersAndGuessesAreReadAsRepeats() {
        // Parsing does not touch the null arguments.
        Player player = new Player(null, null);
        Opponent opponent = new Opponent(null, null);
        // An empty string, a negative number, a non-digit and a value too large for int all read
        // as REPEAT.
        for (String bad : new String[] {"", "-5", "x1", "99999999999"}) {
            assertEquals(REPEAT, player.getNumber(bad), bad);
            assertEquals(REPEAT, opponent.getNumber(bad), bad);
        }
        assertEquals(7, player.getNumber("7"));
        assertEquals(new Point(3, 4), opponent.getPoint("guess(3 4)"));
        // A guess with no parenthesised part gives (1, 1). An unreadable coordinate gives REPEAT
        // in its place while the other coordinate is kept.
        assertEquals(new Point(1, 1), opponent.getPoint("guess"));
        assertEquals(new Point(REPEAT, 2), opponent.getPoint("guess(a 2)"));
    }
}
