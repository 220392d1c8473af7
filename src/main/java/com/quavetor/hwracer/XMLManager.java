/*
 * Sends one string over a new TCP connection and returns the first whitespace-delimited token of
 * the reply, URL-decoded; each call opens and closes its own socket.
 */
package com.quavetor.hwracer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Scanner;

public class XMLManager {
    private static Exception lastConnectionException = null;

    public static String connect(String xmlString, String addr, int port) throws IOException {
        String receivedString = "";
        Socket socket = new Socket();
        // Each read waits at most 15000 ms (1500 × 10) before timing out, and connecting waits at
        // most 5000 ms.
        socket.setSoTimeout(1500 * 10);
        socket.setTcpNoDelay(true);
        socket.connect(new InetSocketAddress(addr, port), 5000);
        PrintWriter send = new PrintWriter(socket.getOutputStream(), true);
        BufferedReader rcv = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        Scanner scRcv = new Scanner(rcv);
        // The request and the reply are URL-encoded so each travels as a single token
        send.println(URLEncoder.encode(xmlString, "UTF-8"));
        // If the server closes without sending any token, receivedString keeps its initial value.
        if (scRcv.hasNext()) {
            receivedString = scRcv.next();
        }
        send.close();
        rcv.close();
        scRcv.close();
        socket.close();
        // Scanner keeps read errors such as a timeout to itself, so they are rethrown here, after
        // every stream and the socket are closed.
        if (scRcv.ioException() != null) {
            throw scRcv.ioException();
        }
        return URLDecoder.decode(receivedString, "UTF-8");
    }
}
