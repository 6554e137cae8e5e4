/*
 * Runs the JET template named by the descriptor's template attribute and returns the text it
 * writes. A static block registers the descriptor inspector, so template XPath can navigate
 * descriptors. getContents wraps the generation context in a JET2Context and prepares a transform
 * extender through getExtender. It then exposes the descriptor, the context variables and the
 * cores as JET variables. Next it runs the template under the plugin's bundle, finalizes the
 * writer's listeners and reads the buffered text. The extender is cleaned up in a finally block
 * whether or not generation succeeds.
 */
package org.zenlevik.core.generate.generator.file.jet;

import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jet.BodyContentWriter;
import org.eclipse.jet.IWriterListener;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Platform;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2TemplateManager;
import org.eclipse.jet.XPathContextExtender;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.transform.IJETBundleDescriptor;
import org.eclipse.jet.transform.TransformContextExtender;
import org.eclipse.jet.xpath.inspector.InspectorManager;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.BundleException;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.file.FileGenerator;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generation.CodeGenerationException;
import org.zenlevik.core.model.Core;

public abstract class JetGenerator extends FileGenerator
{
    /**
     * The same id is used to find the JET bundle descriptor, to load the template loader class and
     * to run the template. getPluginId is public and not final, so an override changes all three
     * at once.
     */
    private final String pluginId = "org.zenlevik.core.generate";

    /**
     * Runs once, when the class is initialized, before any template can run. From then on, any
     * IGenerationDescriptor in an XPath context is navigated by the descriptor inspector.
     */
    static
    {
        InspectorManager.getInstance().registerInspector(new Class[] { IGenerationDescriptor.class }, JetGenerationDescriptorInspector.class);
    }

    public String getTemplateUri()
    {
        // This value is the URI handed to the template runner, and it appears in the failure
        // message of getContents.
        return getDescriptor().getAttribute("template");
    }

    /**
     * The bundle descriptor must be found first, because it names the loader class. A missing
     * descriptor fails at once with CodeGenerationException. The loader is created by reflection
     * from the plugin's bundle with its no-argument constructor. Each reflective failure is
     * rewrapped as CodeGenerationException.
     */
    protected TransformContextExtender getExtender(JET2Context jetContext) throws CodeGenerationException
    {
        // Load the Generator extender
        TransformContextExtender extender = new TransformContextExtender(jetContext);
        IJETBundleDescriptor descriptor = JET2Platform.getJETBundleManager().getDescriptor(getPluginId());
        if (descriptor == null)
            throw new CodeGenerationException(NLS.bind("No JET Descriptor",getPluginId()));
        extender.setBundleDescriptor(descriptor);
        XPathContextExtender xpe = XPathContextExtender.getInstance(jetContext);
        // Installed XPath functions are added to this context, so templates can call them.
        xpe.addCustomFunctions(JET2Platform.getInstalledXPathFunctions());
        try
        {
            JET2TemplateLoader loader = (JET2TemplateLoader) Platform.getBundle(getPluginId()).loadClass(descriptor.getTemplateLoaderClass()).newInstance();
            extender.setLoader(loader);
        }
        catch (InstantiationException e)
        {
            throw new CodeGenerationException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new CodeGenerationException(e);
        }
        catch (ClassNotFoundException e)
        {
            throw new CodeGenerationException(e);
        }
        return extender;
    }

    /**
     * Any failing step is rethrown unchecked with the template URI.
     */
    @Override
    public String getContents(final GenerationContext generationContext)
    {
        final String templateUri = getTemplateUri();
        String content = null;
        try
        {
            // The generation context is passed to the JET context as its source object.
            final JET2Context jetContext = new JET2Context(generationContext);
            TransformContextExtender extender = null;
            try
            {
                extender = getExtender(jetContext);
                // Plumb model and expose generation context variables
                jetContext.setVariable("model", getDescriptor());
                Map<String, Object> variables = generationContext.getVariables();
                for (String variableName : variables.keySet())
                {
                    jetContext.setVariable(variableName, variables.get(variableName));
                }
                Map<String, Core> cores = generationContext.getCores();
                for (String coreName : cores.keySet())
                {
                    jetContext.setVariable(coreName, cores.get(coreName));
                }
                final BodyContentWriter out = getBodyWriter();
                // Call the JET processor
                try
                {
                    // Generation and listener finalization both happen inside the callback, while
                    // the plugin's bundle is set up by the template manager. A BundleException is
                    // rewrapped as CodeGenerationException.
                    JET2TemplateManager.run(new String[] { getPluginId() }, new JET2TemplateManager.ITemplateOperation()
                    {
                        public void run(JET2TemplateManager.ITemplateRunner templateRunner)
                        {
                            templateRunner.generate(templateUri, jetContext, out);
                            finalizeContent(out);
                        }
                    });
                }
                catch (BundleException e)
                {
                    throw new CodeGenerationException(e);
                }
                // The buffered text is read only after run returns, so it includes whatever the
                // finalized listeners produced.
                content = out.getContent();
            }
            finally
            {
                // The extender is null only when getExtender itself threw; in every other case it
                // is cleaned up, even after a failure.
                if (extender != null)
                {
                    extender.cleanup();
                }
            }
        }
        catch (Exception x)
        {
            throw new RuntimeException("Unable to generate template: " + templateUri, x);
        }
        return content;
    }

    private BodyContentWriter getBodyWriter()
    {
        // A new writer per call keeps output from one generation out of the next.
        return new BodyContentWriter();
    }

    private static final void finalizeContent(BodyContentWriter writer) throws JET2TagException
    {
        // when converting to in-memory String from back-end implementation, need to finalize the
        // stream too.
        for (IWriterListener listener : writer.getEventListeners())
        {
            // Every listener is finalized with a null committed object.
            Object committedObject = null;
            listener.finalizeContent(writer, committedObject);
        }
    }

    public String getPluginId()
    {
        return pluginId;
    }
}
