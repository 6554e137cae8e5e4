/*
 * Contract for a generator that exposes a single Conversation through one getter.
 */
package org.zenlevik.core.generate.intf;

import org.zenlevik.core.model.web.Conversation;

public interface IConversationGenerator
{
	public Conversation getConversation ();
}
