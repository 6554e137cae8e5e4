package org.zenlevik.core.generate.generator.control;

import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.util.GroovyUtils;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingHelper;

/**
 * Used to extract a relationship from a descendant core (most often, an entity
 * or dto) and generate the output data type, relationship info and DataTypeCore
 * into an output alias. This is meant to be used with generators that must be
 * executed once per foreign key (to build query string logic, for example).
 * 
 */
public class RelationshipDetailExtractor extends DescendantGenerator {
 /*
  * (non-Javadoc)
  * 
  * @see
  * org.zenlevik.core.generate.generator.IGenerator#generate(org.zenlevik.core.generate.context.GenerationContext)
  */
 @Override
 public void generate(GenerationContext context) {
  Relationship rel = getRelationship(context);
  // The binding is looked up on the core that owns the resolved relationship.
  DataTypeBinding binding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(rel.getRootCore(), DataTypeBinding.class);
  // Replace the relationship with the one from its owner binding, so all outputs describe the
  // owning side even when the input was the reverse side.
  rel = DataTypeBindingHelper.getRelationshipOwnerBinding(binding, rel).getRelationship();

  // Parent is the owning side's root core; child is its target data type.
  setVariable(context, getParentTypeVar(), rel.getRootCore());
  setVariable(context, getParentRelationshipVar(), rel);
  setVariable(context, getChildTypeVar(), rel.getTargetDataType());
  if (rel.getReverseRelationship() == null)
   setVariable(context, getChildRelationshipVar(), null); // clear any previous relationship
  else
   setVariable(context, getChildRelationshipVar(), rel.getReverseRelationship());
 }

 /**
  * Resolves like RelatedDataTypeExtractor: expression first, then context variable; anything but a
  * Relationship gives null.
  */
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

 protected String getParentTypeVar() {
  return getDescriptor().getAttribute("parentType");
 }

 protected String getChildTypeVar() {
  return getDescriptor().getAttribute("childType");
 }

 protected String getParentRelationshipVar() {
  return getDescriptor().getAttribute("parentRelationship");
 }

 protected String getChildRelationshipVar() {
  return getDescriptor().getAttribute("childRelationship");
 }
}
