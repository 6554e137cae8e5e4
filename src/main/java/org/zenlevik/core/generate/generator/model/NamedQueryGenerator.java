package org.zenlevik.core.generate.generator.model;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.INamedQueryGenerator;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.NamedQuery;

/**
 * Creates a named query in its parent data store, or refreshes an existing one.
 */
public class NamedQueryGenerator extends CoreGenerator implements INamedQueryGenerator 
{
	private NamedQuery namedQuery;

	/**
	 * override to set the cores. Don't call generators at this point
	 */
	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{
		setCore(createNamedQuery(context));
	}

    /**
     * override to set the query text
     */	
	@Override
	public void generateAfterChildren(IGenerationContext context)
	{
		// Runs after the children so the inputs they add exist on the query when its text is
		// parsed against it.
		setQueryText(context);
	}
	
	/**
	 * create the named query core
	 * 
	 * @param context -
	 *            the generation context
	 * @return NamedQuery
	 */
	protected NamedQuery createNamedQuery(IGenerationContext context)
	{
		String name = getName(context);

		// Reported before the name check, so a missing name shows as "null".
		context.getProgressMonitor().subTask("Creating named query model [" + name + "]");
		
		if (name == null || name.length() == 0)
		{
			throw new RuntimeException("Named Query must have a name.");
		}
		else
		{
			Container parent = getParentContainer();
			
			// The instanceof test already rejects null. Only a DataStore parent is accepted.
			if (parent == null || !(parent instanceof DataStore)) {
				throw new RuntimeException("Unable to find data store parent for named query: " + name);				
			}
			else {
				DataStore dataStore = (DataStore)parent;

				namedQuery = GeneratorUtils.getNamedQuery(dataStore, name);
								
				if (namedQuery == null) {
					namedQuery = (NamedQuery) ZenlevikModelFactory.createInstance(NamedQuery.class);
					namedQuery.setName(name);
					// The query type is set only on creation. An existing query keeps its type.
					namedQuery.setQueryType( getQueryType( context ) );
				}
				else {
					// Inputs and outputs are cleared so the children add them again instead of
					// duplicating them.
					namedQuery.getInputs().clear();
					namedQuery.getOutputs().clear();
					// clear the query text so it can be set again after the children are generated
					namedQuery.setQueryText(null);
				}
				
				// Registered for both new and reused queries.
				registerCoreChange(namedQuery, parent);
		
				return namedQuery;
			}
		}	
	}

    /**
     * set the query text
     * 
     * @param context -
     *            the generation context
     */
    protected void setQueryText( IGenerationContext context ) {
		String queryText = getQueryText( context );
		// With no query text, a reused query keeps the null text it was cleared to.
		if( queryText != null && queryText.length() > 0 ) {
	        namedQuery.setQueryText(VariableParser.parseVariableText(new DesignContext(namedQuery), queryText));		
	        registerCoreChange(namedQuery, getParentContainer());
		}    	
    }
    
    /**
     * Return the Query Type
     * 
     * @param context -
     *            the generation context
     * @return the query type
     */
    protected String getQueryType( IGenerationContext context ) {
		String queryType = SnippetRegistry.getInstance().getTextAttribute(
				context, this,
				getDescriptor().getAttribute( "queryType" ) );
		// The check ignores case but keeps the given casing. For example, "SQL" stays "SQL", while
		// "hql" or a missing value becomes "jpql".
		if( queryType == null || ( !queryType.equalsIgnoreCase( "jpql" ) && !queryType.equalsIgnoreCase( "sql" ) ) ) {
			queryType = "jpql";
		}
		return queryType;
	}
    
    /**
     * Return the Query Text
     * 
     * @param context -
     *            the generation context
     * @return the query text
     */
    protected String getQueryText( IGenerationContext context ) {
		return SnippetRegistry.getInstance().getTextAttribute( context, this,
				getDescriptor().getAttribute( "queryText" ) );
	}	

    /**
     * Return the Named Query
     * 
     * @return the Named Query
     */
	public NamedQuery getNamedQuery()
	{
		return namedQuery;
	}
}
