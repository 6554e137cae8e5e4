package org.zenlevik.core.generate.generator;

import org.zenlevik.core.generate.repository.IGenerationDescriptor;

/**
 * A factory used to assemble generators.
 * 
 */
public class GeneratorFactory {
 /**
  * Attempts to assemble a generator if one is specified.  Returns null if one is not available.
  * 
  * @param descriptor The generation descriptor.
  * @return {@link IGenerator}
  */
 public static IGenerator getGenerator(IGenerationDescriptor descriptor) {
  // A generator class named by the descriptor wins over the repository's generator for the
  // descriptor type.
  IGenerator generator = loadCustomGenerator(descriptor);
  if (generator == null) {
   generator = GeneratorRepository.getInstance().getGenerator(descriptor.getType());
  }

  // The descriptor is attached only when a generator was found; otherwise null is returned.
  if (generator != null)
   generator.setDescriptor(descriptor);

  return generator;
 }

 /**
  * @param descriptor The generation descriptor.
  * @return The custom generator named by the descriptor, or null if none is specified.
  */
 public static IGenerator loadCustomGenerator(IGenerationDescriptor descriptor) {
  String generatorClassName = descriptor.getAttribute("generator");
  IGenerator generator = null;
  // An empty "generator" attribute counts as absent.
  if (generatorClassName != null && generatorClassName.length() > 0) {
   try {
    generator = (IGenerator) descriptor.createInstance("generator");
   } catch (Exception x) {
    // Creation failures do not fall back to the repository; they fail with the element's name.
    throw new RuntimeException("Error creating generator for element: " + descriptor.getAttribute("name"), x);
   }
  }
  return generator;
 }
}
