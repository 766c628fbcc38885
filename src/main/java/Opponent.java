import java.awt.Point;
import java.util.StringTokenizer;

public class Opponent implements BattleshipConstants {

    public BoardInfo opponent;
    IOChannel io;

    public Opponent(BoardInfo _boardInfo, IOChannel _io) {
        io = _io;
        opponent = _boardInfo;
    }

    public void initialize() {
        opponent.initialize();
    }

    public int playTurn() {  // returns WIN or OK
        Point p = getPoint(io.read());
        int reply = opponent.processGuess(p.x, p.y);
        io.write(String.valueOf(reply));
        String ready = io.read();
        if (ready.equals("I win")) {
            return WIN;
        }
        return OK;
    }

    public Point getPoint(String s) {
        // Parentheses and spaces are all delimiters, so "guess(4 2)" yields the tokens guess, 4
        // and 2.
        StringTokenizer st = new StringTokenizer(s, "( )");
        int x = 1;
        int y = 1;

        if (st.hasMoreTokens()) { // it should be "guess"
            st.nextToken();
        } else System.out.println("Bad guess");

        if (st.hasMoreTokens()) { // x coordinate
            x = getNumber(st.nextToken());
        } else System.out.println("Bad guess");

        if (st.hasMoreTokens()) { // y coordinate
            y = getNumber(st.nextToken());
        } else System.out.println("Bad guess");

        return new Point(x, y);
    }

    public int getNumber(String input) {
        // Digits-only strings pass, but an empty string or one too large for an int still throws
        // NumberFormatException and yields REPEAT.
        if (isNumber(input)) {
            try {
                return new Integer(input).intValue();
            } catch (NumberFormatException e) {
                System.out.println("Invalid response - not a number");
                return REPEAT;
            }
        } else {
            System.out.println("Invalid response - not a number");
            return REPEAT;
        }
    }

    public boolean isNumber(String input) {
// should really use a general isNumber function from a library
        StringTokenizer st = new StringTokenizer(input, "0123456789");
        // Digits are the delimiters, so any remaining token means a non-digit character, e.g. "-3"
        // leaves "-".
        return !st.hasMoreTokens(); // digits only, negative numbers are rejected
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(this.opponent)
                .append(")")
                .toString();
    }
}
