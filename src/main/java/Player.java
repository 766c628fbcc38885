import java.awt.Point;
import java.util.StringTokenizer;

public class Player implements BattleshipConstants {

    public BoardInfo player;
    IOChannel io;

    public Player(BoardInfo _boardInfo, IOChannel _io) {
        io = _io;
        player = _boardInfo;
    }


    public int initialize() {
        return 10;
    }

    public int playTurn() {  // returns WIN or OK
        Point p = player.selectGuess();
        io.write("guess(" + p.x + " " + p.y + ")");
        // Non-numeric or overflowing replies become REPEAT, which processResult only reports as a
        // repeated guess.
        int reply = getNumber(io.read());
        int outcome = player.processResult(p.x, p.y, reply);
        if (outcome == WIN) {
            io.write("I win");
            return WIN;
        }
// outcome OK and REPEAT are OK
        io.write("Your turn");
        return OK;
    }

    public int getNumber(String input) {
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
        // E.g. "12" leaves no tokens and passes, while "1a" leaves "a" and fails.
        return !st.hasMoreTokens(); // digits only, negative numbers are rejected
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(this.player)
                .append(")")
                .toString();
    }

}
