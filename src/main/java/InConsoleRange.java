/*
 * Presents console input lines as an IRange. The constructor reads the first line and each next
 * reads another. End of input sets closed, so hasMore turns false and current returns null.
 */
import edu.neu.ccs.XString;
import edu.neu.ccs.console.ConsoleAware;

import java.io.IOException;

class InConsoleRange implements IRange, ConsoleAware {

    // one element read at each time

    protected String s;
    protected boolean closed = true;
    protected boolean submitted = false;

    InConsoleRange() {
        closed = false;
        next();
    }

    public void next() {
        submitted = false;
        read();
        // Set even when read failed; closed then keeps hasMore false.
        submitted = true;
    }

    public Object current() {
        if (submitted && !closed) return s;
        return null;
    }

    public boolean hasMore() {
        return submitted && !closed;
    }

    public void read() {
        try {
            // requestString sets closed before throwing, so the end-of-input exception is only
            // printed here.
            s = requestString("Type in a line: ");
            submitted = true;
        } catch (IOException e) {
            console.out.println(e.getMessage());
        }
    }

    public String requestString(String prompt)
            throws IOException {

        XString temp = new XString();

        boolean more = console.in.reading(prompt, temp);
        if (more)
            return (temp.getValue());
        else {
            closed = true;
            throw new IOException("End of input.");
        }
    }

}
