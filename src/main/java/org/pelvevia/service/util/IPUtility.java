/*
 * Static helpers that give the local host address, a free TCP port and "host:port" strings.
 */
package org.pelvevia.service.util;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * 
 * Utilities for working with IP addresses and ports.
 * 
 */
public
class  IPUtility
{
    //================================
    private IPUtility()
    {
    }

    //=========================================
    public
    static
    String 
    getLocalHost()
    {
        String ipAddress = "127.0.0.1";

        try 
        {
            // Any lookup failure is swallowed, so callers get the loopback literal set above
            // rather than an exception.
            ipAddress = InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception e) {}

        return ipAddress;
    }

    //==============================================
    public
    static
    int 
    getOpenPort()
    {
        int port = -1;

        try 
        {
            // Port 0 lets the system choose an unused port. The socket is closed as soon as that
            // port is read, and if opening it fails the result stays -1.
            ServerSocket ss = new ServerSocket(0);
            int localPort = ss.getLocalPort();
            ss.close();
            port = localPort;
        }
        catch (Exception ex) {}
        return port;
    }

    //=========================================
    public
    static
    String
    buildURI(String address)
    {
        return address;
    }

    //=========================================
    public
    static
    String
    buildURI(String host, int port)
    {
        // Host "alpha" and port 8080 give "alpha:8080". No scheme is added.
        return new StringBuffer().append(host).append(":").append(port).toString();
    }
}
