/*
 * Wraps the dynamically stored features of a variable declaration in typed accessors; each string
 * key must match a feature declared for VariableDeclaration in ZenlevikModelPackage, or the name
 * lookup throws IllegalArgumentException.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A variable declaration.
 */
public class VariableDeclarationImpl extends ZenlevikElementImpl implements VariableDeclaration {

	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name) {
		set("name", name); //$NON-NLS-1$
	}

	public String getDescription() {
		return (String) get("description"); //$NON-NLS-1$
	}

	public void setDescription(String description) {
		set("description", description); //$NON-NLS-1$
	}

	public IType getType() {
		// Reads the contained dataType reference, so getType and setDataType address the same
		// feature under different method names.
		return (IType) get("dataType"); //$NON-NLS-1$
	}

	public void setDataType(IType dataType) {
		set("dataType", dataType); //$NON-NLS-1$
	}

	public boolean isCollection() {
		return flag("collection"); //$NON-NLS-1$
	}

	public void setCollection(boolean collection) {
		set("collection", collection); //$NON-NLS-1$
	}

	public EList<Modifier> getModifiers() {
		// The modifiers list is unique, so adding a Modifier already present leaves the list
		// unchanged.
		return list("modifiers"); //$NON-NLS-1$
	}
}
