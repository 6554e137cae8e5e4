/*
 * Runs an Eclipse launch configuration as a generation step: the launch file is located like any
 * category file, in the project mapped to this generator's category, then launched with the
 * context's progress monitor.
 */
package org.zenlevik.core.generate.generator.invoke;

import org.eclipse.core.resources.IFile;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.file.CategoryFileGenerator;
import org.zenlevik.eclipse.util.LaunchConfigurationUtils;

public class InvokeLaunchConfigurationGenerator extends CategoryFileGenerator {

	/* (non-Javadoc)
	 * @see org.zenlevik.core.generate.generator.IGenerator#generate(org.zenlevik.core.generate.context.IGenerationContext)
	 */
	@Override
	public void generate(IGenerationContext context) {
		IFile launchFile = getLaunchFile();
		LaunchConfigurationUtils.launch(launchFile, getContext().getProgressMonitor());
	}
	
	protected IFile getLaunchFile() {
		return getFile(getProjectForCategory());
	}
	
	
	

}
