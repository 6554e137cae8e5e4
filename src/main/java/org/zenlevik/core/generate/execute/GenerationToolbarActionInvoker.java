/*
 * Lets the generation action delegate also serve as a workbench window action, with init and
 * dispose doing nothing. Its getCurrentSelection override always returns the empty structured
 * selection, whatever selection was last reported.
 */
package org.zenlevik.core.generate.execute;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Invokes a generator in response to IWorkbenchWindowActionDelegate actions.
 */
public class GenerationToolbarActionInvoker extends GenerationActionInvoker implements IWorkbenchWindowActionDelegate
{
    /**
     * {@inheritDoc}
     */
    public void init(final IWorkbenchWindow window)
    {
    }
    
    /**
     * {@inheritDoc}
     */
    public void dispose()
    {
    }
    
    @Override
    protected ISelection getCurrentSelection()
    {
        return StructuredSelection.EMPTY;
    }
}
