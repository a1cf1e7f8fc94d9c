package org.pelvevia.util;

import java.net.MalformedURLException;

public class URIUtility { 

    private URIUtility() {
    }

    public static String buildURI(String protocol) {
        return protocol;
    }
    
    /**
     * Gives "protocol:port" with no "//"; for example, ("tcp", 80) gives "tcp:80".
     */
    public static String buildURI(String protocol, int port) {
        return new StringBuffer().append(protocol).append(":").append(port).toString();
    }

    public static String buildURI(String protocol, String host) {
        return new StringBuffer().append(protocol).append("://").append(host).toString();
    }

    public static String buildURI(String protocol, String host, String file) {
        return new StringBuffer().append(protocol).append("://").append(host).append("/").append(file).toString();
    }

    public static String buildURI(String protocol, String host, int port) {
        return new StringBuffer().append(protocol).append("://").append(host).append(":").append(port).toString();
    }
    
    public static String buildURI(String protocol, String host, int port, String file) {
        return new StringBuffer().append(protocol).append("://").append(host).append(":").append(port).append("/").append(file).toString();
    }

    public static String[] parseAsURI(String uri) throws MalformedURLException {
        
        // <PROTOCOL>://<HOST>:<PORT>/<FILE>
        try {
            String work = uri;
            // Slots hold protocol, host, port and file in that order; a part that is absent stays
            // null, and the port is kept as text.
            String[] strs = new String[4];
            
            int idx = work.indexOf(":");
            if (idx==-1) {
                if (work.charAt(0)=='/' && work.charAt(1)=='/') work = work.substring(2);
                idx = work.indexOf('/');
                if (idx > -1) {
                    String s = work.substring(idx+1);
                    if (s.length()>0) strs[3] = s;
                    work = work.substring(0,idx); // must always be before port
                }
                if (work.length()>0)  strs[1] = work;
            }
            else { // protocol
                // A colon followed by a digit is read as a port separator, not the end of a
                // protocol, so "host:8080/x" gives host "host", port "8080" and file "x", with no
                // protocol.
                if (!Character.isDigit(work.charAt(idx+1))) {
                    String s = work.substring(0,idx);
                    if (s.length()>0)  strs[0] = s;
                    work = work.substring(idx+1);
                }
                if (work.charAt(0)=='/' && work.charAt(1)=='/') work = work.substring(2);
                idx = work.indexOf('/');
                if (idx > -1) {
                    String s = work.substring(idx+1);
                    if (s.length()>0) strs[3] = s;
                    work = work.substring(0,idx); // must always be before port
                }
                idx = work.indexOf(":");
                if (idx > -1) {
                    String s = work.substring(idx+1);
                    if (s.length()>0) strs[2] = s;
                    work = work.substring(0,idx); // must always be at end
                }
                if (work.length()>0) strs[1] = work;
            }
            return strs;
        }
        catch (Exception e) {
            throw new MalformedURLException(e.getMessage());
        }
    }
}
