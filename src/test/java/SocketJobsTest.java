/*
 * Tests the socket jobs by playing the other end on localhost at AsciiSocket.DEFAULT_PORT.
 * connect() is used against jobs that listen, and listen() is used for jobs that connect, which
 * binds the port before the job starts. Peer reads and writes newline-ended lines with a 10-second
 * timeout, so a job that stays silent fails the test instead of blocking it. The console side of
 * each job is fed and collected through JobTest's start and finish, which split around the socket
 * exchange. SocketRange and AsciiSocket are also called directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

class SocketJobsTest extends JobTest {

    /** The other end of a job's connection, on localhost. */
    static class Peer {
        final Socket socket;
        final BufferedReader in;

        Peer(Socket _socket) throws IOException {
            socket = _socket;
            // A read that waits longer than 10 seconds throws SocketTimeoutException.
            socket.setSoTimeout(10000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        }

        String read() throws IOException {
            return in.readLine();
        }

        void send(String line) throws IOException {
            // The added "\n" ends the line, so the job's line reader returns it.
            socket.getOutputStream().write((line + "\n").getBytes());
        }
    }

    // connects to a job that listens, once it does
    static Peer connect() throws Exception {
        // The job's thread may not be listening yet, so a refused connection is retried every 50
        // ms. After 200 retries, about 10 seconds, the last ConnectException is rethrown.
        for (int tries = 0; ; tries++) {
            try {
                return new Peer(new Socket("localhost", AsciiSocket.DEFAULT_PORT));
            } catch (ConnectException e) {
                if (tries == 200) throw e;
                Thread.sleep(50);
            }
        }
    }

    static ServerSocket listen() throws IOException {
        ServerSocket server = new ServerSocket(AsciiSocket.DEFAULT_PORT);
        // An accept that waits more than 10 seconds for the job throws SocketTimeoutException.
        server.setSoTimeout(10000);
        return server;
    }

    @Test
    void serverEchoesUntilDisconnect() throws Exception {
        Thread job = start("", suite::TestSocketServer);
        Peer client = connect();
        assertEquals("Hi im an example echo server socket... I'll repeat every line you say", client.read());
        client.send("hello");
        assertEquals("You typed: hello", client.read());
        client.send("Disconnect");
        // "Disconnect" is still echoed before the server closes, and the next read returns null at
        // end of stream.
        assertEquals("You typed: Disconnect", client.read());
        assertNull(client.read());
        // The job prints each received line to the console and then "Disconnected".
        assertTrue(finish(job).endsWith("hello\nDisconnect\nDisconnected\n"));
    }

    @Test
    void simpleEchoAnnouncesTheIdAndEchoesUntilTheClientCloses() throws Exception {
        // The console line "ann" becomes the id in the greeting.
        Thread job = start("ann\n", suite::TestSimpleSocketEcho);
        Peer client = connect();
        assertEquals("ann ready", client.read());
        client.send("hi");
        assertEquals("You typed: hi", client.read());
        // Closing the client side is what ends this job.
        client.socket.close();
        assertTrue(finish(job).endsWith("hi\nDisconnected\n"));
    }

    @Test
    void clientSendsWhatIsTypedForEachLineReceived() throws Exception {
        try (ServerSocket server = listen()) {
            // The job reads the host from the console and connects. It then answers each received
            // line with the next console line, here "fine".
            Thread job = start("localhost\nfine\n", suite::TestSocketClient);
            Peer peer = new Peer(server.accept());
            assertEquals("Hi im an example echo client socket... I'll repeat every line you say", peer.read());
            peer.send("how are you");
            assertEquals("fine", peer.read());
            peer.socket.close();
            String out = finish(job);
            assertTrue(out.contains("Recived line from socket: how are you\nYour turn to type:"), out);
            assertTrue(out.endsWith("Disconnected\n"), out);
        }
    }

    @Test
    void clientNumberGameShowsEachLineAsThePrompt() throws Exception {
        try (ServerSocket server = listen()) {
            Thread job = start("localhost\n50\n", suite::TestClientNumberGame);
            Peer peer = new Peer(server.accept());
            assertEquals("Ready to play the game.", peer.read());
            peer.send("Your guess?");
            assertEquals("50", peer.read());
            peer.socket.close();
            String out = finish(job);
            // The received line is printed as a prompt with no line end, so "Disconnected" follows
            // it on the same line.
            assertTrue(out.contains("Client received: Your guess?\nYour guess?Disconnected\n"), out);
        }
    }

    @Test
    void socketNumberGameSendsTheRepliesAndClosesAtBingo() throws Exception {
        // The console supplies every guess from 0 to 100 in rising order.
        Thread job = start(allGuesses(), suite::TestSocketNumberGame);
        Peer client = connect();
        assertEquals("Welcome to the Number Game", client.read());
        String line = client.read();
        while ("Guess too low".equals(line)) line = client.read();
        assertEquals("BINGO!!!", line);
        // The job closes the connection right after BINGO, so no "too high" replies are sent.
        assertNull(client.read());
        assertTrue(finish(job).endsWith("Disconnected\n"));
    }

    @Test
    void socketRangeConnectsAndStopsAfterFiveLines() throws Exception {
        try (ServerSocket server = listen()) {
            // Given a host name, the range connects out and greets with "<name> connected to
            // you.".
            Thread job = start("localhost\n", suite::TestSocketRange);
            Peer peer = new Peer(server.accept());
            assertEquals("localhost connected to you.", peer.read());
            for (int i = 1; i <= 6; i++) peer.send("line " + i);
            String out = finish(job);
            assertTrue(out.endsWith("You typed: line 5\nDone with socket range.\n"), out);
            assertFalse(out.contains("line 6"), out);
        }
    }

    @Test
    void socketRangeListensWhenGivenNoName() throws Exception {
        // An empty name makes the range listen. Closing after one line ends it before five lines
        // have arrived.
        Thread job = start("\n", suite::TestSocketRange);
        Peer client = connect();
        assertEquals("ready to talk.", client.read());
        client.send("hi");
        client.socket.close();
        assertTrue(finish(job).endsWith("You typed: hi\nDone with socket range.\n"));
    }

    @Test
    void socketRangeWhoseConnectionFailsEndsAtOnce() throws Exception {
        int port;
        // The port was free when it was bound and is free again once closed, so nothing listens
        // there and the connection is refused.
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        // A failed connection shows up as an empty range, not as an exception.
        assertFalse(new SocketRange("localhost", port).hasMore());
    }

    @Test
    void readLineReturnsLinesWithoutTheirEndAndFailsWhenThePeerCloses() throws Exception {
        try (ServerSocket server = new ServerSocket(0); Socket writer = new Socket("localhost", server.getLocalPort())) {
            AsciiSocket reader = new AsciiSocket(server.accept());
            // The last piece has no line end and the writer then closes.
            writer.getOutputStream().write("first\n\nlast".getBytes());
            writer.close();
            // Lines come back without "\n", and the blank line comes back as "". The unterminated
            // "last" is never returned, so the third call throws NotConnectedException.
            assertEquals("first", reader.readLine());
            assertEquals("", reader.readLine());
            assertThrows(AsciiSocket.NotConnectedException.class, reader::readLine);
        }
    }
}
