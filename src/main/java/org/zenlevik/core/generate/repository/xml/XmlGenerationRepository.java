package org.zenlevik.core.generate.repository.xml;

import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.application.IGenerationResource;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.repository.IGenerationRepository;
import org.zenlevik.core.generate.ui.IGenerationUserInterface;

/**
 * Base class for XML Generation Repository implementations.
 */
public class XmlGenerationRepository implements IGenerationRepository {

    /**
     * Every lookup in this class returns null whatever the id, so callers must treat null as not
     * found.
     */
    public IGenerationContext getGenerationContext(String contextId) {
        // NOTE Intentionally not implemented
        return null;
    }

    public IGenerationResource getGenerationResource(String resourceId) {
        // NOTE Intentionally not implemented
        return null;
    }

    public IGenerationUserInterface getGenerationUserInterface(String userInterfaceId) {
        // NOTE Intentionally not implemented
        return null;
    }

    public IGenerationApplication getGenerationApplication(String applicationId) {
        // NOTE Intentionally not implemented
        return null;
    }
}
