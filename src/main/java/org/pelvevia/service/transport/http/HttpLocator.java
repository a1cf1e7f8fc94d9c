/*
 * Locator whose address is kept under the HTTP transport's address key in the inherited property
 * store; identity and hashing come unchanged from the parent class.
 */
package org.pelvevia.service.transport.http;

import javax.agent.JasSerializer;

import org.pelvevia.acr.AcrLocator;

public class HttpLocator extends AcrLocator {
  public HttpLocator() {
    super();
  }

  public String getAddress() {
    return (String)get(HttpMessageTransportService.ADDRESS);
  }

  public void setAddress(String address) {
    set(HttpMessageTransportService.ADDRESS, address);
  }

  public void acceptSerializer(JasSerializer s) {
  }

  public int hashCode() {
    return super.hashCode();
  }

  public boolean equals(Object o) {
    return super.equals(o);
  }

}
