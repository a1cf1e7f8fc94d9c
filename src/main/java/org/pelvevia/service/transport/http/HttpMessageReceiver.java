/*
 * Receiving end of the HTTP transport. Binding registers a queue for the local address and records
 * a weak reference in a shared table, which the router servlet looks up when a message arrives.
 * The servlet then either hands each message to every registered listener or, when no listener is
 * on, enqueues it for the getMessage calls. Binding must come before any queue access, and
 * finalization removes the table entry and deregisters the queue.
 */
package org.pelvevia.service.transport.http;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.agent.Locator;
import javax.agent.TransportMessage;
import javax.agent.service.transport.MessageListener;
import javax.agent.service.transport.MessageReceiver;
import javax.agent.service.transport.MessageTransportService;
import javax.agent.service.transport.NotLocatableException;
import javax.agent.service.transport.TransportFailure;

import org.pelvevia.util.MessageQueue;

public class HttpMessageReceiver implements MessageReceiver {

  /**
   * Same queue manager instance as the servlet's, so the queues registered here are the ones it
   * fills.
   */
  static QueueManager qman = HttpRouterServlet.qman;
  private MessageQueue queue = null;

  MessageTransportService service = null;

  public MessageTransportService getMessageTransportService() throws TransportFailure {
    return service;
  }

  private Locator locator = null;
  private String localAddress = null;

  /**
   * Weak references, so a receiver that its owner drops is finalized and frees its address.
   */
  static Hashtable receivers = new Hashtable();

  private String locator2localAddress(Locator l) {
    String addr = l.getAddress();
    URL url = null;
    try {
      url = new URL(addr);
    } catch (MalformedURLException e) {
      return addr;
    }
    String path = url.getPath();
    return path.substring(path.lastIndexOf("/") + 1);
  }
  
  public void bindToLocalLocator(Locator l) throws NotLocatableException, TransportFailure {
    String address = locator2localAddress(l);
    try {
      queue = qman.register(address);
    } catch (IllegalStateException e) {
      throw new NotLocatableException(l.getAddress());
    }
    localAddress = address;
    HttpMessageReceiver.receivers.put(localAddress, new WeakReference(this));
    this.locator = l;
  }

  public Locator getLocalLocator() throws TransportFailure {
    return locator;
  }
  
  Vector listeners = null;
  /**
   * True while listeners are registered; the servlet checks it to choose listeners over the queue.
   */
  boolean listenersOn = false;

  public void addMessageListener(MessageListener m) throws TransportFailure {
    try {
      listeners.addElement(m);
    } catch (NullPointerException e) {
      listeners = new Vector();
      listeners.addElement(m);
    }
    listenersOn = true;
  }
  
  public void removeMessageListener(MessageListener m) throws TransportFailure {
    if (listeners != null) {
      listeners.removeElement(m);
      // Dropping the last listener sends later messages back to the queue.
      if (listeners.size() == 0) {
        listenersOn = false;
      }
    }
  }

  public int getNumberOfMessages() throws TransportFailure {
    return queue.length();
  }

  public TransportMessage getMessage() throws InterruptedException, TransportFailure {
    return (TransportMessage)queue.dequeue();
  }
  
  public TransportMessage getMessage(long timeout)
    throws InterruptedException, TransportFailure
  {
    return (TransportMessage)queue.dequeue(timeout);
  }

  protected void finalize() throws Throwable {
    receivers.remove(localAddress);
    qman.deregister(queue);
  }

}
