/*
 * Holds one extension declaration: the type and id of the definition it extends, the policy to
 * apply, and its own id. The constants name definition types and policies, but the constructor and
 * setters accept any string without checking it against them. validate tells an unused declaration
 * apart from an incomplete one, and getExtensionManagerKey joins the type and id with a dot.
 */
package org.zenlevik.core.generate.repository;

import org.apache.commons.lang.StringUtils;

public class GenerationExtension
{
	public static final String EXTENSION_DEFINITION_TYPE_USER_INTERFACE = "userInterface";
	public static final String EXTENSION_DEFINITION_TYPE_APPLICATION = "application";
	public static final String EXTENSION_DEFINITION_TYPE_RESOURCE = "resource";
	public static final String EXTENSION_DEFINITION_TYPE_FRAGMENT = "fragment";
	public static final String EXTENSION_DEFINITION_TYPE_CONTEXT = "context";
	
	public static final String EXTENSION_POLICY_INSERT_BEFORE = "insertBefore";
	public static final String EXTENSION_POLICY_INSERT_AFTER = "insertAfter";
	public static final String EXTENSION_POLICY_INSERT_CHILD = "insertChild";
	public static final String EXTENSION_POLICY_REPLACE = "replace";
	public static final String EXTENSION_POLICY_REMOVE = "remove";
	public static final String EXTENSION_POLICY_MERGE = "merge";
	
	private String definitionType;
	private String definitionId;
	private String policy;
	private String id;
	
	public GenerationExtension (String definitionType, String definitionId, String policy, String id)
	{
		this.definitionType = definitionType;
		this.definitionId = definitionId;
		this.policy = policy;
		this.id = id;
	}
	
	public String getDefinitionType()
	{
		return definitionType;
	}
	
	public void setDefinitionType(String definitionType)
	{
		this.definitionType = definitionType;
	}
	
	public String getDefinitionId()
	{
		return definitionId;
	}
	
	public void setDefinitionId(String definitionId)
	{
		this.definitionId = definitionId;
	}
	
	public String getPolicy()
	{
		return policy;
	}
	
	public void setPolicy(String policy)
	{
		this.policy = policy;
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * Returns false when definitionId, policy and id are all blank, meaning no extension was
	 * declared, and throws if any is set while definitionId or policy is blank. definitionType and
	 * id are not checked, so policy "replace" with definitionId "x" and no id returns true.
	 * StringUtils.isBlank treats null, empty and whitespace-only strings alike.
	 */
	public boolean validate()
	{
		// Extension is not in use if the following attributes are not set.
		if (StringUtils.isBlank(definitionId) &&
				StringUtils.isBlank(policy) &&
				StringUtils.isBlank(id))
		{
			return false;
		}
		
		// The extension is in use, so make sure the following attributes are specified.
		// Otherwise a runtime exception will be thrown.
		if (StringUtils.isBlank(definitionId) ||
				StringUtils.isBlank(policy))
		{
			throw new RuntimeException("Definition extensions require the following attributes be specified: extensionDefinitionType, extensionDefinitionId, extensionPolicy");				
		}
		
		return true;	
	}
	
	public String getExtensionManagerKey ()
	{
		return getExtensionManagerKey(definitionType, definitionId);
	}

	@Override
	public String toString ()
	{
		// Null fields print as the text null; for example type "fragment", definitionId "a",
		// policy "merge" and a null id give fragment.a.merge.null.
		return definitionType + "." + definitionId + "." + policy + "." + id;
	}
	
	public static String getExtensionManagerKey (String definitionType, String definitionId)
	{
		// Plain concatenation, so ("resource", "x") gives "resource.x", and a null part appears as
		// the text null.
		return definitionType + "." + definitionId;
	}
}
