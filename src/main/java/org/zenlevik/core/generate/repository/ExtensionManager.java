/*
 * Stores generation descriptors registered as extensions, grouped first by policy and then by id,
 * and turns one policy/id group into generators. addExtension creates each map level on first use
 * and appends, so registering the same descriptor twice keeps both entries in insertion order. The
 * getExtensions lookups return null for an unknown policy or id, while getGeneratorExtension
 * returns an empty list instead.
 */
package org.zenlevik.core.generate.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zenlevik.core.generate.generator.GeneratorRepository;
import org.zenlevik.core.generate.generator.IGenerator;

public class ExtensionManager
{
	/**
	 * Policy maps to id, which maps to descriptors; HashMap allows a null key at either level.
	 */
	private Map<String, Map<String, List<IGenerationDescriptor>>> extensions;
	
	public ExtensionManager()
	{
		extensions = new HashMap<String, Map<String, List<IGenerationDescriptor>>>();
	}
	
	public void addExtension (IGenerationDescriptor extension, String extensionPolicy, String extensionId)
	{
		Map<String, List<IGenerationDescriptor>> extensionsByPolicy = extensions.get(extensionPolicy);
		
		if (extensionsByPolicy == null)
		{
			extensionsByPolicy = new HashMap<String, List<IGenerationDescriptor>>();
			extensions.put(extensionPolicy, extensionsByPolicy);
		}
		
		List<IGenerationDescriptor> ext = extensionsByPolicy.get(extensionId);
		
		if (ext == null)
		{
			ext = new ArrayList<IGenerationDescriptor>();
			extensionsByPolicy.put(extensionId, ext);
		}
		
		ext.add(extension);
	}
	
	public List<IGenerationDescriptor> getExtensions (String policy)
	{
		// Reads the group stored under a null id, which addExtension creates when given a null
		// extensionId.
		return getExtensions(policy, null);
	}	
	
	public List<IGenerationDescriptor> getExtensions (String policy, String id)
	{
		Map<String, List<IGenerationDescriptor>> extensionsByPolicy = extensions.get(policy);
		List<IGenerationDescriptor> ext = null;
		
		if (extensionsByPolicy != null)
		{
			ext = extensionsByPolicy.get(id);
		}
		
		return ext;
	}
	
	public List<IGenerator> getGeneratorExtension (String policy, String id)
	{
		List<IGenerationDescriptor> extDescriptors = getExtensions(policy, id);
		List<IGenerator> generators = new ArrayList<IGenerator>();
		
		if (extDescriptors != null)
		{
			for (IGenerationDescriptor extDescriptor : extDescriptors)
			{
				// Descriptors with no generator are skipped, so the result can be shorter than the
				// descriptor list.
				IGenerator generator = GeneratorRepository.getInstance().getGenerator(extDescriptor);
				
				if (generator != null)
				{
					generators.add(generator);
				}
			}
			
			return generators;
		}
		
		return generators;
	}
}
