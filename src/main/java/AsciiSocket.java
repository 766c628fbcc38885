/*
 * Wraps a TCP socket as a line-based text channel. A connection comes from connectTo (outgoing) or
 * listenOn (accepting one client). After that, readChar reads byte by byte, readTo collects
 * characters up to a terminator, and readLine strips the trailing newline. Streams are fetched on
 * first use and cached, and the iterator and IRange views pull successive lines until the
 * connection ends.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;

class AsciiSocket {
    Socket socket;

    static class NotConnectedException extends Exception {
        private final AsciiSocket owner;

        NotConnectedException(final AsciiSocket owner) {
            this.owner = owner;
        }
    }

    /**
     * Reads one line ahead in hasNext and caches it in nextItem; next hands it over and clears the
     * cache, so calling next without hasNext returns null.
     */
    class AsciiSocketIterator implements Iterator {
        AsciiSocket as;
        Object nextItem = null;
        boolean hasNext;

        AsciiSocketIterator(AsciiSocket as) {
            this.as = as;
        }

        public boolean hasNext() {
            if (nextItem == null) {
                try {
                    nextItem = as.readLine();
                    hasNext = true;
                } catch (NotConnectedException e) {
                    nextItem = null;
                    hasNext = false;
                }
            }
            return hasNext;
        }

        public Object next() {
            Object ret = nextItem;
            nextItem = null;
            return ret;
        }

        public void remove()
                throws UnsupportedOperationException {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Guards readTo so only one caller assembles a line at a time; waiting callers poll every 100
     * ms.
     */
    boolean IN_USE = false;
    public static int DEFAULT_PORT = 1234;
    public static String NEW_LINE = "\n";
    InputStream in = null;
    OutputStream out = null;

    AsciiSocket(Socket s) {
        socket = s;
    }

    AsciiSocket() {
        this(new Socket());
    }

    public boolean connectTo(String host, int port) {
        try {
            socket = new Socket(host, port);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean connectTo(String host) {
        return connectTo(host, DEFAULT_PORT);
    }

    /**
     * The server socket is closed right after one client is accepted; the accepted socket stays
     * open in socket.
     */
    public boolean listenOn(int port) {
        try {
            ServerSocket ss = new ServerSocket(port);
            boolean ret = listenOn(ss);
            ss.close();
            return ret;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean listenOn() {
        return listenOn(DEFAULT_PORT);
    }

    public boolean listenOn(ServerSocket s) {
        try {
            socket = s.accept();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void close() {
        try {
            socket.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    private void fillStreams() throws NotConnectedException {
        // Checked on every call, while the streams are looked up only once and then reused.
        if (!socket.isBound() || !socket.isConnected() || socket.isClosed())
            throw new NotConnectedException(this);
        if (in == null || out == null) {
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (Exception e) {
                throw new NotConnectedException(this);
            }
        }
    }

    public char readChar() throws NotConnectedException {
        fillStreams();
        int read;
        try {
            read = in.read();
        } catch (Exception e) {
            throw new NotConnectedException(this);
        }
        // A return of -1 means the peer closed its side, so end of stream is reported as not
        // connected.
        if (read == -1) throw new NotConnectedException(this);
        return (char) read;
    }

    public synchronized String readTo(String to)
            throws NotConnectedException {
        try {
            while (IN_USE) wait(100);
        } catch (Exception e) {
        }

        IN_USE = true;
        String current = "";

        try {
            // The terminator stays in the result; a lost connection mid-line throws and drops the
            // partial text, with finally still clearing IN_USE.
            while (!current.endsWith(to))
                current += readChar();
        } finally {
            IN_USE = false;
        }
        return current;
    }

    public String readLine()
            throws NotConnectedException {
        String line = readTo(NEW_LINE);
        // Example: "guess(4 2)\n" becomes "guess(4 2)".
        line = line.substring(0, line.lastIndexOf(NEW_LINE));
        return line;
    }

    public boolean write(String s) {
        try {
            fillStreams();
            // Uses the platform default charset; any failure, including no connection, comes back
            // as false rather than an exception.
            out.write(s.getBytes());
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public boolean writeLine(String s) {
        return write(s + NEW_LINE);
    }

    Iterator lineIterator() {
        return new AsciiSocketIterator(this);
    }

    IRange lineIRange() {
        return new IteratorIRange(lineIterator());
    }

}
