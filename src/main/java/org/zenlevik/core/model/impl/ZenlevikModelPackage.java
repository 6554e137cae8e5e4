/*
 * Builds the Ecore model of the whole tool in code on first request: enum data types first, then
 * one EClass per model interface with its supertypes, then the attributes and references of each.
 * Two static maps link each interface to its EClass and each concrete EClass to its implementation
 * class. ZenlevikFactoryImpl reads the second map to instantiate objects, and the element
 * accessors read features by the names declared here. The package must be built before either map
 * is read, which both lookup methods ensure by calling getPackage first.
 */
package org.zenlevik.core.model.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.zenlevik.core.generation.ArtifactDefinitionOverride;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Method;
import org.zenlevik.core.model.bean.MethodImplementation;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.bean.TextualMethodImplementation;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.InitBinder;
import org.zenlevik.core.model.web.RequestMappingInput;
import org.zenlevik.core.model.web.RequestMappingInputType;
import org.zenlevik.core.model.web.Scope;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;
import org.zenlevik.extension.data.persistence.impl.ColumnImpl;
import org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl;
import org.zenlevik.extension.data.persistence.impl.DataTypeBindingImpl;
import org.zenlevik.extension.data.persistence.impl.FieldBindingImpl;
import org.zenlevik.extension.data.persistence.impl.JoinColumnImpl;
import org.zenlevik.extension.data.persistence.impl.JoinTableImpl;
import org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl;
import org.zenlevik.extension.data.persistence.impl.TableImpl;

/**
 * The EMF package of the zenlevik model, built in code: one EClass per model interface.
 */
public class ZenlevikModelPackage {

	/** The namespace URI of the model, written into every model file */
	public static final String NS_URI = "http://www.zenlevik.org/model/1.0"; //$NON-NLS-1$

	/**
	 * Null until the first getPackage call, and only written inside that synchronized method.
	 */
	private static EPackage ePackage;

	/**
	 * Keyed by model interface, abstract ones included; filled by cls while build runs.
	 */
	private static final Map<Class<?>, EClass> CLASSES = new HashMap<Class<?>, EClass>();

	/**
	 * Holds only concrete EClasses; an abstract EClass has no entry, which is how the factory
	 * refuses to create it.
	 */
	private static final Map<EClass, Class<? extends EObject>> IMPLEMENTATIONS = new HashMap<EClass, Class<? extends EObject>>();

	/**
	 * Shared Ecore factory for every metamodel object created while building.
	 */
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;

	/**
	 * @return The package, built and registered under its namespace URI on first use
	 */
	public static synchronized EPackage getPackage() {
		// Because the method is synchronized, concurrent first calls still build and register the
		// package only once.
		if (ePackage == null) {
			ePackage = build();
			// Registering under NS_URI lets a resource set find this package when it loads files
			// declaring that namespace.
			EPackage.Registry.INSTANCE.put(NS_URI, ePackage);
		}
		return ePackage;
	}

	/**
	 * @param type A model interface
	 * @return Its EClass, or null
	 */
	public static EClass getEClass(Class<?> type) {
		// Forces the build so the map is filled; an interface never passed to cls still returns
		// null.
		getPackage();
		return CLASSES.get(type);
	}

	/**
	 * @param eClass An EClass of this package
	 * @return The class implementing it, or null for an abstract EClass
	 */
	public static Class<? extends EObject> getImplementation(EClass eClass) {
		// Same forced build; an abstract EClass or one from another package returns null.
		getPackage();
		return IMPLEMENTATIONS.get(eClass);
	}

