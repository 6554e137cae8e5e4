package org.zenlevik.core.generate.snippet.function;

import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;

/**
 * Standard Zenlevik functions that can be used for generation.
 */
public class StandardFunctions {

    /**
     * Concatenates the strings together and returns the result.
     * 
     * @param stringsToConcat
     *            the strings to concatenate
     * @return the result of concatenating the strings specified
     */
    public static String concat(String... stringsToConcat) {
        // A null array gives an empty string. A null element is appended as the text "null", so
        // concat("a", null, "b") returns "anullb".
        StringBuilder buffer = new StringBuilder();

        /* Concatenate the strings. */
        if (stringsToConcat != null) {
            for (String stringToConcat : stringsToConcat) {
                buffer.append(stringToConcat);
            }
        }

        return buffer.toString();
    }

    /**
     * Logically ands this expression result with yet another boolean value.
     * 
     * @param firstOperand
     *            the first boolean operand of the and expression
     * @param secondOperand
     *            the second boolean operand of the and expression
     * @return whether this expression result and the specified expression value
     *         yields true
     */
    public boolean and(boolean firstOperand, boolean secondOperand) {
        // This is an instance method, unlike concat, so calling it needs a StandardFunctions
        // object. Both operands are evaluated before the call, so the second is never skipped.
        if (firstOperand && secondOperand) {
            return true;
        }

        return false;
    }

    /**
     * Negates a logical boolean result.
     * 
     * @param firstOperand
     *            the boolean operand of the not expression to negate
     * @return the inverse of the given operand
     */
    public boolean not(boolean firstOperand) {
        return (!firstOperand);
    }

    /**
     * Returns whether the specified object is null. For instance, this function
     * could be used to determine if a property is set on a concrete object or
     * not.
     * 
     * @param objectToCheck
     *            the object to check for null
     * @return true if the object is null
     */
    public boolean isNull(Object objectToCheck) {
        if (objectToCheck == null) {
            return true;
        }
        return false;
    }

    /**
     * Saves any changes that have been added to the model object batch but not
     * yet saved.
     */
    public static void saveBatchedChanges() {
        // The batch flushed is the one BatchPersistenceProviderUtils holds. This class owns no
        // batch of its own.
        BatchPersistenceProviderUtils.saveBatchedChanges();
    }

}
