/*
 * Checks the field initializers and the model utilities against model objects built through
 * ZenlevikModelFactory, as a calling plug-in would build them. Each test builds a small customer
 * model from scratch and hangs persistence bindings on it through the data type or data store
 * binding that the utilities return. Those bindings are what some results depend on: the column
 * length cuts an initial text value, and a join column's nullability decides whether a
 * relationship is required. The connection profile test writes an instance-scope preference that
 * stays set for later tests in the same platform.
 */
package org.zenlevik.core.generate.workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.initializer.InitializerFactory;
import org.zenlevik.core.generate.util.DataStoreUtils;
import org.zenlevik.core.generate.util.DataTypeUtils;
import org.zenlevik.core.generate.util.FieldUtils;
import org.zenlevik.core.generate.util.ServiceUtils;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.RelationshipBinding;

/**
 * The field initializers and the public utilities, called as a calling plug-in calls them.
 */
@ExtendWith(EquinoxHost.class)
class InitializersAndUtilitiesTest {

	@Test
	void initializerPerFieldTypeAndTextCutToItsColumnLength() {
		DataType customer = create(DataType.class);
		// Expected initial value per primitive type. Text types expect the field name joined to a
		// suffix and quoted, so "photo" gives "\"photo_Text\"".
		Map<PrimitiveType, String> expected = Map.of(PrimitiveType.BOOLEAN, "false", PrimitiveType.DATE, "datenow()",
				PrimitiveType.DATETIME, "datenow()", PrimitiveType.DECIMAL, "1000.69", PrimitiveType.IDENTIFIER, "guid()",
				PrimitiveType.INTEGER, "1000", PrimitiveType.LARGEDATA, "\"photo_LargeDataStorage\"",
				PrimitiveType.LARGETEXT, "\"photo_Text\"", PrimitiveType.TEXT, "\"photo_Text\"");
		expected.forEach((type, value) -> {
			Field field = FieldUtils.createField("photo", type, false);
			// Every field joins the same customer before its initializer is asked, as the bound
			// field below must.
			customer.getFields().add(field);
			// The type name is the failure message, so a failing assertion names the type it
			// failed on.
			assertEquals(value, InitializerFactory.getInitializer(field).getInitialValue(field), type.name());
		});
		// TIME has no initializer, so the factory returns null and there is no value to ask for.
		assertNull(InitializerFactory.getInitializer(FieldUtils.createField("at", PrimitiveType.TIME, false)));

		Field name = FieldUtils.createField("name", PrimitiveType.TEXT, false);
		customer.getFields().add(name);
		FieldBinding binding = create(FieldBinding.class);
		binding.setField(name);
		// The length limits the initial value. "name" plus the "_Text" suffix would be 9
		// characters, and cut to 4 it leaves "name", as asserted below.
		binding.getColumn().setLength(4);
		// The binding is added to the list held by the customer's data type binding, which is how
		// the initializer reaches the column.
		DataTypeUtils.getDataTypeBinding(customer).getFieldBindings().add(binding);
		assertEquals("\"name\"", InitializerFactory.getInitializer(name).getInitialValue(name));
	}