	/**
	 * Order matters: data types first, then classes so each supertype exists before its subtypes
	 * are created, and features last because references point at classes defined further down,
	 * such as project to constant.
	 */
	private static EPackage build() {
		EPackage p = ECORE.createEPackage();
		p.setName("zenlevik"); //$NON-NLS-1$
		p.setNsURI(NS_URI);
		p.setNsPrefix("zl"); //$NON-NLS-1$
		// With this factory set, EMF creates objects of these EClasses through ZenlevikFactoryImpl
		// and converts this package's enum literals, attribute defaults included, through its
		// createFromString.
		p.setEFactoryInstance(new ZenlevikFactoryImpl());

		// Built-in Ecore types; their default literals such as "true" and "255" are converted by
		// Ecore's own factory, not this package's.
		EDataType string = EcorePackage.Literals.ESTRING;
		EDataType bool = EcorePackage.Literals.EBOOLEAN;
		// Each enum becomes an EDataType named after its simple class name, whose values the
		// factory maps by constant name.
		EDataType cardinality = enumType(p, Cardinality.class);
		EDataType primitiveType = enumType(p, PrimitiveType.class);
		EDataType modifier = enumType(p, Modifier.class);
		EDataType language = enumType(p, Language.class);
		EDataType scope = enumType(p, Scope.class);
		EDataType inputType = enumType(p, RequestMappingInputType.class);
		EDataType cascadeType = enumType(p, CascadeType.class);

		// A null implementation makes the EClass abstract, so element, core, container and the
		// other null entries serve only as supertypes.
		EClass element = cls(p, IZenlevikElement.class, null);
		EClass core = cls(p, Core.class, null, element);
		EClass container = cls(p, Container.class, null, element);
		// Project and folder inherit from both core and container, so they carry name, description
		// and extensions from core.
		EClass project = cls(p, Project.class, ProjectImpl.class, core, container);
		EClass folder = cls(p, Folder.class, FolderImpl.class, core, container);
		EClass type = cls(p, IType.class, null, element);
		EClass primitiveDataType = cls(p, PrimitiveDataType.class, PrimitiveDataTypeImpl.class, type);
		EClass complexDataType = cls(p, ComplexDataType.class, ComplexDataTypeImpl.class, type);
		EClass beanType = cls(p, BeanType.class, BeanTypeImpl.class, type);
		EClass bean = cls(p, Bean.class, BeanImpl.class, element);
		EClass dataType = cls(p, DataType.class, DataTypeImpl.class, core);
		EClass field = cls(p, Field.class, FieldImpl.class, element);
		EClass relationship = cls(p, Relationship.class, RelationshipImpl.class, element);
		EClass dataStore = cls(p, DataStore.class, DataStoreImpl.class, core, container);
		EClass namedQuery = cls(p, NamedQuery.class, NamedQueryImpl.class, core);
		EClass variable = cls(p, VariableDeclaration.class, VariableDeclarationImpl.class, element);
		EClass webVariable = cls(p, WebVariableDeclaration.class, WebVariableDeclarationImpl.class, variable);
		EClass output = cls(p, Output.class, OutputImpl.class, variable);
		EClass variablePath = cls(p, VariablePath.class, VariablePathImpl.class, element);
		EClass variableText = cls(p, VariableText.class, VariableTextImpl.class, element);
		EClass constant = cls(p, Constant.class, ConstantImpl.class, element);
		EClass methodImplementation = cls(p, MethodImplementation.class, null, element);
		EClass textualImplementation = cls(p, TextualMethodImplementation.class, TextualMethodImplementationImpl.class, methodImplementation);
		EClass method = cls(p, Method.class, null, element);
		EClass action = cls(p, Action.class, ActionImpl.class, element);
		// Step declares no features of its own, and StepImpl derives its name from the EClass
		// name.
		cls(p, Step.class, StepImpl.class, element);
		EClass service = cls(p, Service.class, null, core, container);
		EClass zenlevikService = cls(p, ZenlevikService.class, ZenlevikServiceImpl.class, service);
		// Operation inherits from both core and method, so an operation has name and description
		// as well as inputs, outputs, modifiers and implementation.
		EClass operation = cls(p, Operation.class, null, core, method);
		EClass zenlevikOperation = cls(p, ZenlevikServiceOperation.class, ZenlevikServiceOperationImpl.class, operation);
		// Written fully qualified so it is not read as java.lang.Exception; the EClass name is
		// still the simple name Exception.
		EClass exception = cls(p, org.zenlevik.core.model.service.Exception.class, ExceptionImpl.class, core);
		EClass webController = cls(p, WebController.class, WebControllerImpl.class, core, container);
		EClass actionMapping = cls(p, ActionMapping.class, ActionMappingImpl.class, element);
		EClass mappingInput = cls(p, RequestMappingInput.class, RequestMappingInputImpl.class, element);
		EClass initBinder = cls(p, InitBinder.class, InitBinderImpl.class, element);
		EClass conversation = cls(p, Conversation.class, ConversationImpl.class, core);
		EClass table = cls(p, Table.class, TableImpl.class, element);
		EClass column = cls(p, Column.class, ColumnImpl.class, element);
		EClass joinColumn = cls(p, JoinColumn.class, JoinColumnImpl.class, element);
		EClass joinTable = cls(p, JoinTable.class, JoinTableImpl.class, element);
		EClass fieldBinding = cls(p, FieldBinding.class, FieldBindingImpl.class, element);
		EClass relationshipBinding = cls(p, RelationshipBinding.class, RelationshipBindingImpl.class, element);
		EClass dataTypeBinding = cls(p, DataTypeBinding.class, DataTypeBindingImpl.class, element);
		EClass dataStoreBinding = cls(p, DataStoreBinding.class, DataStoreBindingImpl.class, element);
		// ArtifactDefinitionOverride serves as both interface and implementation, so it must be an
		// EObject with a no-argument constructor for the factory to create it.
		EClass override = cls(p, ArtifactDefinitionOverride.class, ArtifactDefinitionOverride.class, element);

		// Features declared on core are inherited by every EClass listing core as a supertype,
		// such as dataType, namedQuery, exception and conversation.
		attr(core, "name", string, false, null); //$NON-NLS-1$
		attr(core, "description", string, false, null); //$NON-NLS-1$
		// Typed with EObject, so a model object from any package can be contained as an extension.
		ref(core, "extensions", EcorePackage.Literals.EOBJECT, true, true); //$NON-NLS-1$

		ref(project, "constants", constant, true, true); //$NON-NLS-1$
		ref(project, "overrides", override, true, true); //$NON-NLS-1$
		attr(override, "typeId", string, false, null); //$NON-NLS-1$
		attr(override, "alias", string, false, null); //$NON-NLS-1$
		attr(override, "path", string, false, null); //$NON-NLS-1$

		// The three type EClasses each declare a feature named type but of different kinds: an
		// enum attribute here, and plain references to a data type or a bean below.
		attr(primitiveDataType, "type", primitiveType, false, null); //$NON-NLS-1$
		ref(complexDataType, "type", dataType, false, false); //$NON-NLS-1$
		ref(beanType, "type", bean, false, false); //$NON-NLS-1$
		attr(bean, "name", string, false, null); //$NON-NLS-1$

		// Fields and relationships are contained by their data type, so each belongs to one data
		// type at a time.
		ref(dataType, "fields", field, true, true); //$NON-NLS-1$
		ref(dataType, "relationships", relationship, true, true); //$NON-NLS-1$
		// This dataStore reference and the store's dataTypes list are separate references with no
		// opposite set, so updating one does not update the other.
		ref(dataType, "dataStore", dataStore, false, false); //$NON-NLS-1$

		attr(field, "name", string, false, null); //$NON-NLS-1$
		attr(field, "primaryKey", bool, false, null); //$NON-NLS-1$
		attr(field, "collection", bool, false, null); //$NON-NLS-1$
		// Each field owns its primitive type object as a single contained child.
		ref(field, "dataType", primitiveDataType, true, false); //$NON-NLS-1$

		attr(relationship, "name", string, false, null); //$NON-NLS-1$
		// The default literal must equal a Cardinality constant name, because the factory converts
		// it with Enum.valueOf.
		attr(relationship, "cardinality", cardinality, false, "ONE"); //$NON-NLS-1$ //$NON-NLS-2$
		ref(relationship, "targetDataType", dataType, false, false); //$NON-NLS-1$
		// Self-typed and non-containment, so it may point at a relationship in another file and is
		// resolved as a proxy on access.
		ref(relationship, "reverseRelationship", relationship, false, false); //$NON-NLS-1$

		// Non-containment and many-valued: a store lists data types that live elsewhere, and
		// proxies to them resolve when read.
		ref(dataStore, "dataTypes", dataType, false, true); //$NON-NLS-1$
		ref(dataStore, "namedQueries", namedQuery, true, true); //$NON-NLS-1$

		attr(namedQuery, "queryType", string, false, null); //$NON-NLS-1$
		// The query text is a single contained object that in turn contains its variable paths.
		ref(namedQuery, "queryText", variableText, true, false); //$NON-NLS-1$
		ref(namedQuery, "inputs", variable, true, true); //$NON-NLS-1$
		ref(namedQuery, "outputs", variable, true, true); //$NON-NLS-1$

		attr(variable, "name", string, false, null); //$NON-NLS-1$
		attr(variable, "description", string, false, null); //$NON-NLS-1$
		// Typed with the abstract type EClass, so a primitive, complex or bean type object can be
		// contained here.
		ref(variable, "dataType", type, true, false); //$NON-NLS-1$
		attr(variable, "collection", bool, false, null); //$NON-NLS-1$
		// Many-valued enum attributes are unique, so a modifier appears at most once per variable.
		attr(variable, "modifiers", modifier, true, null); //$NON-NLS-1$
		ref(output, "variablePath", variablePath, true, false); //$NON-NLS-1$
		ref(variablePath, "root", variable, false, false); //$NON-NLS-1$
		// Many-valued string attribute without uniqueness, so a path can hold the same property
		// twice, for example ["parent", "parent"].
		attr(variablePath, "properties", string, true, null); //$NON-NLS-1$
		attr(variableText, "text", string, false, null); //$NON-NLS-1$
		ref(variableText, "variablePaths", variablePath, true, true); //$NON-NLS-1$
		attr(constant, "name", string, false, null); //$NON-NLS-1$
		ref(constant, "dataType", primitiveDataType, true, false); //$NON-NLS-1$

		attr(textualImplementation, "text", string, false, null); //$NON-NLS-1$
		attr(textualImplementation, "language", language, false, null); //$NON-NLS-1$
		ref(method, "inputs", variable, true, true); //$NON-NLS-1$
		ref(method, "outputs", output, true, true); //$NON-NLS-1$
		attr(method, "modifiers", modifier, true, null); //$NON-NLS-1$
		ref(method, "implementation", methodImplementation, true, false); //$NON-NLS-1$
		attr(action, "name", string, false, null); //$NON-NLS-1$

		ref(service, "operations", operation, true, true); //$NON-NLS-1$
		// Services of this kind hold their own variables on top of the operations inherited from
		// the service EClass.
		ref(zenlevikService, "variables", variable, true, true); //$NON-NLS-1$
		ref(zenlevikOperation, "variables", variable, true, true); //$NON-NLS-1$
		ref(zenlevikOperation, "constants", constant, true, true); //$NON-NLS-1$
		// Non-containment, so listed exceptions stay owned by another container and the same
		// exception can appear in several operations.
		ref(zenlevikOperation, "throwsList", exception, false, true); //$NON-NLS-1$
		ref(zenlevikOperation, "actions", action, true, true); //$NON-NLS-1$
		attr(exception, "type", string, false, null); //$NON-NLS-1$

		// Typed with the abstract operation EClass, so any operation subclass can be contained
		// here.
		ref(webController, "operations", operation, true, true); //$NON-NLS-1$
		ref(webController, "actionMappings", actionMapping, true, true); //$NON-NLS-1$
		ref(webController, "initBinders", initBinder, true, true); //$NON-NLS-1$
		ref(webController, "variables", webVariable, true, true); //$NON-NLS-1$
		ref(webController, "conversations", conversation, true, true); //$NON-NLS-1$
		attr(actionMapping, "url", string, false, null); //$NON-NLS-1$
		// Action mappings and init binders refer to a ZenlevikServiceOperation specifically, not
		// to the general operation type.
		ref(actionMapping, "operation", zenlevikOperation, false, false); //$NON-NLS-1$
		ref(actionMapping, "inputMappings", mappingInput, true, true); //$NON-NLS-1$
		ref(mappingInput, "input", variable, false, false); //$NON-NLS-1$
		attr(mappingInput, "value", string, false, null); //$NON-NLS-1$
		attr(mappingInput, "required", bool, false, null); //$NON-NLS-1$
		attr(mappingInput, "mappedAs", inputType, false, null); //$NON-NLS-1$
		attr(initBinder, "name", string, false, null); //$NON-NLS-1$
		ref(initBinder, "operation", zenlevikOperation, false, false); //$NON-NLS-1$
		// Conversations default to SESSION, which the factory turns into the Scope constant of
		// that name.
		attr(conversation, "scope", scope, false, "SESSION"); //$NON-NLS-1$ //$NON-NLS-2$
		ref(conversation, "variables", webVariable, true, true); //$NON-NLS-1$
		ref(conversation, "constants", constant, true, true); //$NON-NLS-1$
		ref(conversation, "actions", action, true, true); //$NON-NLS-1$

		attr(table, "name", string, false, null); //$NON-NLS-1$
		attr(table, "schema", string, false, null); //$NON-NLS-1$
		attr(column, "name", string, false, null); //$NON-NLS-1$
		// The default "255" becomes Integer 255 through Ecore's factory, so a column with no
		// length set reads 255.
		attr(column, "length", EcorePackage.Literals.EINTEGER_OBJECT, false, "255"); //$NON-NLS-1$ //$NON-NLS-2$
		attr(joinColumn, "name", string, false, null); //$NON-NLS-1$
		// Join columns default to nullable true, while booleans without a default literal read as
		// false.
		attr(joinColumn, "nullable", bool, false, "true"); //$NON-NLS-1$ //$NON-NLS-2$
		ref(joinTable, "joinColumns", joinColumn, true, true); //$NON-NLS-1$
		ref(fieldBinding, "field", field, false, false); //$NON-NLS-1$
		ref(fieldBinding, "column", column, true, false); //$NON-NLS-1$
		ref(relationshipBinding, "relationship", relationship, false, false); //$NON-NLS-1$
		ref(relationshipBinding, "joinTable", joinTable, true, false); //$NON-NLS-1$
		// Many-valued enum attribute, hence unique: each cascade type appears at most once per
		// binding.
		attr(relationshipBinding, "cascadeTypes", cascadeType, true, null); //$NON-NLS-1$
		ref(dataTypeBinding, "table", table, true, false); //$NON-NLS-1$
		ref(dataTypeBinding, "fieldBindings", fieldBinding, true, true); //$NON-NLS-1$
		ref(dataTypeBinding, "relationshipBindings", relationshipBinding, true, true); //$NON-NLS-1$
		attr(dataStoreBinding, "name", string, false, null); //$NON-NLS-1$
		attr(dataStoreBinding, "connectionName", string, false, null); //$NON-NLS-1$
		// Defaults to true, while showSQL below has no literal and so defaults to false.
		attr(dataStoreBinding, "allowTableModifications", bool, false, "true"); //$NON-NLS-1$ //$NON-NLS-2$
		attr(dataStoreBinding, "showSQL", bool, false, null); //$NON-NLS-1$
		return p;
	}

