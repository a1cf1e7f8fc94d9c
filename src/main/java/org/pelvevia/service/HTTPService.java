package org.pelvevia.service;

import javax.agent.service.Service;

/**
 * A service that is reached over HTTP.
 */
public interface HTTPService extends Service {
}
