package org.zenlevik.core.generation;

/**
 * Marker of a bean that JET templates may navigate by its properties (through JETSimpleBeanInspector).
 */
public interface Inspectable {
}
