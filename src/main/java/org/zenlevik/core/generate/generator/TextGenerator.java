/*
 * Base for generators whose text comes from a pluggable provider. Subclasses supply a provider by
 * overriding getTextProvider, and without one getText yields an empty string.
 */
package org.zenlevik.core.generate.generator;

public abstract class TextGenerator extends AbstractGenerator
{
    /**
     * Returns the provider of this generator's text; none by default.
     */
    public IGeneratorTextProvider getTextProvider()
    {
        return null;
    }
    
    protected String getText()
    {
        IGeneratorTextProvider provider = getTextProvider();
        String contents;
        
        if (provider != null)
        {
            contents = provider.getText(getContext());
        }
        else
        {
            contents = "";
        }
        
        return contents;
    }
}
