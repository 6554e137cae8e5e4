/*
 * Reads typed attribute values from generation descriptors, falling back to the caller's default
 * when an attribute is absent or cannot be parsed, and filters a descriptor's children by type.
 */
package org.zenlevik.core.generate.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;

public class DescriptorUtils {
	
	public static boolean getBooleanValue(IGenerationDescriptor descriptor, 
			String attributeName, boolean defaultValue) {
		
		String booleanText = descriptor.getAttribute(attributeName);
		boolean booleanValue = defaultValue;
		
		// Only the text true or false, in any letter case, overrides the default; values such as
		// "yes" or "1" keep it.
		if(booleanText != null && 
			(booleanText.equalsIgnoreCase("true") || 
			booleanText.equalsIgnoreCase("false"))) {
			
			booleanValue = Boolean.valueOf(booleanText);
		}
		return booleanValue;
	}
	
	public static Integer getIntegerValue(IGenerationDescriptor descriptor, 
			String attributeName, Integer defaultValue) {
		
		String integerText = descriptor.getAttribute(attributeName);
		Integer integerValue = defaultValue;
		
		try {
			// Blank text keeps the default; text such as "12a" or a number beyond the int range
			// throws NumberFormatException, which is swallowed so the default is returned.
			if (!StringUtils.isBlank(integerText)) {
				integerValue = Integer.valueOf(integerText);
			}
		}
		catch (NumberFormatException e) {
		}
		return integerValue;
	}
	
	public static List<IGenerationDescriptor> getChildren(
			IGenerationDescriptor parent, String name) {
		
		List<IGenerationDescriptor> filteredDescriptors = 
			new ArrayList<IGenerationDescriptor>();
		
		List<IGenerationDescriptor> childDescriptors = parent.getChildren();
		
		for(IGenerationDescriptor descriptor : childDescriptors) {
			// The type match is exact and case-sensitive, and matching children keep their
			// original order.
			if(descriptor.getType().equals(name)) {
				filteredDescriptors.add(descriptor);
			}
		}
		return filteredDescriptors;
	}
}
