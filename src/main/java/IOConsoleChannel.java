/*
 * Implements IOChannel on the console: open always succeeds and only sets a flag, and reads and
 * writes use the console whether or not the channel is open.
 */
import edu.neu.ccs.console.ConsoleAware;

class IOConsoleChannel implements ConsoleAware, IOChannel {
    public boolean isOpen = false;

    public boolean open() {
        isOpen = true;
        return true;
    }

    public String read(String prompt) {
        return console.in.demandString(prompt);
    }

    public String read() {
        return read("");
    }

    public void write(String line) {
        console.out.println(line);
    }

    public void close() {
        isOpen = false;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
