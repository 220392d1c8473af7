// Stand-in for the game's server, which is not part of this project and whose protocol is unknown.
// It listens on the loopback address; for each connection it reads one URL-encoded line and writes
// back one URL-encoded line, the request wrapped in a <reply> element. It only lets XMLManager run.
package gameserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class GameServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static ServerSocket start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> serve(server)).start();
        return server;
    }

    private static void serve(ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader rcv = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String request = URLDecoder.decode(rcv.readLine(), "UTF-8");
                PrintWriter send = new PrintWriter(socket.getOutputStream(), true);
                send.println(URLEncoder.encode("<reply>" + request + "</reply>", "UTF-8"));
            } catch (IOException e) {
                // a closed server ends the loop; a broken connection only ends that connection
            }
        }
    }
}
