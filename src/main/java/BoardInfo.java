/*
 * Keeps the state for one Board: ship placement and counts of turns, ships and hits. processGuess
 * scores a guess against this board's fleet, selectGuess asks the console user for a target, and
 * processResult records the reply to that guess. Each scoring path ends in signal, which redraws
 * the board before returning the code.
 */
import edu.neu.ccs.console.ConsoleAware;

import java.awt.Point;

public class BoardInfo implements ConsoleAware, BattleshipConstants {
    public Board board;
    int noTurns = 0;
    int noShips = 0;
    int noHits = 0;
    int size = 10;

    public BoardInfo(Board _board) {
        board = _board;
        size = board.size;
    }


    /**
     * Sets 14 ship cells in five straight runs; noShips must match the number of cells set here,
     * since WIN is declared when hits reach it.
     */
    public void initialize() {
// put ships on the board
        board.b[0][3] = SHIP;
        board.b[0][4] = SHIP;
        board.b[2][5] = SHIP;
        board.b[2][6] = SHIP;
        board.b[4][8] = SHIP;
        board.b[5][1] = SHIP;
        board.b[5][2] = SHIP;
        board.b[5][3] = SHIP;
        board.b[5][4] = SHIP;
        board.b[5][8] = SHIP;
        board.b[6][8] = SHIP;
        board.b[7][5] = SHIP;
        board.b[8][5] = SHIP;
        board.b[9][5] = SHIP;
        noShips = 14;
    }

    int processGuess(int row, int col) {
        // Counted even when the guess is out of range or repeated.
        noTurns++;
        if (row < 0 || row >= board.b.length || col < 0 || col >= board.b[row].length)
            return signal(REPEAT);
        if (board.b[row][col] == SHIP) {
            board.b[row][col] = HIT;
            noHits++;
            // Example: with 14 ship cells, the fourteenth distinct hit returns WIN instead of HIT.
            if (noShips == noHits) return signal(WIN);
            return signal(HIT);
        } else if (board.b[row][col] == WATER) {
            board.b[row][col] = MISS;
            return signal(MISS);
        } else if (board.b[row][col] == HIT || board.b[row][col] == MISS) {
            return signal(REPEAT);
        } else return signal(REPEAT);
    }

    protected int signal(int value) {
        board.display();
        return value;
    }

    public Point selectGuess() {
        int row = console.in.demandInt("Guess the row:");
        int col = console.in.demandInt("Guess the column:");
        // Input is 1-based and must lie in 1..size; e.g. row 3, column 5 yields Point(4, 2), the
        // zero-based column in x and the row in y.
        while (row <= 0 || row > size || col <= 0 || col > size) {
            console.out.println("Incorrect guess - try again.");
            row = console.in.demandInt("Guess the row:");
            col = console.in.demandInt("Guess the column:");
        }
        return (new Point(col - 1, row - 1));
    }

    int processResult(int row, int col, int result) {
        noTurns++;
        // A HIT that does not win falls through to the final line and returns REPEAT, which
        // Player.playTurn treats like OK.
        if (result == HIT || result == WIN) {
            board.b[row][col] = HIT;
            noHits++;
            if (noShips == noHits || result == WIN) return signal(WIN);
        }
        if (result == MISS) {
            board.b[row][col] = MISS;
            return signal(OK);
        }
        if (result == REPEAT) {
            System.out.println("Repeated guess - foolish me!");
            return signal(OK);
        }
        return signal(REPEAT);
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(noTurns)
                .append(", ")
                .append(noShips)
                .append(", ")
                .append(noHits)
                .append(")")
                .toString();
    }
}
