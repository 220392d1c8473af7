/*
 * Checks XMLManager.connect against a loopback server: a request with non-ASCII letters, both
 * quote kinds and an ampersand must come back intact inside GameServer's reply element, and a
 * refused connection or a reset mid-read must each end in an IOException.
 */
package com.quavetor.hwracer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gameserver.GameServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class XMLManagerTest {

    @Test
    public void replyComesBackDecodedAndAClosedPortEndsInAnIOException() throws IOException {
        String xml = "<race track=\"Hügel Ring\" laps='3'>Zoë & Ōtsuka</race>";
        // Port 0 binds a free port, which getLocalPort reports to the client.
        try (ServerSocket server = GameServer.start(0)) {
            assertEquals("<reply>" + xml + "</reply>", XMLManager.connect(xml, "localhost", server.getLocalPort()));
        }
        // Binding and then closing leaves a known port with no listener, so the connect is
        // refused.
        ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        closed.close();
        assertThrows(IOException.class, () -> XMLManager.connect(xml, "localhost", closed.getLocalPort()));
    }

    @Test
    public void aReadThatFailsEndsInAnIOExceptionNotAnEmptyReply() throws IOException {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    socket.getInputStream().read();
                    // A zero linger time makes the close send a reset instead of a normal end of
                    // stream, so the client's read fails.
                    socket.setSoLinger(true, 0);
                } catch (IOException e) {
                    // the client sees the reset
                }
            }).start();
            assertThrows(IOException.class, () -> XMLManager.connect("<race/>", "localhost", server.getLocalPort()));
        }
    }
}
