/*
 * Declares the accessors of a named query core: a query type string, the query text as a
 * VariableText, and separate lists of input and output variable declarations.
 */
package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;

/**
 * A named query of a data store.
 */
public interface NamedQuery extends Core {

	String getQueryType();

	void setQueryType(String queryType);

	VariableText getQueryText();

	void setQueryText(VariableText queryText);

	EList<VariableDeclaration> getInputs();

	EList<VariableDeclaration> getOutputs();
}
