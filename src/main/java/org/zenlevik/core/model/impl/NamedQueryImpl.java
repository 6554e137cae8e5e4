/*
 * Implements a named query as a core nested in its data store's file, so saving it writes the data
 * store's whole file through the root core. The query type is a plain string and the query text a
 * VariableText. Inputs and outputs are separate lists of variable declarations, fetched through
 * the inherited list helper under their own keys.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;

/**
 * A named query, nested in its data store's file.
 */
public class NamedQueryImpl extends CoreImpl implements NamedQuery {

	public String getQueryType() {
		return (String) get("queryType"); //$NON-NLS-1$
	}

	public void setQueryType(String queryType) {
		set("queryType", queryType); //$NON-NLS-1$
	}

	public VariableText getQueryText() {
		return (VariableText) get("queryText"); //$NON-NLS-1$
	}

	public void setQueryText(VariableText queryText) {
		set("queryText", queryText); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getInputs() {
		return list("inputs"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getOutputs() {
		return list("outputs"); //$NON-NLS-1$
	}
}
