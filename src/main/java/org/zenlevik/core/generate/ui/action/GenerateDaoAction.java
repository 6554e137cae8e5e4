package org.zenlevik.core.generate.ui.action;

/**
 * only generates the data access object part of the CRUD.
 * 
 * 
 */
public class GenerateDaoAction extends GenerateCrudAction {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.zenlevik.core.generate.ui.action.GenerateCrudAction#generateDaoOnly()
	 */
	@Override
	protected boolean generateDaoOnly() {
		// The checks and flow stay those of the parent; only this flag differs.
		return true;
	}

}
