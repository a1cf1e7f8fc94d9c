package org.pelvevia.service;

import java.rmi.Remote;

import javax.agent.service.Service;

/**
 * A service that is exported as an RMI remote object.
 */
public interface RMIService extends Service, Remote {
}
