/*
 * A blocking first-in first-out queue: enqueue appends and wakes one waiting consumer, and dequeue
 * removes from the front, waiting until something arrives.
 */
package org.pelvevia.util;

import java.util.Vector;

public class MessageQueue {

    private Vector list = new Vector();

    public synchronized Object dequeue() throws InterruptedException{
        while (isEmpty()) {
            wait();
        }
        return list.remove(0);
    }

    public synchronized Object dequeue(long timeoutMS) throws InterruptedException {
        long left=0, deadline=System.currentTimeMillis() + timeoutMS;
        // Recomputes the time left after each wake-up; a timeout of zero or less returns at once,
        // and null means nothing arrived before the deadline.
        while ((isEmpty()) && ((left=(deadline-System.currentTimeMillis()))>0)) {
            wait(left);
        }
        return isEmpty() ?  null : list.remove(0);
    }

    public synchronized void enqueue(Object msg) {
        list.add(msg);
        notify();
    }

    public synchronized Object peek() {
        return isEmpty() ? null : list.get(0);
    }

    public boolean isEmpty() {
        return length()==0;
    }

    public int length() {
        return list.size();
    }

}