	/**
	 * The instance class is the enum class itself, which is what the factory tests with isEnum to
	 * take its enum branch.
	 */
	private static EDataType enumType(EPackage p, Class<?> enumClass) {
		EDataType dataType = ECORE.createEDataType();
		dataType.setName(enumClass.getSimpleName());
		dataType.setInstanceClass(enumClass);
		p.getEClassifiers().add(dataType);
		return dataType;
	}

	/**
	 * Registers the EClass in both maps; the supertype varargs allow the multiple inheritance used
	 * by project, folder and operation.
	 */
	private static EClass cls(EPackage p, Class<?> type, Class<? extends EObject> implementation, EClass... superTypes) {
		EClass eClass = ECORE.createEClass();
		// Simple names become EClass names, so two model interfaces sharing a simple name would
		// clash in this package.
		eClass.setName(type.getSimpleName());
		eClass.setInstanceClass(type);
		// A missing implementation is the only thing that marks an EClass abstract.
		eClass.setAbstract(implementation == null);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		p.getEClassifiers().add(eClass);
		CLASSES.put(type, eClass);
		if (implementation != null) {
			IMPLEMENTATIONS.put(eClass, implementation);
		}
		return eClass;
	}

	/**
	 * Single-valued unless many is set; a default literal is stored as text and converted later
	 * through the data type's package factory.
	 */
	private static void attr(EClass owner, String name, EDataType type, boolean many, String defaultValue) {
		EAttribute attribute = ECORE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		if (many) {
			attribute.setUpperBound(EAttribute.UNBOUNDED_MULTIPLICITY);
			// Unique only for enum data types; other many-valued attributes keep duplicates.
			attribute.setUnique(type.getInstanceClass() != null && type.getInstanceClass().isEnum());
		}
		if (defaultValue != null) {
			attribute.setDefaultValueLiteral(defaultValue);
		}
		owner.getEStructuralFeatures().add(attribute);
	}

	/**
	 * The containment flag also drives proxy resolution: contained children are not resolved as
	 * proxies, while plain references are, which lets them point into other files.
	 */
	private static void ref(EClass owner, String name, EClassifier type, boolean containment, boolean many) {
		EReference reference = ECORE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		reference.setResolveProxies(!containment);
		if (many) {
			reference.setUpperBound(EReference.UNBOUNDED_MULTIPLICITY);
		}
		owner.getEStructuralFeatures().add(reference);
	}
}
