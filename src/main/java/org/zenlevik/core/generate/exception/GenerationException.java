package org.zenlevik.core.generate.exception;

/**
 * Thrown when an exception occurs during generation.
 */
public class GenerationException extends Exception
{
    private String message;
    
    /**
     * The message is handed to the superclass and also kept in this class's own field.
     */
    public GenerationException(String message)
    {
        super(message);
        this.message = message;
    }
}
