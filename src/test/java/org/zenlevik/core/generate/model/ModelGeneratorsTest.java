/*
 * Ordered integration tests of the model and persistence generators, run inside the Equinox host.
 * Test 1 runs the shop action, which creates the shop project and its model files. Tests 2 and 3
 * run resources that read or extend that model, and test 3 asserts on the shop project directly,
 * so the @Order values must keep this sequence. run executes a generation resource inline in a
 * fresh context and returns the context for inspection. assertFails looks for the expected text
 * anywhere in the full stack trace.
 */
package org.zenlevik.core.generate.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;

/**
 * The model and persistence generators, through the test bundle's shop application and resources.
 */
@ExtendWith(EquinoxHost.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ModelGeneratorsTest {

	private static final String SHOP_ACTION = "org.zenlevik.core.generate.tests.model.shop";

	@Test
	@Order(1)
	public void shopApplicationCreatesModelFilesThatLoadBackAndReusesThemOnRerun() throws Exception {
		// The handle exists before the project itself does. The first run of the action creates
		// the project.
		IProject shop = ResourcesPlugin.getWorkspace().getRoot().getProject("shop");
		// The second pass reruns the action over existing files. The same counts and identities
		// must hold afterward, so reused elements are not duplicated.
		for (int run = 0; run < 2; run++) {
			EquinoxHost.runAction(SHOP_ACTION, null);
			waitForGeneration();
			for (String file : new String[] { "project.zproject", "dao/ShopDao.datastore", "domain/Order.datatype", "domain/Customer.datatype" })
				assertTrue(shop.getFile(file).exists(), file);

			// Clearing the shared resource set means the checks run on models loaded back from the
			// written files, not on objects left in memory.
			PersistenceManager.getProvider().clearSharedResourceSet();
			// The search returns the project, the data store, Customer and Order, in exactly that
			// order.
			assertEquals(List.of("shop", "ShopDao", "Customer", "Order"), PersistenceManager.getProvider().getSearchProvider().findByProject(shop).stream().map(Core::getName).toList());
			DataType order = (DataType) EquinoxHost.findCore(shop, "Order");
			DataType customer = (DataType) EquinoxHost.findCore(shop, "Customer");
			assertEquals(3, customer.getFields().size());
			assertTrue(customer.getField("id").isPrimaryKey());
			// the target of Order.customer, deferred until Customer existed, was set at the end of the resource
			assertSame(customer, order.getRelationship("customer").getTargetDataType());
			// The relationship is bidirectional: Customer.orders names Order.customer as its
			// reverse.
			assertSame(order.getRelationship("customer"), customer.getRelationship("orders").getReverseRelationship());
			DataStore dao = (DataStore) EquinoxHost.findCore(shop, "ShopDao");
			// The store lists Order before Customer.
			assertEquals(List.of(order, customer), dao.getDataTypes());
			assertSame(dao, customer.getDataStore());
			assertEquals("shopDb", ((DataStoreBinding) dao.getExtension(DataStoreBinding.class)).getConnectionName());
			NamedQuery query = dao.getNamedQueries().get(0);
			// Both passes must leave exactly one named query, with one input that the query text
			// uses as :name.
			assertEquals(1, dao.getNamedQueries().size());
			assertEquals("countOrders", query.getName());
			assertEquals("jpql", query.getQueryType());
			assertEquals("name", query.getInputs().get(0).getName());
			assertEquals("count", query.getOutputs().get(0).getName());
			assertEquals(1, query.getInputs().size());
			assertTrue(query.getQueryText().getText().contains(":name"));
		}
	}

	@Test
	@Order(2)
	public void extractorsExposeTheRelationshipEnds() throws Exception {
		// The extractors publish their results as context variables, which the assertions below
		// read back.
		IGenerationContext context = run("modelExtractorsResource");
		DataType order = (DataType) context.getVariable("Order");
		DataType customer = (DataType) context.getVariable("Customer");
		assertSame(customer, context.getVariable("orderCustomer"));
		// Customer.orders is the inverse end: the owning end is Order.customer
		assertSame(order, context.getVariable("ownerType"));
		assertSame(order.getRelationship("customer"), context.getVariable("ownerRelationship"));
		assertSame(customer, context.getVariable("targetType"));
		assertNull(context.getVariable("targetRelationship"));
		// The key is present with a null value, so the extractor set null explicitly rather than
		// skipping the variable.
		assertTrue(context.getVariables().containsKey("targetRelationship"));
	}

	@Test
	@Order(3)
	public void dataTypesAreFoundByNameAndTypeAcrossFolders() throws Exception {
		run("modelSearchResource");
		IProject shop = ResourcesPlugin.getWorkspace().getRoot().getProject("shop");
		// The resource creates the folder "other" but writes no Customer.datatype there. Customer
		// is found in its existing folder and reused.
		assertTrue(shop.getFolder("other").exists());
		assertFalse(shop.getFile("other/Customer.datatype").exists());
		PersistenceManager.getProvider().clearSharedResourceSet();
		List<Core> found = PersistenceManager.getProvider().getSearchProvider().findByNameAndType("Customer", CommonZenlevikTypes.DATATYPE);
		// Exactly one Customer exists after the search resource runs, and it has gained a fourth
		// field, nickname.
		assertEquals(1, found.size());
		assertEquals("nickname", ((DataType) found.get(0)).getFields().get(3).getName());
		// Customer.orders, the one-to-many end, cascades removal once, however often the type was reused
		assertEquals(List.of(CascadeType.REMOVE), ((DataTypeBinding) found.get(0).getExtension(DataTypeBinding.class)).getRelationshipBindings().get(0).getCascadeTypes());
	}

	@Test
	@Order(4)
	public void missingNameParentOrTargetFails() {
		// Each resource lacks one required piece, and each is paired with the text its failure
		// must carry.
		assertFails("modelNoFolderName", "Folder must have a name.");
		assertFails("modelNoDataTypeName", "Data Type must have a name.");
		assertFails("modelFieldWithoutType", "Unable to get data type for field: null");
		assertFails("modelQueryWithoutStore", "Unable to find data store parent for named query: all");
		assertFails("modelUnresolvedTarget", "No type was set for relationship: supplier");
	}

	/** Waits for the action to have run and its job to end (sleeping workbench jobs aside). */
	private static void waitForGeneration() throws Exception {
		// A synchronous round trip on the UI thread lets the posted action run and schedule its
		// job before the job manager is polled every 50 ms.
		EquinoxHost.ui(() -> null);
		while (!Job.getJobManager().isIdle())
			Thread.sleep(50);
	}

	private static void assertFails(String resourceId, String message) {
		Throwable failure = assertThrows(RuntimeException.class, () -> run(resourceId));
		// The expected text may sit in a nested cause, so the whole stack trace is searched. The
		// supplier builds the failure message only if the assertion fails.
		assertTrue(ExceptionUtils.getFullStackTrace(failure).contains(message), () -> ExceptionUtils.getFullStackTrace(failure));
	}

	/** Runs a resource inline, as GenerationInvoker does without a job. */
	private static IGenerationContext run(String resourceId) {
		IGenerator generator = PluginGenerationRepository.getInstance().getGenerationResource(resourceId).getGenerator();
		IGenerationContext context = new CoreGenerationContext();
		// No job runs here. A NullProgressMonitor stands in for the one a job would supply.
		context.setProgressMonitor(new NullProgressMonitor());
		generator.setContext(context);
		// Exceptions from generate propagate unchanged, which assertFails relies on.
		generator.generate(context);
		return context;
	}
}
