package org.zenlevik.core.generate.context;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.DynaClass;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.WrapDynaBean;

/**
 * An implementation of a dynamic bean appropriate when there is potential overlap between dynamic and non-dynamic bean properties. Useful when mixing dynamic and non-dynamic bean properties on the same bean.
 * 
 */
public class DynamicInputBean extends BasicDynaBean {
 private static final long serialVersionUID = 1L;

 private GenerationContext context;

 private WrapDynaBean wrappedBean;

 /**
  * @param dynaClass The class of the dynamic properties.
  */
 public DynamicInputBean(DynaClass dynaClass) {
  super(dynaClass);
 }

 /**
  * setBean must be called first; until then wrappedBean is null.
  */
 public Object getBean() {
  return wrappedBean.getInstance();
 }

 public void setBean(Object bean) {
  // Each call replaces the wrapper; only the last bean is consulted.
  wrappedBean = new WrapDynaBean(bean);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#getDynaProperty(java.lang.String)
  */
 @Override
 protected DynaProperty getDynaProperty(String name) {
  // This bean's own dynamic class is checked first, so a dynamic property hides a wrapped-bean
  // property of the same name.
  DynaProperty dynaProperty = getDynaClass().getDynaProperty(name);
  if (dynaProperty == null)
   dynaProperty = wrappedBean.getDynaClass().getDynaProperty(name);

  return dynaProperty;
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#contains(java.lang.String, java.lang.String)
  */
 @Override
 public boolean contains(String name, String key) {
  return super.contains(name, key);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#get(java.lang.String)
  */
 @Override
 public Object get(String propertyName) {
  // Values from this bean's own properties pass through convert; values from the wrapped bean are
  // returned unchanged.
  DynaProperty dynaProperty = getDynaClass().getDynaProperty(propertyName);
  if (dynaProperty != null)
   return convert(super.get(propertyName));
  else
   return wrappedBean.get(propertyName);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#get(java.lang.String, int)
  */
 @Override
 public Object get(String propertyName, int index) {
  DynaProperty dynaProperty = getDynaClass().getDynaProperty(propertyName);
  if (dynaProperty != null)
   return convert(super.get(propertyName, index));
  else
   return wrappedBean.get(propertyName, index);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#get(java.lang.String, java.lang.String)
  */
 @Override
 public Object get(String propertyName, String key) {
  DynaProperty dynaProperty = getDynaClass().getDynaProperty(propertyName);
  if (dynaProperty != null)
   return convert(super.get(propertyName, key));
  else
   return wrappedBean.get(propertyName, key);
 }

 /**
  * Unwraps an IGenerationVariable one level to its value; any other value, including null, is
  * returned as is.
  */
 public Object convert(Object value) {
  if (value instanceof IGenerationVariable)
   value = ((IGenerationVariable) value).getValue();

  return value;
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#remove(java.lang.String, java.lang.String)
  */
 @Override
 public void remove(String name, String key) {
  super.remove(name, key);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#set(java.lang.String,
  * java.lang.Object)
  */
 @Override
 public void set(String name, Object value) {
  // Writes go to this bean's own value storage, never to the wrapped bean.
  super.set(name, value);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#set(java.lang.String, int,
  * java.lang.Object)
  */
 @Override
 public void set(String name, int index, Object value) {
  super.set(name, index, value);
 }

 /*
  * (non-Javadoc)
  * 
  * @see org.apache.commons.beanutils.BasicDynaBean#set(java.lang.String,
  * java.lang.String, java.lang.Object)
  */
 @Override
 public void set(String name, String key, Object value) {
  super.set(name, key, value);
 }

}
