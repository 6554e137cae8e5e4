package org.zenlevik.core.generate.generator.jet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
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
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGeneratorTextProvider;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationDescriptor;
import org.zenlevik.core.generation.CodeGenerationException;
import org.zenlevik.core.generation.Inspectable;
import org.zenlevik.core.generation.jet.JETSimpleBeanInspector;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Scope;

/**
 * Renders text by running the JET template named in the descriptor's template attribute from the
 * resolved plugin.
 */
public class JetTextProvider implements IGeneratorTextProvider {
	
	/**
	 * Runs once when the class loads, before any template runs. From then on, XPath over model
	 * objects and descriptors goes through these inspectors.
	 */
	static
    {
       /* Register the inspectors for model and descriptor types */
       InspectorManager.getInstance().registerInspector(
             new Class[]
             { ActionMapping.class,ZenlevikType.class, Scope.class, Inspectable.class, Core.class, IReference.class, Boolean.class, Field.class },
             JETSimpleBeanInspector.class);
       
       InspectorManager.getInstance().registerInspector(
             new Class[]
             { IGenerationDescriptor.class },
             JetGenerationDescriptorInspector.class);
    }
	
	private IGenerationDescriptor descriptor;
	private String pluginId;
	
	public JetTextProvider(IGenerationDescriptor descriptor) {
		this.descriptor=descriptor;
	}
	
	protected IGenerationDescriptor getDescriptor(){
		return descriptor;
	}

	protected String getTemplateUri() {
		return getDescriptor().getAttribute("template");
	}
	
	
	public String getText(IGenerationContext generationContext) {
		// Generation variables are copied into a fresh map, so the JET context never holds the
		// generation context's own map.
		HashMap<String,Object> contextVariables = new HashMap<String,Object>();
		final String templateUri = this.getTemplateUri();
	    String contents=null;
//	  Populate jet expresion context with variables from generation context
	  Map<String,Object> variables = generationContext.getVariables();
	  for (Iterator<String> i = variables.keySet().iterator(); i.hasNext();){
		  String variableName=i.next();
		  contextVariables.put(variableName, variables.get(variableName));
	  }
		// Any failure below, including a missing JET bundle descriptor or template error, is
		// rethrown unchecked with the template URI.
		try {
	        // Create context and a writer for the template to write to
			final JET2Context jetContext = new JET2Context(generationContext.getConfigurableGenerationContext(),contextVariables);
	        // "model" and "generationContext" are set after the copy, so they replace any
	        // generation variables with those names. The finally block cleans up the extender even
	        // when generation fails.
	        TransformContextExtender extender = null;
	        // Make sure to clean up after ourselves
	        try {
	            // Add an extender which provides the bundle descriptor, template loader and XPath functions
	            extender = getExtender(jetContext);
	            // +++++++++ Set up various objects for generation ++++++++++++++
	            // Set the descriptor itself into a variable for later reference
	            jetContext.setVariable("model", getDescriptor());
	            // Set the context into a variable; it may need to be inspected
	            jetContext.setVariable("generationContext", generationContext); //$NON-NLS-1$
	            // Create writer for the template to write to
	            final BodyContentWriter out = getBodyWriter();
	            // +++++++++++Run the generation, finally++++++++++++++++++++++
	            try {
	                // Only the resolved plugin is searched for the template URI.
	                final String[] pluginIds = new String[]{this.getPluginId()};
	                JET2TemplateManager.run(pluginIds,
	                      new JET2TemplateManager.ITemplateOperation() {

	                         public void run(JET2TemplateManager.ITemplateRunner templateRunner) {
	                             try {
	                                 templateRunner.generate(templateUri, jetContext,
	                                       out);
	                             } catch (Exception x) {
	                                 throw new RuntimeException(
	                                       "Unable to generate template: " + templateUri, //$NON-NLS-1$
	                                       x);
	                             }
	                          // Writer listeners are finalized only after generate succeeds. A
	                          // template failure skips this step.
	                          finalizeContent(out);
	                         }
	                      });

	            } catch (BundleException e) {
	                throw new RuntimeException(
	                		"Error generating template: " + templateUri, //$NON-NLS-1$
	                      e);
	            }
	            // +++++++++++Done++++++++++++++++++++++++++++++++++++++++++++
	            contents = out.getContent();
	        } finally {
	            if (extender != null) {
	                extender.cleanup();
	            }
	        }
	    } catch (final Exception x) {
	        throw new RuntimeException("Unable to generate template: " + templateUri, x); //$NON-NLS-1$
	    }
		
		return contents;
		
	}
	
	/**
	 * Throws CodeGenerationException when the plugin has no JET bundle descriptor, or when its
	 * template loader class cannot be loaded or instantiated.
	 */
	protected TransformContextExtender getExtender(JET2Context jetContext) throws CodeGenerationException{
        TransformContextExtender extender =
            new TransformContextExtender(jetContext);
        IJETBundleDescriptor descriptor = JET2Platform.getJETBundleManager()
                .getDescriptor(getPluginId());
        if (descriptor == null) {
            throw new CodeGenerationException(

            NLS.bind("No JET Descriptor", getPluginId())); //$NON-NLS-1$
        }
        extender.setBundleDescriptor(descriptor);
        XPathContextExtender xpe = XPathContextExtender.getInstance(jetContext);
        xpe.addCustomFunctions(JET2Platform.getInstalledXPathFunctions());
        JET2TemplateLoader loader;
        try {
            // The loader class is loaded through the plugin's own bundle, so that bundle must be
            // able to see it.
            loader = (JET2TemplateLoader)Platform.getBundle(
                  getPluginId()).loadClass(
                  descriptor.getTemplateLoaderClass()).newInstance();
        } catch (InstantiationException e) {
            throw new CodeGenerationException(e);
        } catch (IllegalAccessException e) {
            throw new CodeGenerationException(e);
        } catch (ClassNotFoundException e) {
            throw new CodeGenerationException(e);
        }
        extender.setLoader(loader);
        return extender;
    }

	private BodyContentWriter getBodyWriter(){
        return new BodyContentWriter();
    }
	
	/**
	 * Lets each listener on the writer finish its content. An exception from one listener skips
	 * the remaining ones.
	 */
	private static final void finalizeContent(BodyContentWriter writer)
    throws JET2TagException {
      IWriterListener[] listeners = writer.getEventListeners();
      for (IWriterListener l : listeners) {
          l.finalizeContent(writer, null);
      }
    }
	
	/**
	 * Resolved once and cached, in this order: the pluginId attribute, then a
	 * PluginGenerationDescriptor's own plugin, then org.zenlevik.core.generate. A blank attribute
	 * counts as missing. If the descriptor's plugin id is null, the lookup is repeated on the next
	 * call.
	 */
	public String getPluginId() {
		if (pluginId==null){
			pluginId = getPluginIdFromAttribute();
			if (StringUtils.isBlank(pluginId)) {
				if (descriptor instanceof PluginGenerationDescriptor) {
					pluginId = ((PluginGenerationDescriptor)descriptor).getPluginId();
				}
				else {
					pluginId="org.zenlevik.core.generate";
				}
			}
		}
		return pluginId;
	}
	
	protected String getPluginIdFromAttribute() {
		return this.descriptor.getAttribute("pluginId");
	}

}
