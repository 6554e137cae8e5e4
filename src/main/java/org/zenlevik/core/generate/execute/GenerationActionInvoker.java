/*
 * Adapts a workbench object action to the generation invoker. The workbench reports each selection
 * change, and this class keeps it. Running the action clears the cached context, stores the action
 * where subclass hooks can read it during the run, and then calls invoke.
 */
package org.zenlevik.core.generate.execute;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Invokes a generator in response to IObjectActionDelegate actions.
 */
public class GenerationActionInvoker extends GenerationInvoker implements IObjectActionDelegate
{
    private ISelection currentSelection;
    private IAction currentAction;
    
    protected IAction getCurrentAction()
    {
        return currentAction;
    }

    protected ISelection getCurrentSelection()
    {
        return currentSelection;
    }
    
    protected IStructuredSelection getCurrentStructuredSelection()
    {
        // A selection that is not structured, including a null one, yields null.
        return (currentSelection instanceof IStructuredSelection)
            ? (IStructuredSelection)currentSelection
            : null;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void setActivePart(final IAction action, final IWorkbenchPart targetPart)
    {
    }
    
    /**
     * {@inheritDoc}
     */
    public void selectionChanged(final IAction action, final ISelection selection)
    {
        currentSelection = selection;
    }

    /**
     * {@inheritDoc}
     */
    public void run(final IAction action)
    {
        // Dropping the context makes getContext build or look up a new one for this run, so a
        // context from an earlier run is not reused.
        setContext(null);
        
        this.currentAction = action;
        invoke();
    }
}
