/*
 * Creates or reuses a public operation named by the descriptor under a web controller or service
 * container before children run, and sets it as this generator's core. Existing operations are
 * searched only when the parent is persisted; a parent that is not yet persisted always gets a new
 * operation, which is registered as a change under that parent.
 */
package org.zenlevik.core.generate.generator.model;

import java.util.Iterator;
import java.util.List;

import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.intf.IOperationGenerator;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.WebController;

public class OperationGenerator extends CoreGenerator implements IOperationGenerator 
{
	protected ZenlevikServiceOperation operation;

	/**
	 * override to set the Cores. No Generators at this point!
	 */
	@Override
	public void generateBeforeChildren(IGenerationContext context)
	{	
		setCore(createOperation(context));				
	}
	
	/**
	 * create the operation core
	 * 
	 * @param context -
	 *            the generation context
	 * @return Operation
	 */
	public ZenlevikServiceOperation createOperation(IGenerationContext context)
	{
		String name = getName(context);
		
		context.getProgressMonitor().subTask("Creating operation model [" + name + "]");

		if (name == null || name.length() == 0) {
			throw new RuntimeException("Operation must have a name.");
		} else {

			Container parent = getParentContainer();

			// Any other parent type, or no parent at all, stops generation with an exception
			// naming the operation.
			if (parent != null && (parent instanceof WebController || parent instanceof Service))
			{				
				operation = getOperationFromParent(parent, name);
				
				// An operation found by name is returned unchanged: its description and modifiers
				// are not reset and no change is registered.
				if (operation == null) {
					operation = (ZenlevikServiceOperation) ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
					operation.setName(name);
					operation.setDescription(getDescription());
					operation.getModifiers().add(Modifier.PUBLIC);					
					registerCoreChange(operation, parent);
				}			
			}
			else
			{
				throw new RuntimeException("Unable to find web controller or service parent for operation: " + name);
			}
		}	
		return operation;
	}
	
	protected ZenlevikServiceOperation getOperationFromParent(Container parent, String operationName)
	{
		List<Operation> ops = null;
		if( parent.isPersisted() ) {
			try
			{
				// ops is assigned for the parents createOperation passes in, which are only
				// Service or WebController containers.
				if (parent instanceof Service)
				{
					ops = ((Service)parent).getOperations();
				}
				else if (parent instanceof WebController)
				{
					ops = ((WebController)parent).getOperations();
				}
			}
			catch( Exception e )
			{
				// Any exception while reading the operation list counts as not found, so the
				// caller creates a new operation.
				return null;
			}
		
			Iterator<Operation> iterator = ops.iterator();
			while (iterator.hasNext())
			{
				Operation operation = iterator.next();
				if (operation.getName().equals(operationName))
				{
					// The first operation with a matching name wins. It must be a
					// ZenlevikServiceOperation, or the cast throws.
					return (ZenlevikServiceOperation)operation;
				}
			}
		}
		// Also reached when no name matches, for example when looking for save among operations
		// named load and delete.
		return null;
	}	
	
	public ZenlevikServiceOperation getOperation()
	{
		return operation;
	}

}
