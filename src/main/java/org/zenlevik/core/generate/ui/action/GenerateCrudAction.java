/*
 * Runs CRUD code generation for the data type the user picked in the workbench. selectionChanged
 * stores the first selected element when it is an ICoreReference. run then dereferences it to a
 * DataType and stops with a warning if no field is a primary key. Otherwise it fills a
 * CoreGenerationContext with the project, the data type and the generateDaoOnly flag, and executes
 * the generation application registered as "crud". Any failure along the way is logged and then
 * reported in an error dialog.
 */
package org.zenlevik.core.generate.ui.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.application.IGenerationApplication;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;

public class GenerateCrudAction implements IObjectActionDelegate {

	/**
	 * Key under which the generation application is looked up in PluginGenerationRepository.
	 */
	private static final String CRUD_GENERATION_APPLICATION = "crud";

	/**
	 * Set by selectionChanged; it is null when the selection is empty or its first element is not
	 * an ICoreReference, and then run does nothing.
	 */
	private ICoreReference currentSelection;

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	@Override
	public void run(IAction action) {

		if (currentSelection != null) {
			boolean hasPrimaryKey = false;
			try {

				if (currentSelection == null)
					throw new RuntimeException("No data type selected.");

				// The cast assumes the reference points at a DataType; anything else throws
				// ClassCastException, which the catch below turns into a logged error and a
				// dialog.
				DataType dataType = (DataType) currentSelection.dereference();
				if (dataType == null)
					throw new RuntimeException("Unable to get data type.");

				for (Field field : dataType.getFields()) {
					if (field.isPrimaryKey()) {
						hasPrimaryKey = true;
						break;
					}
				}

				// Generation stops here with only a warning, not an error, so a type with no
				// fields or with no key field gets no scaffolding.
				if (!hasPrimaryKey) {
					MessageDialog
							.openWarning(
									null,
									"Generation Warning",
									"Data type "
											+ dataType.getName()
											+ " does not define a primary key.");
					return;
				}

				IGenerationApplication generationApplication = PluginGenerationRepository
						.getInstance()
						.getGenerationApplication(CRUD_GENERATION_APPLICATION);

				CoreGenerationContext generationContext = new CoreGenerationContext();
				generationContext.setVariable("project", dataType.getProject());
				generationContext.setVariable("dataType", dataType);
				// Subclasses choose this flag by overriding generateDaoOnly.
				generationContext
						.setVariable("generateDaoOnly", generateDaoOnly());
				generationApplication.setContext(generationContext);
				generationApplication.execute(true);

			} catch (Throwable x) {
				// Throwable is caught so that even errors from generation end in the log and an
				// error dialog instead of leaving the action.
				GenerationPlugin.getDefault().logError(
						"Error generating CRUD scaffolding for data type: "
								+ currentSelection.getName(), x);
				GenerationPlugin
						.getDefault()
						.showErrorDialog(
								"Error generating CRUD scaffolding.  See the error log for more details.");
			}

		}

	}

	/**
	 * defaults to false, can be overriden to only generate DAO
	 * 
	 * @return
	 */
	protected boolean generateDaoOnly() {
		return false;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		this.currentSelection = null;
		if (selection instanceof IStructuredSelection) {
			Object object = ((IStructuredSelection) selection)
					.getFirstElement();
			if (object instanceof ICoreReference)
				this.currentSelection = ((ICoreReference) object);
		}

	}

}
