package com.quavetor.hwracer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gameserver.GameServer;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;

public class XMLManagerTest {

    @Test
    public void replyComesBackDecodedAndAClosedPortEndsInAnIOException() throws IOException {
        String xml = "<race track=\"Hügel Ring\" laps='3'>Zoë & Ōtsuka</race>";
        ServerSocket server = GameServer.start(0);
        int port = server.getLocalPort();
        try {
            assertEquals("<reply>" + xml + "</reply>", XMLManager.connect(xml, "localhost", port));
        } finally {
            server.close();
        }
        assertThrows(IOException.class, () -> XMLManager.connect(xml, "localhost", port));
    }
}
