/*
 * Runs one game of Battleship over an IOChannel and draws both boards into a shared panel.
 * openGame does a start handshake. Then myGuess (our guess, via Player) and yourGuess (the remote
 * guess against our fleet, via Opponent) call each other turn after turn, until a WIN or a closed
 * channel leads to shutDown.
 */
import edu.neu.ccs.gui.BufferedPanel;

public class Administrator implements BattleshipConstants {
    int size = 10;
    public Board playerBoard;
    Player player;
    public Board opponentBoard;
    public Opponent opponent;
    public IOChannel io;
    public BufferedPanel window;
    public boolean starter = true;

    public Administrator( int n, IOChannel channel,
                          BufferedPanel _window, boolean isStarter ) {
        // Values outside 1..10 keep the default 10.
        if ( n>0 && n<=10 ) size = n;
        io = channel;
        window = _window;
        starter = isStarter;
        initialize();
    }

    public void initialize() {

        playerBoard = new Board(size,25,50,window);
        opponentBoard = new Board(size,225,50,window);
        player = new Player(new BoardInfo(playerBoard),io);
        opponent = new Opponent(new BoardInfo(opponentBoard),io);
        // Only opponentBoard gets ships: remote guesses land there, while playerBoard starts as
        // water and records the results of our own guesses.
        opponent.opponent.initialize();
        player.player.board.display();                // not filled: the reply WIN tells of the last ship hit
        opponent.opponent.board.display();

    }

    public void openGame() {
        // The starter must read exactly "Your turn" before guessing; the other side sends that
        // line and waits to answer a guess.
        if ( ! io.open() )
            shutDown("Channel could not open");
        else if (starter) {
            io.write("Welcome to the game: I start");
            if (io.read().equals("Your turn")) 
                myGuess();
            else
                shutDown("Failed to start the game");
        }
        else {
            io.write("Your turn");
            yourGuess();
        }
    }    
        
    public void myGuess() {
        int result = player.playTurn();
        if (result == WIN)
            shutDown("I WIN!!! Game ends.");
        else if (io.isOpen()) yourGuess();
        else shutDown("Channel is closed. Game ends.");
    }

    public void yourGuess() {
        int result = opponent.playTurn();
        if (result == WIN)
            shutDown("YOU WIN!!! Game ends");
        else if (io.isOpen()) myGuess();
        else shutDown("Channel is closed. Game ends.");
    }

    /**
     * Only prints the message; the channel is not closed here.
     */
    public void shutDown(String message) {
        System.out.println(message);
    }

    public String toString() {
        return new StringBuffer("new ")
                .append(this.getClass().getName())
                .append("(")
                .append(this.player)
                .append(", ")
                .append(this.opponent)
                .append(")")
                .toString();
    }
}
