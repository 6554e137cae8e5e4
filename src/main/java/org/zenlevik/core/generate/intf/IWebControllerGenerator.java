/*
 * Core generator contract that also exposes a WebController.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.web.WebController;

public interface IWebControllerGenerator
	extends ICoreGenerator
{
	public WebController getWebController ();	
}
