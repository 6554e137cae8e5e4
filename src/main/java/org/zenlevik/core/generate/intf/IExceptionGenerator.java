/*
 * Contract exposing the model service Exception type rather than java.lang.Exception.
 */
package org.zenlevik.core.generate.intf;

public interface IExceptionGenerator
{
	public org.zenlevik.core.model.service.Exception getException ();
}
