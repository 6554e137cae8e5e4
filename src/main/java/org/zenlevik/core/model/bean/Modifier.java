package org.zenlevik.core.model.bean;

/**
 * Java modifiers of methods and variables.
 */
public enum Modifier {
	PUBLIC, PROTECTED, PRIVATE, STATIC, FINAL;
}
