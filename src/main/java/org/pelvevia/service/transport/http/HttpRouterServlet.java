package org.pelvevia.service.transport.http;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import javax.agent.TransportMessage;
import javax.agent.service.transport.MessageListener;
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

  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    context = config.getServletContext();
    if ((myurl = config.getInitParameter("RouterURL")) == null) {
      System.err.println("Specify the router's address!");
    }
    if (!myurl.endsWith("/")) {
      myurl = myurl + "/";
    }
    URL url;
    try {
      url = new URL(myurl);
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
    return din.readObject(); 
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    try {
      int len = req.getContentLength();
      byte [] buffer = new byte[len];
      DataInputStream din = new DataInputStream(req.getInputStream());
      din.readFully(buffer);
      TransportMessage m = (TransportMessage)deserialize(buffer);
      String addr = m.getReceiver().getAddress();
      URL loc = new URL(addr);
      // The local address is the part of the path following the router's own path.
      addr = loc.getPath().substring(mypath.length());
      HttpMessageReceiver mrec = (HttpMessageReceiver)HttpMessageReceiver.receivers.get(addr);
      if (mrec != null) {
        if (mrec.listenersOn) {
          Enumeration enumt = mrec.listeners.elements();
          while (enumt.hasMoreElements()) {
            ((MessageListener)enumt.nextElement()).receiveMessage(m);
          }
        } else {
          qman.get(addr).enqueue(m);
        }
      }
      OutputStream out = res.getOutputStream();
      out.close();
    } catch (java.lang.Exception e) {
      e.printStackTrace();
    }
  }

  static void sendMessage(TransportMessage m) {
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
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static String getRouterAddress() {
    return myurl;
  }

}
