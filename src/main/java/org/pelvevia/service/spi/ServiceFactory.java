package org.pelvevia.service.spi;

import javax.agent.service.Service;
import javax.agent.service.ServiceException;
import javax.agent.service.ServiceProperties;

/**
 * Creates or finds a service from the given properties.
 */
public interface ServiceFactory {
    /**
     * Callers cast the result to the type they expect, such as AgentDirectoryService.
     */
    Service getService(ServiceProperties properties) throws ServiceException;
}
