package org.zenlevik.core.model.variable;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.type.IType;

/**
 * A typed variable of an operation, service, query or controller.
 */
public interface VariableDeclaration extends IZenlevikElement {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	/**
	 * @return The type of the variable
	 */
	IType getType();

	void setDataType(IType dataType);

	boolean isCollection();

	void setCollection(boolean collection);

	EList<Modifier> getModifiers();
}