	@Test
	void dataTypeUtilitiesOnCustomerAndOrders() {
		DataType customer = create(DataType.class);
		customer.setName("Customer");
		// The four-argument overload with true makes the field the primary key that the assertions
		// below expect.
		Field id = FieldUtils.createField("id", PrimitiveType.INTEGER, false, true);
		customer.getFields().addAll(List.of(FieldUtils.createField("name", PrimitiveType.TEXT, false), id));
		DataType order = create(DataType.class);
		order.setName("Order");
		Relationship orders = relationship(customer, "orders", order, Cardinality.MANY);
		Relationship owner = relationship(order, "customer", customer, Cardinality.ONE);
		// Each relationship is set as the other's reverse, so both sides of the pair are linked.
		orders.setReverseRelationship(owner);
		owner.setReverseRelationship(orders);
		RelationshipBinding binding = create(RelationshipBinding.class);
		binding.setRelationship(owner);
		JoinColumn column = create(JoinColumn.class);
		column.setName("customerId");
		// The join column sits in the join table of the binding for owner. Its nullable flag alone
		// decides isRelationshipRequired in the checks below.
		binding.getJoinTable().getJoinColumns().add(column);
		DataTypeUtils.getDataTypeBinding(order).getRelationshipBindings().add(binding);

		assertSame(id, DataTypeUtils.getPrimaryKey(customer));
		assertEquals(List.of(id), DataTypeUtils.getPrimaryKeys(customer));
		assertTrue(DataTypeUtils.isOneToMany(orders));
		assertFalse(DataTypeUtils.isOneToMany(owner));
		column.setNullable(true);
		assertFalse(DataTypeUtils.isRelationshipRequired(owner));
		column.setNullable(false);
		assertTrue(DataTypeUtils.isRelationshipRequired(owner));
		// Only owner is required: orders belongs to customer, not to order.
		assertEquals(List.of(owner), DataTypeUtils.getRequiredRelationships(order));
		assertTrue(DataTypeUtils.testRelationship(orders));
		// lastOrder has cardinality ONE and no reverse relationship, unlike orders, and it tests
		// false.
		assertFalse(DataTypeUtils.testRelationship(relationship(customer, "lastOrder", order, Cardinality.ONE)));
		// Java names ("String", "long") and schema-style names ("dateTime") both map to a
		// primitive type. An unmapped name such as "char" gives null.
		assertEquals(PrimitiveType.TEXT, DataTypeUtils.convertToPrimitive("String"));
		assertEquals(PrimitiveType.INTEGER, DataTypeUtils.convertToPrimitive("long"));
		assertEquals(PrimitiveType.DATETIME, DataTypeUtils.convertToPrimitive("dateTime"));
		assertNull(DataTypeUtils.convertToPrimitive("char"));
		// Only a name with the "java:" prefix counts as a Java type; the bare class name does not.
		assertTrue(DataTypeUtils.isJavaType("java:com.shop.Money"));
		assertFalse(DataTypeUtils.isJavaType("com.shop.Money"));
	}

	@Test
	void serviceOperationAndDataStoreConnectionProfile() throws Exception {
		ZenlevikService service = create(ZenlevikService.class);
		ZenlevikServiceOperation find = create(ZenlevikServiceOperation.class);
		find.setName("find");
		service.getOperations().add(find);
		assertSame(find, ServiceUtils.getOperation(service, "find"));
		// An unknown operation name gives null rather than an exception.
		assertNull(ServiceUtils.getOperation(service, "save"));

		// Sets the instance-scope preference that getConnectionProfileName falls back on when the
		// context has no profile variable.
		InstanceScope.INSTANCE.getNode("org.zenlevik.core").put("preferences.deployer.defaultDatasourceConnection", "defaultDb");
		CoreGenerationContext context = new CoreGenerationContext();
		DataStore dataStore = create(DataStore.class);
		assertEquals("defaultDb", DataStoreUtils.getConnectionProfileName(context));
		// The context variable takes precedence over the preference once it is set.
		context.setVariable(DataStoreUtils.CONNECTION_PROFILE_NAME, "shopDb");
		// Copies the profile name from the context into the data store's binding, which is read
		// back below.
		DataStoreUtils.setConnectionProfileName(context, dataStore);
		assertEquals("shopDb", DataStoreUtils.getDataStoreBinding(dataStore).getConnectionName());
	}

	/**
	 * Adds the new relationship to the parent's list and returns it so that callers can link
	 * reverses.
	 */
	private static Relationship relationship(DataType parent, String name, DataType target, Cardinality cardinality) {
		Relationship relationship = create(Relationship.class);
		relationship.setName(name);
		relationship.setTargetDataType(target);
		relationship.setCardinality(cardinality);
		parent.getRelationships().add(relationship);
		return relationship;
	}

	@SuppressWarnings("unchecked")
	private static <T> T create(Class<T> type) {
		return (T) ZenlevikModelFactory.createInstance(type);
	}
}
