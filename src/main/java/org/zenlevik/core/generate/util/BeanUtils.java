package org.zenlevik.core.generate.util;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;
import org.zenlevik.core.generate.context.DynamicInputBean;
import org.zenlevik.core.generate.context.IGenerationVariable;

/**
 * Util methods for creating a dynamic input bean for the input source of generation.
 * 
 *
 */
public class BeanUtils {

	/**
	 * Create a dynamic input bean for the generation template source.
	 * 
	 * @param generationInputs
	 * @return
	 */
	public static DynamicInputBean getDynamicInputBean(
			List<IGenerationVariable> generationInputs) {

		// A null list returns null rather than a bean. An empty list gives a bean with no
		// properties.
		DynamicInputBean dynamicInputBean = null;
		int index = 0;
		
		if (generationInputs!=null) {
			DynaProperty[] properties = new DynaProperty[generationInputs.size()];
			
			for (IGenerationVariable input : generationInputs) {
				
				// The property type comes from the current value, so a null value throws
				// NullPointerException in getPropertyType.
				DynaProperty property = new DynaProperty(input.getName(), getPropertyType(input.getValue()));
				properties[index++] = property;
			}
			
			// All properties must be declared on the dyna class before the bean is created. Values
			// are set only in the second pass.
			BasicDynaClass dynaClass = new BasicDynaClass("inputSource", DynamicInputBean.class, properties); //$NON-NLS-1$
			try {
				dynamicInputBean = (DynamicInputBean) dynaClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("Unable to wrap input source with dynamic input bean."); //$NON-NLS-1$
			}
			for (IGenerationVariable input : generationInputs) {
				dynamicInputBean.set(input.getName(), input.getValue());
			}
		}
		return dynamicInputBean;		
	}

	/**
	 * Get the property type for a property of the dynamic input bean.
	 * 
	 * @param value
	 * @return
	 */
	public static Class<?> getPropertyType(Object value) {
		// List and Set are tested before Collection so they keep their narrower interface type.
		// Any other value uses its concrete class.
		if (value instanceof List) {
			return List.class;
		}
		if (value instanceof Set) {
			return Set.class;
		}
		if (value instanceof Collection) {
			return Collection.class;
		}
		return value.getClass();
		
	}

}
