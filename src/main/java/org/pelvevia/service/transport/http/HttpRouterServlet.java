/*
 * Servlet that routes HTTP transport messages. A POST body is deserialized into a transport
 * message, its receiver address is reduced to a local address, and the message goes to the
 * listeners or queue of the receiver registered under that address. Outgoing messages are
 * serialized and posted to their receiver's URL by the static sendMessage. The router URL read in
 * init and the queue manager are static, so they are shared with locators, senders and receivers
 * in the same JVM, and init must run before local locators are created or posts arrive.
 */
package org.pelvevia.service.transport.http;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import javax.agent.TransportMessage;
import javax.agent.service.transport.MessageListener;
import javax.agent.service.transport.TransportFailure;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpRouterServlet extends HttpServlet {

  static QueueManager qman = new QueueManager();
  private static String myurl = null;
  private static String mypath = null;
  private static ServletContext context = null;
  /**
   * The classes a posted message may be made of: this project's nodes and locators, and the JDK's
   * value and collection classes (a calendar's zone included). Any other class is refused before
   * it is created.
   */
  private static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
    "org.pelvevia.**;java.lang.*;java.util.*;sun.util.calendar.ZoneInfo;!*");

  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    context = config.getServletContext();
    // The RouterURL init parameter holds the router's public URL; a trailing slash is added so
    // that generated addresses are the router URL plus a suffix.
    if ((myurl = config.getInitParameter("RouterURL")) == null) {
      System.err.println("Specify the router's address!");
    }
    if (!myurl.endsWith("/")) {
      myurl = myurl + "/";
    }
    URL url;
    try {
      url = new URL(myurl);
      // Kept for doPost, which strips this path prefix from incoming receiver paths.
      mypath = url.getPath();
    } catch (MalformedURLException e) {
      System.err.println(e.getMessage());
    }
  }

  protected void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    try {
      PrintWriter out = res.getWriter();
      out.println("This is a router servlet used in the http " +
        "transport implementation.");
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static Object deserialize(byte [] buffer) throws
    ClassNotFoundException, StreamCorruptedException, OptionalDataException, IOException
  {
    ByteArrayInputStream bin = new ByteArrayInputStream(buffer);
    ObjectInputStream din = new ObjectInputStream(bin);
    // With the filter set before reading, a class outside the allowed list makes readObject throw,
    // and doPost turns that into a 400.
    din.setObjectInputFilter(MESSAGE_CLASSES);
    return din.readObject(); 
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    try {
      // An unknown length of -1 makes the allocation throw, and the catch answers 400.
      int len = req.getContentLength();
      byte [] buffer = new byte[len];
      DataInputStream din = new DataInputStream(req.getInputStream());
      din.readFully(buffer);
      TransportMessage m = (TransportMessage)deserialize(buffer);
      String addr = m.getReceiver().getAddress();
      URL loc = new URL(addr);
      // The local address is the part of the path following the router's own path.
      addr = loc.getPath().substring(mypath.length());
      // With router path /r/ and receiver path /r/loc7, the lookup key is loc7.
      WeakReference ref = (WeakReference)HttpMessageReceiver.receivers.get(addr);
      HttpMessageReceiver mrec = (ref == null ? null : (HttpMessageReceiver)ref.get());
      // A message for an unbound or already collected receiver is dropped, and the sender still
      // gets an empty success response.
      if (mrec != null) {
        if (mrec.listenersOn) {
          Enumeration e = mrec.listeners.elements();
          while (e.hasMoreElements()) {
            ((MessageListener)e.nextElement()).receiveMessage(m);
          }
        } else {
          qman.get(addr).enqueue(m);
        }
      }
      OutputStream out = res.getOutputStream();
      out.close();
    } catch (java.lang.Exception e) {
      e.printStackTrace();
      res.sendError(HttpServletResponse.SC_BAD_REQUEST);
    }
  }

  static void sendMessage(TransportMessage m) throws TransportFailure {
    URLConnection connection;
    ObjectOutputStream out;
    InputStream in;
    try {
      connection = (new URL(m.getReceiver().getAddress())).openConnection();
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type","application/octet-stream");
      out = new ObjectOutputStream(connection.getOutputStream());
      out.writeObject(m);
      in = connection.getInputStream();
      // Reading the response completes the exchange; any failure, including an HTTP error status,
      // surfaces as a TransportFailure.
      in.close();
    } catch (Exception e) {
      throw new TransportFailure("Cannot send the message.", e);
    }
  }

  static String getRouterAddress() {
    return myurl;
  }

}
