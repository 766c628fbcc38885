/**
 * Exposes a socket connection as an IRange of incoming lines. An empty id makes the constructor
 * block while listening on the port; otherwise it connects to id as a host. On success it sends a
 * greeting line and sets connected. Reads go through the socket's line range, and hasMore clears
 * connected once lines run out.
 */
class SocketRange implements IRange {
    AsciiSocket as;
    boolean connected = false;
    IRange it;
    String id; // host name if connectTo, empty if listenOn

    public SocketRange(String id) {
        this(id, AsciiSocket.DEFAULT_PORT);
    }

    public SocketRange(String id, int port) {

        as = new AsciiSocket();

        if (id.equals("")) {
// Will block execution as a listening socket
            if (as.listenOn(port)) {
                as.writeLine(id + "ready to talk.");
                connected = true;
            }
        } else {
            if (as.connectTo(id, port)) {
                as.writeLine(id + " connected to you.");
                connected = true;
            }
        }

        it = as.lineIRange();
    }

    public boolean hasMore() {

        if (!it.hasMore()) {
            connected = false;
            return false;
        }
        return true;
    }

    public Object current() {
        return it.current();
    }

    public void next() {
        it.next();
    }

    public void disconnect() {
        try {
            as.socket.close();
        } catch (Exception e) {
        }
    }

}
