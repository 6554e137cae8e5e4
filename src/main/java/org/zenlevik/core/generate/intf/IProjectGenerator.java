/*
 * Contract for a generator that exposes a single Project through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.Project;

public interface IProjectGenerator
{
	public Project getProject ();
}
