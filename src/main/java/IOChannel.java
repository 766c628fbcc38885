/**
 * Line-based text channel that the game's turn handlers read from and write to.
 */
interface IOChannel {

    public boolean open();

    public String read();

    public void write(String line);

    public void close();

    public boolean isOpen();
}
