package org.pelvevia.service.transport.http;

import java.util.Hashtable;

import org.pelvevia.util.MessageQueue;

/**
 * Keeps the message queue of each local address that a receiver is bound to.
 */
public class QueueManager {

  private Hashtable queues = new Hashtable();

  /**
   * @return a new queue for the address.
   * @throws IllegalStateException when the address has a queue already.
   */
  public synchronized MessageQueue register(String localAddress) {
    // Synchronized so the check and the put act as one step; two receivers can never hold the same
    // address. A null address throws NullPointerException from Hashtable.
    if (queues.containsKey(localAddress)) {
      throw new IllegalStateException("Address taken: " + localAddress);
    }
    MessageQueue queue = new MessageQueue();
    queues.put(localAddress, queue);
    return queue;
  }

  /**
   * @return the queue of the address, or null when it has none.
   */
  public MessageQueue get(String localAddress) {
    return (MessageQueue)queues.get(localAddress);
  }

  /**
   * Frees the address that the queue was registered under.
   */
  public synchronized void deregister(MessageQueue queue) {
    // Each queue is created here for one address only, so this removes at most that one entry; an
    // unknown queue changes nothing.
    queues.values().remove(queue);
  }

}
