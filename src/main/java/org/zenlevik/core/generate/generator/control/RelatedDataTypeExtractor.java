/*
 * Resolves the relationship named by the descriptor's relationship attribute, first as a Groovy
 * object attribute and then as a context variable. It then stores that relationship's target data
 * type in the context variable named by the relatedType attribute.
 */
package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;

/**
 * Used to extract the related output data type from another relationship and
 * store it in an output variable.
 * 
 */
public class RelatedDataTypeExtractor extends AbstractGenerator {
 @Override
 public void generate(GenerationContext context) {
  Relationship rel = getRelationship(context);
  // When neither lookup yields a Relationship, getRelationship returns null and this call throws a
  // NullPointerException before any variable is set.
  DataType relatedType = rel.getTargetDataType();

  setVariable(context, getRelatedTypeVar(), relatedType);
 }

 protected Relationship getRelationship(GenerationContext context) {
  Object rel = GroovyUtils.getObjectAttribute(context, getRelationshipName());
  if (rel == null)
   rel = context.getVariable(getRelationshipName());

  if (rel != null && rel instanceof Relationship)
   return (Relationship) rel;

  return null;
 }

 protected String getRelationshipName() {
  return getDescriptor().getAttribute("relationship");
 }

 protected String getRelatedTypeVar() {
  return getDescriptor().getAttribute("relatedType");
 }
}
